/*
 * Counts how long a banner ad stays mostly on screen and asks it to load a new ad once that count
 * reaches its refresh interval. resumeRefresh starts the job with a main-thread post, run adds to
 * refreshCount while more than half of the view is visible, and cancelJob stops it. The jobActive
 * flag gates each of these steps. The ad is held weakly, and the job clears its flag and stops
 * when the ad is gone or destroyed.
 */
package com.velvovik.internal.content.banner;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.velvovik.internal.AdapterRef;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;
import com.cleversolutions.ads.android.CAS;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerRefreshJob implements CASJob {

    public final AdapterRef weakRef;

    public final AtomicBoolean jobActive;

    public volatile int refreshCount;
    public Handler jobHandler;

    public BannerRefreshJob(BannerAd ad) {
        this.weakRef = new AdapterRef(new WeakReference<>(ad));
        this.jobActive = new AtomicBoolean(false);
    }

    @Override
    public final void setJobHandler(Handler handler) {
        jobHandler = handler;
    }

    @Override
    public final Handler getJobHandler() {
        return jobHandler;
    }

    @Override
    public final boolean isJobActive() {
        return jobActive.get();
    }

    public final void resumeRefresh(BannerAd ad) {
        // No refresh runs without a loaded ad, or while the ad is paused or destroyed.
        if (ad.currentAd == null || ad.paused || ad.destroyed) return;
        // A negative per-ad value means none is set, so the global refresh interval applies.
        int seconds = ad.lastValidValue < 0 ? CAS.settings.getBannerRefreshInterval()
                : ad.lastValidValue;
        // The job resumes only with an interval of at least one second that the count has not
        // passed; for example, an interval of 10 with refreshCount 15 stays stopped. Because of
        // getAndSet, a second call while the job is active does nothing.
        if (seconds >= 1 && seconds >= refreshCount && !jobActive.getAndSet(true)) {
            DebugUnitKt.debug(ad, "Refresh ad resumed from " + refreshCount + " sec", 2);
            CASHandler.INSTANCE.main(1000, this);
        }
    }

    @Override
    public final void cancelJob() {
        // Only the call that flips the flag from true logs and removes pending runs. refreshCount
        // is kept, so a later resume continues from it.
        if (jobActive.getAndSet(false)) {
            Reference ref = weakRef.reference;
            BannerAd ad = (BannerAd) (ref != null ? ref.get() : null);
            if (ad != null) {
                DebugUnitKt.debug(ad, "Refresh ad paused after " + refreshCount + " sec", 2);
            }
            if (jobHandler != null) jobHandler.removeCallbacks(this);
            jobHandler = null;
        }
    }

    @Override
    public final void run() {
        if (!jobActive.get()) return;
        Reference ref = weakRef.reference;
        BannerAd ad = (BannerAd) (ref != null ? ref.get() : null);
        View banner = ad != null ? ad.bannerView : null;
        if (ad == null || banner == null || ad.destroyed) {
            jobActive.set(false);
            return;
        }
        // A second is counted only while more than half of the banner is on screen
        if (banner.getVisibility() == View.VISIBLE) {
            Rect bounds = new Rect();
            if (banner.getLocalVisibleRect(bounds) && bounds.width() > banner.getWidth() / 2
                    && bounds.height() > banner.getHeight() / 2) {
                refreshCount++;
                int seconds = ad.lastValidValue < 0 ? CAS.settings.getBannerRefreshInterval()
                        : ad.lastValidValue;
                // For example, with a 30 second interval and refreshCount at 29, this run raises
                // it to 30 and reaches the interval. The job then stops, the count resets to 0 and
                // the ad reloads.
                if (seconds >= 1 && seconds <= refreshCount) {
                    jobActive.set(false);
                    DebugUnitKt.debug(ad, "Refresh ad after " + refreshCount + " sec", 2);
                    refreshCount = 0;
                    ad.requestLoad(null, 2);
                }
            }
        }
    }
}
