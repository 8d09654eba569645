/*
 * Wraps an SDK banner view as a mediation banner. The constructor builds, configures and starts
 * loading the view straight away, and the SDK then calls back into this object. The load result
 * goes to the stored request at most once, because the request field is cleared after the first
 * load callback. Show-time events (impression, click, full-screen open and close) go to the
 * listener held by the base class. createView hands out that same view, and destroy detaches it
 * and releases it on the main thread.
 */
package com.velvovik.adapters.mintegral;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public final class BannerAd extends MediationAdBase implements
        MediationBannerAd,
        MediationAdLoader,
        BannerAdListener {

    /**
     * Pending load request. The first load callback uses it to report success or failure and then
     * sets it to null.
     */
    private MediationBannerAdRequest request;
    /**
     * The single view built in the constructor. createView returns it; it becomes null only in
     * destroy.
     */
    private MBBannerView bannerView;

    public BannerAd(@NonNull MediationBannerAdRequest request) {
        super();
        this.request = request;
        BannerSize size = new BannerSize(
                5,
                request.getAdSize().getWidth(),
                request.getAdSize().getHeight()
        );
        MBBannerView view = new MBBannerView(request.getContext());
        // Stays GONE while loading; createView switches it to VISIBLE when it is handed out for
        // display.
        view.setVisibility(View.GONE);
        view.init(size, MintegralUtils.getPlacementId(request), request.getUnitId());
        view.setRefreshTime(0);
        view.setAllowShowCloseBtn(false);
        // Registered before load() below, so the result of that load reaches onLoadFailed or
        // onLoadSuccessed.
        view.setBannerAdListener(this);
        view.setLayoutParams(request.createAdaptiveAdLayout());
        MintegralUtils.applyWatermark(request, view);
        // Stored before loading starts so that onLoadSuccessed can read the creative id from it.
        bannerView = view;
        // A bid response selects loadFromBid with that payload; without one, a plain load() is
        // made.
        if (request.getBidResponse() != null) {
            view.loadFromBid(request.getBidResponse());
        } else {
            view.load();
        }
    }

    @NonNull
    @Override
    public View createView(
             @NonNull MediationBannerAdRequest request,
             @NonNull MediationAdListener listener
    ) {
        View view = bannerView;
        assert view != null;
        // createView ignores its arguments, so repeated calls return the same view, made visible
        // only if it is not already.
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        return view;
    }

//<editor-fold desc="Destroy View">
    @Override
    public void destroy() {
        super.destroy();
        // The field is copied and cleared first, so a second destroy finds null and does not
        // release again; the lambda uses the local copy.
        MBBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            this.bannerView = null;
            // Release is posted through CASHandler.main to meet the @MainThread contract of
            // releaseBannerView.
            CASHandler.INSTANCE.main(() -> releaseBannerView(bannerView));
        }
    }

    @MainThread
    private static void releaseBannerView(MBBannerView bannerView) {
        bannerView.release();
    }
//</editor-fold>

//<editor-fold desc="Load Listener">
    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg) {
        // Failure is reported only if no earlier load callback used the request; clearing the
        // field makes any repeat callback a no-op.
        MediationAdRequest request = this.request;
        if (request != null) {
            request.onFailure(MintegralUtils.toAdError(msg));
        }
        this.request = null;
     }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        MBBannerView bannerView = this.bannerView;
        // The creative id is set before onSuccess runs, so it is already available to the success
        // handler; it is null if destroy already dropped the view.
        setCreativeId(bannerView != null ? bannerView.getCreativeIdWithUnitId() : null);
        MediationBannerAdRequest request = this.request;
        if (request != null) request.onSuccess(this);
        this.request = null;
    }
//</editor-fold>

//<editor-fold desc="Show Listener">
    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        // Each show callback forwards to the base-class listener and skips it when none is set;
        // SDK full-screen close maps to onAdDismissed and open maps to onAdShowed.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    /**
     * Leaving the app produces no mediation event.
     */
    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {}

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        // The SDK's impression log is what counts as the mediation impression.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdShowed(this);
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }
//</editor-fold>

//<editor-fold desc="Close Banner">
    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {}
//</editor-fold>
}
