/*
 * Drives one CASBannerView: it loads mediated banner ads, places each ready ad's view inside the
 * banner, and reports load, failure, impression and click outcomes to the view's AdViewListener.
 * The constructor takes the banner size from XML attributes, and in the layout editor it shows a
 * placeholder instead of loading. onAdReady swaps in the new view and marks the session; when the
 * banner is visible it resumes the refresh job and may start the next load. A render failure logs
 * an event, releases the ad and retries. loadAd first finishes or destroys the ad already held,
 * and it fills an empty CAS id from the global manager.
 */
package com.velvovik.internal.content.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.internal.CASUtils;
import com.velvovik.internal.StringUtils;
import com.velvovik.internal.content.BaseAdContent;
import com.velvovik.internal.content.LoadContentError;
import com.velvovik.internal.content.MediationAdContent;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.AdEvent;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationBannerAgent;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationSingleAd;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.OnAdImpressionListener;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdViewListener;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.android.CASBannerView;

import unnamed.DimensionFormat;
import unnamed.IndentUtils;

public final class BannerAd extends BaseAdContent {

    public final CASBannerView bannerView;
    /**
     * Last non-negative refresh interval seen from an initialized adapter's banner settings, or -1
     * until one is seen. Being volatile, it shows its latest write to other threads.
     */
    public volatile int lastValidValue;
    /**
     * Interval from the most recently selected initialized adapter. Unlike lastValidValue, it may
     * be negative.
     */
    public int adapterValue;
    /**
     * Its refreshCount is reset to 0 for each ready ad and for each load error that leaves an ad
     * in place.
     */
    public final BannerRefreshJob refresher = new BannerRefreshJob(this);

    public AdViewListener viewListener;

    @SuppressLint("CustomViewStyleable")
    public BannerAd(@NonNull Context context,
                    @NonNull CASBannerView view,
                    @NonNull String casID,
                    @Nullable AttributeSet attrs,
                    int defStyle) {
        // The request is built with BANNER format and the given CAS id; its size can be changed
        // below from attributes or edit mode.
        super(context, new BannerAdRequest(AdFormat.BANNER, casID));
        context.getClass();
        view.getClass();
        casID.getClass();
        BannerAdRequest request = (BannerAdRequest) this.request;

        bannerView = view;
        adapterValue = -1;
        lastValidValue = -1;

        if (attrs != null) {
            @SuppressLint("Recycle") // recycling correct
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.CASBannerView,
                    defStyle,
                    0);
            a.getClass();
            // Code 0, which is also what an absent attribute gives, keeps the request's size. Code
            // 1 is smart, 3 adaptive in screen, 4 leaderboard and 5 medium rectangle, and any
            // other code, such as 2, falls back to BANNER.
            int adSizeType = a.getInt(R.styleable.CASBannerView_bannerSize, 0);
            // Recycled right after the single read, since nothing else is taken from the array.
            a.recycle();
            if (adSizeType != 0) {
                AdSize adSize;
                switch (adSizeType) {
                    case 1:
                        adSize = AdSize.Companion.getSmartBanner(context);
                        break;
                    case 3:
                        adSize = AdSize.Companion.getAdaptiveBannerInScreen(context);
                        break;
                    case 4:
                        adSize = AdSize.LEADERBOARD;
                        break;
                    case 5:
                        adSize = AdSize.MEDIUM_RECTANGLE;
                        break;
                    default:
                        adSize = AdSize.BANNER;
                        break;
                }
                adSize.getClass();
                DebugUnitKt.debug(this, "Set ad size: " + adSize, 3);
                request.setAdSize(adSize);
            }
        }

