package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbnb;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzcaq;

public final class NativeAdViewDelegate extends AdViewDelegateBase {
    public final Context context;
    public final FrameLayout frameLayout;
    public final NativeAdView adView;
    public final zzaw brokerApi;

    public NativeAdViewDelegate(final zzaw brokerApi, final NativeAdView adView, final FrameLayout frameLayout, final Context context) {
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.context = context;
        this.brokerApi = brokerApi;
    }

    @Override
    public final Object createPlaceholder() {
        zzaw.a(this.context, "native_ad_view_delegate");
        return new zzfk();
    }

    @Override
    public final Object createRemoteDelegate() {
        zzbjg.zza(this.context);
        if ((Boolean) zzba.e.c.zzd(zzbjg.zzmo)) {
            try {
                ObjectWrapper wrappedContext = new ObjectWrapper<>(this.context);
                ObjectWrapper wrappedAdView = new ObjectWrapper<>(this.adView);
                ObjectWrapper wrappedFrame = new ObjectWrapper<>(this.frameLayout);
                zzbnc creator;
                try {
                    creator = zzbnb.zza((IBinder) zzs.b(this.context).b("com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl"));
                } catch (Exception e2) {
                    throw new zzr(e2);
                }
                return zzbmy.zzdG(creator.zze(wrappedContext, wrappedAdView, wrappedFrame, 262180000));
            } catch (zzr | RemoteException | NullPointerException e3) {
                (this.brokerApi.f = zzcaq.zza(this.context)).zzh(e3, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        return this.brokerApi.d.zza(this.context, this.adView, this.frameLayout);
    }

    @Override
    public final Object createWrappedView(final zzco zzcoVar) throws RemoteException {
        return zzcoVar.D(new ObjectWrapper<>(this.adView), new ObjectWrapper<>(this.frameLayout));
    }
}
