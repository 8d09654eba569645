/*
 * Creates an InMobi banner for a mediation banner request and wraps it in a FrameLayout sized by
 * the request's layout. Loading then starts in one of three ways, chosen by the request. The
 * listener is linked to this loader and to the request before the banner exists, so load results
 * go straight to the request. For a bid request without a bid response, only a preload runs here.
 * loadAdContent later points the listener at the content request and posts a main-thread task to
 * finish the load.
 */
package com.velvovik.adapters.inmobi;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdBidRequest;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.inmobi.ads.InMobiBanner;

import unnamed.CharsetConstants;

public final class InMobiBannerLoader extends MediationAdBase
        implements MediationAdBid, MediationAdLoader {

    /**
     * Kept so that loadAdContent can finish a preloaded load on the same banner instance.
     */
    private final InMobiBanner banner;
    private final FrameLayout container;
    /**
     * One listener per loader; it is both the banner's InMobi listener and the holder of the
     * pending request.
     */
    private final InMobiBannerListener listener = new InMobiBannerListener();

    public InMobiBannerLoader(final MediationBannerAdRequest request, long placementId) {
        // The loader is the first event target; a successful load swaps in an InMobiBannerAd.
        listener.setAd(this);
        listener.setRequest(request);
        Application context = request.getContext();

        // Construct and load an Ad via the InMobiBanner.
        InMobiBanner banner = new InMobiBanner(context, placementId);
        this.banner = banner;
        banner.setExtras(InMobiAdHelper.buildExtras(request));
        // Auto-refresh is off, so the banner keeps the single ad that was loaded, and with
        // animation off it appears without transition.
        banner.setEnableAutoRefresh(false);
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        banner.setListener(listener);

        FrameLayout frameLayout = new FrameLayout(context);
        container = frameLayout;
        ViewGroup.LayoutParams l = request.createAdLayout();
        frameLayout.setLayoutParams(l);
        // The banner fills the container at exactly the width and height of the request's layout.
        frameLayout.addView(banner, new FrameLayout.LayoutParams(l.width, l.height));

        // Check if local Ad or Bid request
        String bid = request.getBidResponse();
        // Three cases: a bid response loads from its UTF-8 bytes with precision 1; a bid request
        // without a response only preloads, also with precision 1; anything else does a direct
        // load with precision 2.
        if (bid != null) {
            setRevenuePrecision(1);
            banner.load(bid.getBytes(CharsetConstants.UTF_8));
        } else if (request instanceof MediationAdBidRequest) {
            // Only preload here, loadAdContent finishes the load
            setRevenuePrecision(1);
            banner.getPreloadManager().preload();
        } else {
            setRevenuePrecision(2);
            banner.load();
        }
    }

    public static void loadPreloadedBanner(InMobiBanner banner) {
        loadFromPreload(banner);
    }

    /**
     * Finishes a load started by getPreloadManager().preload(), on the same banner.
     */
    private static final void loadFromPreload(InMobiBanner banner) {
        banner.getPreloadManager().load();
    }

    /**
     * Returns a fixed text, not a real bid payload.
     */
    @Override
    public String getBidResponse() {
        return "Not used";
    }

    @Override
    public void noticeLoss(int loss, double localPriceMicro, int winnerNetworkId) {
    }

    @Override
    public void loadAdContent(MediationAdContentRequest request,
            double localPriceMicro, int mediationId) {
        InMobiBanner banner = this.banner;

        // From here on, load results are reported to the content request instead of the one given
        // to the constructor.
        listener.setRequest(request.forBannerAd());

        // The banner is handed to the main thread with code 6 instead of being loaded on the
        // calling thread.
        CASHandler.INSTANCE.main(new BannerDestroyTask(banner, (byte) 6));
    }
}