        // In the layout editor a coloured TextView placeholder is added at the banner's pixel
        // size. An adaptive size is first replaced with BANNER, so the placeholder gets that fixed
        // size.
        if (view.isInEditMode()) {
            View mockView = new TextView(context);
            mockView.setBackgroundColor(Color.rgb(0, 196, 147));
            ((TextView) mockView).setTextColor(Color.BLACK);
            ((TextView) mockView).setText("CAS Banner View");
            ((TextView) mockView).setGravity(Gravity.CENTER);

            if (getAdSize().isAdaptive()) {
                AdSize adSize = AdSize.BANNER;
                adSize.getClass();
                DebugUnitKt.debug(this, "Set ad size: " + adSize, 3);
                request.setAdSize(adSize);
            }

            Point pixels = getAdSize().toPixels(context);
            view.addView(mockView, pixels.x, pixels.y);
        }
    }

    @NonNull
    public final AdSize getAdSize() {
        return ((BannerAdRequest) request).adSize;
    }

    @Override
    public final String getLogTag() {
        // The current size is appended to the base tag, so log lines show which banner size they
        // concern.
        return super.getLogTag() + getAdSize();
    }

    public final void autoLoadIfReady() {
        // Loads only when auto-reload is on, no load is running or finished, no ad is held, and
        // there is either a CAS id or a global manager that loadAd can take one from.
        if (autoReload && !loading && !loaded && currentAd == null &&
                (((BannerAdRequest) request).casId.length() > 0 || CAS.manager != null)) {
            requestLoad(null, 1);
        }
    }

    public final void notifyViewLoaded() {
        // Listener exceptions are caught and logged at level 6, so app code cannot break the load
        // flow; notifyViewFailed below does the same.
        try {
            AdViewListener listener = viewListener;
            CASBannerView view = bannerView;
            if (listener != null && view != null) {
                listener.onAdViewLoaded(view);
            }
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "On Ad View Loaded "
                    + Log.getStackTraceString(e), 6);
        }
    }

    public final void notifyViewFailed(@NonNull AdError error) {
        try {
            AdViewListener listener = viewListener;
            CASBannerView view = bannerView;
            if (listener != null && view != null) {
                listener.onAdViewFailed(view, error);
            }
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Ad View Failed "
                    + Log.getStackTraceString(e), 6);
        }
    }

    @Override
    public final void handleAdImpression(@NonNull MediationAdContent session) {
        session.getClass();
        // Reports only once bit 0x20 is set, which onAdReady does after the view is attached. The
        // app's impression listener runs before the view listener, and since both share one try, a
        // throw from the first skips the second.
        if ((session.flags & 0x20) == 32) {
            try {
                OnAdImpressionListener listener = this.impressionListener;
                if (listener != null) {
                    listener.onAdImpression(session);
                }

                AdViewListener viewListener = this.viewListener;
                CASBannerView view = this.bannerView;
                if (viewListener != null && view != null) {
                    viewListener.onAdViewPresented(view, session);
                }
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "On Ad View impression "
                        + Log.getStackTraceString(e), 6);
            }
        }
    }

    @Override
    public final void handleAdClicked(@NonNull MediationAd instance) {
        instance.getClass();
        AdViewListener listener = viewListener;
        CASBannerView view = bannerView;
        if (listener != null && view != null) {
            listener.onAdViewClicked(view);
        }
    }

    @Override
    public final void onLoadError(@NonNull AdError error) {
        error.getClass();
        // Error code 1 discards the held ad. Then, with no ad left, the view listener gets the
        // failure; if an ad remains, the refresh count is reset and the ad is reported as loaded
        // again.
        if (error.getCode() == 1) {
            releaseCurrentAd(false);
        }

        if (currentAd == null) {
            notifyViewFailed(error);
        } else {
            refresher.refreshCount = 0;
            notifyViewLoaded();
        }
    }

    @Override
    public final void selectLoader(@NonNull MainAdAdapter unit) {
        unit.getClass();
        super.selectLoader(unit);
        // Only an initialized adapter's interval is recorded. For example, -1 sets adapterValue to
        // -1 and leaves lastValidValue unchanged, while 30 sets both to 30.
        if (unit.isInitialized()) {
            int value = unit.settings.bannerSettings.interval;
            adapterValue = value;
            if (value > -1) {
                lastValidValue = value;
            }
        }
    }

    @Override
    public final void requestLoad(Context context, int reason) {
        CASBannerView view = bannerView;
        // In the layout editor nothing loads: the placeholder is resized to the current ad size
        // and a load success is reported.
        if (view != null && view.isInEditMode()) {
            View child = view.getChildAt(0);
            if (child != null) {
                AdSize adSize = getAdSize();
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.width = adSize.widthPixels(view.getContext());
                layoutParams.height = adSize.heightPixels(view.getContext());
                child.setLayoutParams(layoutParams);
            }
            notifyViewLoaded();
            return;
        }
        // The context argument is dropped and null is passed up.
        super.requestLoad(null, reason);
    }

    @Override
    public final void onAdReady(@NonNull MediationAd instance) {
        instance.getClass();

        CASBannerView view = bannerView;
        // With no banner view there is nowhere to show the ad, so it is destroyed and released
        // instead.
        if (view == null) {
            try {
                instance.destroy();
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "On Destroy ad " + Log.getStackTraceString(e), 6);
            }
            releaseCurrentAd(false);
            return;
        }

        refresher.refreshCount = 0;

        try {
            // A non-banner ad fails this cast with ClassCastException, which ends in the
            // render-failure path below.
            MediationBannerAd bannerAd = (MediationBannerAd) instance;

            instance.setListener(this);
            BannerAdRequest request = (BannerAdRequest) this.request;
            request.getClass();
            View newView = bannerAd.createView(request, this);

            // The new view is detached from any earlier parent first, because Android rejects
            // addView for a child that already has a parent.
            CASUtils.removeFromParent(newView);

            try {
                // A failure while clearing the old content is only logged; the new view is still
                // added.
                view.removeAllViews();
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Remove all child " + Log.getStackTraceString(e), 6);
            }
            view.addView(newView);
            if (newView.getVisibility() != View.VISIBLE) {
                newView.setVisibility(View.VISIBLE);
            }
            notifyViewLoaded();

            MediationAdContent session = this.session;
            if (session != null) {
                // Bit 0x20 marks the view as attached. If bit 0x2 is also set, the impression is
                // reported right away.
                session.updateFlag(32);
                if ((session.flags & 2) == 2) {
                    handleAdImpression(session);
                }
            }
            MediationAdContent shownSession = this.session;
            if (shownSession != null) shownSession.onAdShown(instance, this);

            // Counts as visible only when the banner is attached, both it and its window are
            // VISIBLE, and a ViewGroup parent is shown. For example, a VISIBLE banner inside a
            // hidden parent counts as invisible, so the refresh does not resume and no next load
            // starts.
            boolean isViewVisible = false;
            if (view.getParent() != null && view.getVisibility() == View.VISIBLE
                    && view.getWindowVisibility() == View.VISIBLE) {
                ViewParent parent = view.getParent();
                ViewGroup parentV = parent instanceof ViewGroup
                        ? (ViewGroup) parent : null;
                isViewVisible = parentV == null || parentV.isShown();
                if (!isViewVisible) DebugUnitKt.debug(this, "Loaded but view is invisible", 3);
            } else {
                DebugUnitKt.debug(this, "Loaded but view is invisible", 3);
            }

            if (isViewVisible) {
                refresher.resumeRefresh(this);
                autoLoadIfReady();
            }

            // The view-tree dump is built only when both debug mode and level-2 logging are on.
            if (SdkServices.isDebugEnabled() && DebugUnitKt.isDebugLogEnabled(this, 2)) {
                StringBuilder sb = new StringBuilder("\n");
                appendViewTree(sb, view, "", true, 1);
                DebugUnitKt.debug(this, sb.toString(), 2);
            }
        } catch (Throwable e) {
            // A render failure queues an AdEvent of kind 16, carrying a LoadContentError, when a
            // session exists. The ad is then released and a new load is requested with reason 3.
            DebugUnitKt.debug(this, "Render banner ad failed "
                    + Log.getStackTraceString(e), 5);

            MediationAdContent session = this.session;
            if (session != null) {
                BannerAdRequest request = (BannerAdRequest) this.request;
                AdEvent event = new AdEvent(
                        16,
                        request.casId,
                        new LoadContentError("Render banner ad failed", e),
                        request.format,
                        session.source.sourceCode,
                        session.unitName,
                        64
                );
                CASHandler.INSTANCE.work(event);
            }
            releaseCurrentAd(false);
            requestLoad(null, 3);
        }
    }

    @Override
    public final void releaseCurrentAd(boolean forceDelay) {
        // A forced-delay release, such as the one from handleAdExpired, leaves the current ad in
        // place; only non-forced releases clear it.
        if (forceDelay) return;

        super.releaseCurrentAd(false);
    }

    @Override
    public final void loadAd(@NonNull AdFormat format) {
        format.getClass();

        // Rejected while a load is running or already finished, with only a level-3 log.
        if (loading || loaded) {
            DebugUnitKt.debug(this, "Loading Ad in progress, please wait for the load response", 3);
            return;
        }

        MediationAd instance = currentAd;
        if (instance != null) {
            // A held agent ad is marked inactive and its impression is completed before the new
            // load; a throw here is logged at level 5 and loading continues.
            if (instance instanceof MediationBannerAgent) {
                try {
                    ((MediationBannerAgent) instance).setActiveAd$com_velvovik_sdk_android_release(false);

                    ((MediationBannerAgent) instance).impressionComplete();
                } catch (Throwable e) {
                    if (DebugUnitKt.isDebugLogEnabled(this, 5)) {
                        DebugUnitKt.debug(this, StringUtils.withPadding(instance.getSourceName()
                                + ": Impression complete", ' ').append(Log.getStackTraceString(e)).toString(),
                                5);
                    }
                }
            } else if (instance instanceof MediationSingleAd) {
                if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
                    DebugUnitKt.debug(this, instance.getSourceName()
                            + ": Single Ad destroy before load new ad", 3);
                }
                // A held single ad is instead destroyed through a main-thread task, and this call
                // ends without starting a load.
                CASHandler.INSTANCE.main(new BannerDestroyTask(this, (byte) 12));
                return;
            }
        }

        // An empty CAS id is filled from the global manager's id when a manager exists; otherwise
        // the load goes ahead with the empty id.
        if (((BannerAdRequest) request).casId.length() == 0) {
            MediationManager manager = CAS.manager;
            if (manager != null) {
                String managerID = manager.getManagerID();
                managerID.getClass();
                ((BannerAdRequest) request).casId = managerID;
            }
        }

        // The request's own format is passed up, not the format argument.
        super.loadAd(((BannerAdRequest) request).format);
    }

    @Override
    public final void handleAdLoadFailed(@NonNull MediationAd instance,
                                         @NonNull AdError error) {
        instance.getClass();
        error.getClass();
        String message = "Failed: " + error;
        if (DebugUnitKt.isDebugLogEnabled(this, 5)) {
            DebugUnitKt.debug(this, instance.getSourceName()
                    + ": " + message, 5);
        }

        // Releases the failed ad without delay, reports the failure to the view listener, and may
        // start another load through autoLoadIfReady.
        releaseCurrentAd(false);
        notifyViewFailed(error);
        autoLoadIfReady();
    }

    @Override
    public final void destroyAd(@NonNull MediationAd instance) {
        instance.getClass();
        // The refresh job is stopped and the banner's children are cleared before the base
        // destroy, so the destroyed ad's view no longer sits in the banner.
        refresher.cancelJob();

        try {
            CASBannerView view = bannerView;
            if (view != null) view.removeAllViews();
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Remove all child views "
                    + Log.getStackTraceString(e), 6);
        }

        super.destroyAd(instance);
    }

    /**
     * Writes one line per view with a tree connector, the class name, the layout width and height
     * (-1 without params), the id name or numeric id, and Visible or GONE. Any state other than
     * VISIBLE, INVISIBLE included, prints GONE.
     */
    public static void appendViewTree(@NonNull StringBuilder sb,
                                      @NonNull View view,
                                      @NonNull String prefix,
                                      boolean isLastChild,
                                      int depth) {
        // Called with depth 1, and children are visited only while depth is below 4, so at most
        // four levels are printed.
        if (depth > 4) return;
        String connector = isLastChild ? "└── " : "├── ";
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = layoutParams != null ? layoutParams.width : -1;
        int height = layoutParams != null ? layoutParams.height : -1;

        String state = view.getVisibility() == View.VISIBLE ? " Visible" : " GONE";

        String idName = "";
        if (view.getId() != View.NO_ID) {
            try {
                idName = " id=" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                idName = " id=" + view.getId();
            }
        }

        sb.append(prefix).append(connector);
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        DimensionFormat.appendDimensions(width, height, " (w=", ", h=", line);
        sb.append(line.append(')').append(idName).append(state).append('\n').toString());

        // If it can recursive, continue recursive
        if (view instanceof ViewGroup && depth < 4) {
            // Children of a last child get blank padding and others get a vertical bar, so
            // branches line up under their parent.
            String childPrefix = IndentUtils.indent(prefix).append(isLastChild ? "    " : "│   ").toString();
            int childCount = ((ViewGroup) view).getChildCount();
            for (int childPos = 0; childPos < childCount; childPos++) {
                View child = ((ViewGroup) view).getChildAt(childPos);
                child.getClass();
                appendViewTree(sb, child, childPrefix, childPos == ((ViewGroup) view).getChildCount() - 1, depth + 1);
            }
        }
    }

    public static final void releaseAndPostLoad(@NonNull BannerAd content) {
        // Releases without forced delay, so the ad is always cleared, and then queues the next
        // load through postLoadTask.
        content.releaseCurrentAd(false);
        content.postLoadTask();
    }
}
