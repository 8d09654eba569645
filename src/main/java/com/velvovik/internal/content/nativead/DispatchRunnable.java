/*
 * Packs one of several deferred static calls into a Runnable, chosen by type, so the call can be
 * posted and run later. The three arguments are stored as Object and cast in run to the parameter
 * types of the chosen call. The caller must therefore store them in the order and types that call
 * expects, or run throws ClassCastException.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvovik.internal.content.BaseAdContent;
import com.velvovik.mediation.core.MediationAd;
import com.cleversolutions.ads.AdError;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Bo;
import com.inmobi.media.G3;
import com.inmobi.media.Ha;
import com.inmobi.media.Sj;
import com.inmobi.media.Uo;
import com.inmobi.media.Vj;
import com.inmobi.media.cl;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.h1;
import com.inmobi.media.m1;
import com.inmobi.media.nl;
import com.inmobi.media.va;
import com.inmobi.media.xi;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

import unnamed.k85;
import unnamed.ky2;
import unnamed.my2;

public final class DispatchRunnable implements Runnable {

    // Selects which deferred call runs with the three stored arguments
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Types 0 to 10 each have their own call, and any other value falls to the default, which
        // gives twelve targets in all.
        switch (type) {
            case 0:
                // Type 0 shows an image inside the native ad info dialog, using the image view and
                // layout passed with it.
                NativeAdInfoDialog.showImage((NativeAdInfoDialog) first, (ImageView) second, (LinearLayout) third);
                return;
            case 1:
                // Type 1 passes a loaded ad, or an error, to the given content's result handler.
                BaseAdContent.notifyAdResult((BaseAdContent) first, (MediationAd) second, (AdError) third);
                return;
            case 2:
                Bo.a((AdConfig.WebAssetCacheConfig) first, (Bo) second, (Context) third);
                return;
            case 3:
                G3.a((G3) first, (ViewGroup) second, (Uo) third);
                return;
            case 4:
                Ha.a((xi) first, (Ha) second, (String) third);
                return;
            case 5:
                Sj.a((Vj) first, (ImageView) second, (k85) third);
                return;
            case 6:
                cl.a((m1) first, (cl) second, (InMobiAdRequestStatus) third);
                return;
            case 7:
                // Types 7 and 8 call different overloads of the same method, picked by the static
                // types of the casts; type 10 and the default case work the same way.
                m1.a((m1) first, (xi) second, (String) third);
                return;
            case 8:
                m1.a((m1) first, (ky2) second, (my2) third);
                return;
            case 9:
                nl.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third);
                return;
            case 10:
                va.a((va) first, (xi) second, (Context) third);
                return;
            default:
                va.a((va) first, (h1) second, (Context) third);
                return;
        }
    }
}
