/*
 * Holds everything needed to build an app open ad: context, ad size, ad unit id, request info and
 * a creator. It gives three ways to produce the ad as overrides of AdManagerCall. One makes a call
 * on zzaw with the context and "app_open" and returns a new zzfh. One uses the creator's zzk
 * factory. One goes through a zzco client with the context wrapped in ObjectWrapper. Every path
 * reads the same four stored values, which are set once in the constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvu;

import java.util.Objects;

public final class AppOpenAdLoader extends AdManagerCall
{
    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final zzbvu adRequestInfo;
    public final zzaw adCreator;

    public AppOpenAdLoader(zzaw creator, Context context, zzr adSize, String adUnitId, zzbvu requestInfo)
    {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequestInfo = requestInfo;
        // A null creator fails here at construction, rather than later when createAdFromFactory
        // reads its field.
        Objects.requireNonNull(creator);
        this.adCreator = creator;
    }

    @Override
    public final Object initializeAppOpenSdk() {
        zzaw.a(this.context, "app_open");
        return new zzfh();
    }

    @Override
    public final Object createAdFromFactory() {
        // The factory is read from the creator on each call, not cached in this object.
        zzk factory = this.adCreator.a;
        Context context = this.context;
        zzr adSize = this.adSize;
        String adUnitId = this.adUnitId;
        zzbvu requestInfo = this.adRequestInfo;
        return factory.a(context, adSize, adUnitId, requestInfo, 4);
    }

    @Override
    public final Object createAd(zzco client) {
        // The client takes the context wrapped in an ObjectWrapper rather than the raw Context.
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        zzr adSize = this.adSize;
        String adUnitId = this.adUnitId;
        zzbvu requestInfo = this.adRequestInfo;
        return client.B(wrapper, adSize, adUnitId, requestInfo, 262180000);
    }
}
