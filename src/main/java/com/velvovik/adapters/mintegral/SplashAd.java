/*
 * Loads a splash ad with the SDK splash handler in the constructor and shows it inside a
 * full-screen, non-cancelable dialog opened on an activity. The bid token stored in bidResponse is
 * passed unchanged to preload, isReady and show. Showing takes two steps: showScreen checks
 * readiness, gets an activity and opens the dialog, and the dialog's onShow callback then shows
 * the ad into the dialog's container. Load callbacks report to the request once; show callbacks
 * dismiss the dialog where needed and report to the base listener. destroy tears down the handler
 * and the dialog.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.cleversolutions.ads.AdError;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

public final class SplashAd extends MediationAdBase implements
    MediationAdLoader,
    MediationScreenAd,
    MBSplashLoadListener,
    MBSplashShowListener,
    DialogInterface.OnShowListener {

    /**
     * Cleared in destroy; a null value makes showScreen report NOT_READY and makes onShow dismiss
     * the dialog instead of showing.
     */
    private MBSplashHandler splashHandler;

    private MediationScreenAdRequest request;
    /**
     * container and dialog are set only by showDialog; container is read later in onShow.
     */
    private ViewGroup container;
    private Dialog dialog;
    private String bidResponse;

    public SplashAd(@NonNull MediationScreenAdRequest request) {
        super();
        this.request = request;
        String bid = request.getBidResponse();
        // A null bid response is stored as an empty string, so the later length check and the
        // isReady and show calls always get a non-null value.
        if (bid == null) bid = "";
        bidResponse = bid;
        Context context = request.getContext();
        MBSplashHandler handler = new MBSplashHandler(
                MintegralUtils.getPlacementId(request),
                request.getUnitId(),
                false,
                5
        );
        splashHandler = handler;
        handler.setSplashLoadListener(this);
        // Orientation is taken from the context's configuration at construction time.
        handler.setOrientation(context.getResources().getConfiguration().orientation);
        handler.setSupportZoomOut(false);
        MintegralUtils.applyWatermark(request, handler);
        // A zero-length token selects preLoad; any other token selects preLoadByToken.
        if (bidResponse.length() == 0) {
            handler.preLoad();
        } else {
            handler.preLoadByToken(bidResponse);
        }
    }

//<editor-fold desc="Show Ad Controller">
    @Override
    public void showScreen(@NonNull MediationAdListener listener) {
        MBSplashHandler handler = splashHandler;
        // Fails fast with NOT_READY after destroy, or when the handler is not ready for the token
        // it was loaded with.
        if (handler == null || !handler.isReady(bidResponse)) {
            listener.onAdFailedToShow(this, AdError.NOT_READY);
            return;
        }
        // When no activity is returned, showScreen returns without opening a dialog or reporting
        // anything itself.
        Activity activity = listener.requireUIContext(this);
        if (activity == null) return;

        // The show listener is attached only here, right before the dialog opens.
        handler.setSplashShowListener(this);
        showDialog(activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the container before tearing down the handler, then dismisses any open dialog and
        // drops the reference.
        container = null;
        MBSplashHandler handler = splashHandler;
        if (handler != null) {
            splashHandler = null;
            handler.setSplashShowListener(null);
            handler.setSplashShowListener(null);
            handler.onDestroy();
        }
        Dialog dialog = this.dialog;
        if (dialog != null) dialog.dismiss();
        this.dialog = null;
    }
//</editor-fold>

//<editor-fold desc="Activity show Dialog">
    private void showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through dismiss calls from the show callbacks
        // or destroy; setting the OnShowListener defers the actual ad show to onShow.
        dialog.setCancelable(false);
        dialog.setOnShowListener(this);

        // Kept in a field so that onShow can hand it to the handler as the ad's parent.
        ViewGroup container = new RelativeLayout(activity.getApplicationContext());
        this.container = container;
        dialog.setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        this.dialog = dialog;
        // show() returns before the ad is displayed; the dialog then calls onShow, which places
        // the ad.
        dialog.show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MBSplashHandler handler = splashHandler;
        ViewGroup container = this.container;
        try {
            // If destroy cleared the handler or container before the dialog appeared, the dialog
            // passed in is dismissed instead of showing an ad.
            if (handler != null && container != null) {
                handler.show(container, bidResponse);
            } else if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            // An exception from show goes through onShowFailed with null ids, which dismisses the
            // dialog and reports the failure.
            onShowFailed(null, e.getLocalizedMessage());
        }
    }
//</editor-fold>

//<editor-fold desc="Splash LoadListener">
    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
        MBSplashHandler handler = splashHandler;
        // The creative id is read from the handler before success is reported; it is null if
        // destroy already cleared the handler.
        setCreativeId(handler != null ? handler.getCreativeIdWithUnitId() : null);
        MediationScreenAdRequest request = this.request;
        if (request != null) {
            request.onSuccess(this);
        }
        this.request = null;
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg, int reqType) {
        // A load failure that arrives after the request was used is treated as a show failure,
        // which closes the dialog and notifies the listener.
        MediationAdRequest request = this.request;
        if (request != null) {
            request.onFailure(MintegralUtils.toAdError(msg));
            this.request = null;
        } else {
            onShowFailed(mBridgeIds, msg);
        }
    }
//</editor-fold>

//<editor-fold desc="Show SplashListener">
    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String msg) {
        // Closes and forgets the dialog before reporting, so a later destroy finds nothing to
        // dismiss.
        Dialog dialog = this.dialog;
        if (dialog != null) dialog.dismiss();
        this.dialog = null;
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdFailedToShow(this, MintegralUtils.toAdError(msg));
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int i) {
        // An SDK dismissal closes the hosting dialog before onAdDismissed is reported.
        Dialog dialog = this.dialog;
        if (dialog != null) dialog.dismiss();
        this.dialog = null;
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    /**
     * Zoom-out and countdown-tick callbacks are ignored; zoom-out is switched off in the
     * constructor.
     */
    @Override public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {}
    @Override public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {}
    @Override public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean unitSetting) {}
    @Override public void onAdTick(MBridgeIds mBridgeIds, long millisUntilFinished) {}
//</editor-fold>
}
