/*
 * Runs a waterfall over a fixed array of ad sources, one at a time, for the AdLoadController held
 * in currentRequest. Each source gets a weak back link to this object as its listener. run walks
 * from index, then either serves a cached ad or starts one load and returns. onSourceFinished
 * moves index past a failed source and reposts run through CASHandler. startWaterfall sets index
 * to the end, logs a status line and calls the controller's onFinish.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.lang.ref.WeakReference;

import unnamed.Extensions;

public final class Waterfall implements Runnable, WaterfallListener {

    public final AdSource[] sources;

    /**
     * Position of the next source to try. When it equals sources.length, run finds nothing to try
     * and goes straight to startWaterfall.
     */
    public int index;
    /**
     * -1 turns tracking off. Otherwise it records the index of the last cached hit, and it goes
     * back to 0 when a pass runs past the last source.
     */
    public int startIndex;
    public AdLoadController currentRequest;

    public Waterfall(AdSource[] sources, boolean shuffle) {
        this.sources = sources;
        index = sources.length;
        startIndex = shuffle ? 0 : -1;
        for (AdSource unit : sources) {
            // A weak reference, so a source does not keep this waterfall alive.
            unit.link.listener = new WeakReference<>(this);
        }
    }

    @Override
    public String getLogTag() {
        AdLoadController controller = this.currentRequest;
        String tag = controller != null ? controller.getLogTag() : null;
        if (tag == null) tag = "Unlinked";
        // Example: a controller tagged "Banner" gives "Banner > Waterfall".
        return tag + " > Waterfall";
    }

    @Override
    public void run() {
        AdLoadController controller = this.currentRequest;
        if (controller == null) return;
        AdRequest2 currentRequest = controller.currentRequest;
        // Without load params nothing can be requested, so the pass ends at once.
        if (currentRequest == null) {
            DebugUnitKt.debug(this, "Skipped with no load params", 3);
            startWaterfall(controller);
            return;
        }
        // Requests whose unit id is "Core" skip the postpone check. A postponed request returns
        // without calling onFinish and leaves index unchanged.
        if (!Extensions.areEqual(currentRequest.unitId, "Core")
                && SdkServices.shouldPostpone(this)) {
            DebugUnitKt.debug(this, "Request was postponed", 2);
            return;
        }
        for (; index < sources.length; index++) {
            AdSource state = sources[index];

            // Sources below the controller's priority are passed over without ending the pass.
            if (state.settings.priority < controller.priority) {
                continue;
            }
            double floor = controller.requestFloor;
            // Once a floor is set, the first source whose request floor is lower ends the loop.
            // Example: with floor 2.0, a source at 1.5 stops the pass, and later sources are not
            // tried.
            if (floor > 0.0 && state.request.floor < floor) {
                DebugUnitKt.debug(this, "Skipped with floor " + floor, 3);
                break;
            }
            // The source is already loading
            if (state.state == 10) {
                // Returns and waits for that source's onSourceFinished instead of starting another
                // source.
                return;
            }
            if (state.isBlocked()) {
                continue;
            }

            if (state.isAdCached()) {
                // A cached ad is reused only if it fits the current request. Otherwise it is
                // destroyed, and the same source is reloaded below.
                if (currentRequest.canLoadWith(state.request)) {
                    controller.onSourceResult(state, this);
                    // Raising the floor to this ad's value makes later passes stop at sources with
                    // lower floors.
                    controller.applyRequestFloor(state.request.floor);
                    if (startIndex >= 0) {
                        startIndex = index;
                    }
                    break;
                } else {
                    DebugUnitKt.debug(state, "The ad will be destroyed due to a change in the requested ad size.", 3);
                    state.destroyAd();
                }
            }

            if (state.state != 10) {
                // The old result and ad are dropped before the source is marked as state 10 and
                // reloaded.
                state.loadResult = null;
                state.ad = null;
                state.state = 10;
                state.request.applyParams(currentRequest);
                AdRequest2 request = state.request;
                request.attach(state);
                request.load();
            }
            // The controller is told about each load that starts, and run then waits for
            // onSourceFinished.
            controller.onSourceResult(state, this);
            return;
        }
        // A pass that ran off the end restarts cached-hit tracking at 0.
        if (startIndex >= 0 && index >= sources.length) {
            startIndex = 0;
        }
        startWaterfall(controller);
    }

    public final void startWaterfall(AdLoadController controller) {
        // Moving index to the end makes any pending reposted run skip straight to finishing.
        index = sources.length;
        if (DebugUnitKt.isDebugLogEnabled(this, 2)
                && sources.length != 0) {
            // One status char per source
            StringBuilder log = new StringBuilder();
            for (AdSource unit : sources) {
                char ch;
                // Example: "+~_-" reads as: a cached ad, state 10, state 1 or 15, and a source
                // with a load result but no cached ad.
                switch (unit.state) {
                    case 16:
                        ch = '>';
                        break;
                    case 1:
                    case 15:
                        ch = '_';
                        break;
                    case 10:
                        ch = '~';
                        break;
                    default:
                        if (unit.isAdCached()) {
                            ch = '+';
                        } else {
                            ch = unit.loadResult == null ? '*' : '-';
                        }
                        break;
                }
                log.append(ch);
            }
            DebugUnitKt.debug(this, log.toString(), 2);
        }
        controller.onFinish();
    }

    public final AdSource findCachedSource() {
        AdSource[] sources = this.sources;
        for (AdSource state : sources) {
            if (state.isAdCached()) return state;
        }
        return null;
    }

    @Override
    public void onSourceStarted(AdSource unit) {
        // Nothing to do here
    }


    @Override
    public void onSourceFinished(AdSource unit, boolean loaded) {
        AdLoadController controller = this.currentRequest;
        if (controller == null) return;
        int currentIndex = index;
        if (loaded) {
            MediationAd ad = unit.ad;
            // Bid ads are rejected: the ad is destroyed, the source fails with error code 10, and
            // the failure is reported to the controller.
            if (ad instanceof MediationAdBid) {
                AdError error = new AdError(10, "Bid Ad not supported in the processing");
                String message = error.toString();
                if (DebugUnitKt.isDebugLogEnabled(unit, 6)) {
                    DebugUnitKt.debug(unit, ad.getSourceName() + ": " + message, 6);
                }
                unit.destroyAd();
                unit.finishWithError(error, true);
                controller.onSourceResult(unit, this);
            } else {
                // A normal loaded ad raises the floor without moving index.
                controller.applyRequestFloor(unit.request.floor);
            }
        } else if (currentIndex < sources.length
                && sources[currentIndex] == unit) {
            index = currentIndex + 1;
            controller.onSourceResult(unit, this);
        }
        if (currentIndex < sources.length) {
            // Posting run instead of calling it directly lets this callback return first. Nothing
            // is posted when index is already at the end.
            CASHandler.INSTANCE.post(this);
        }
    }

    @Override
    public void onSourceSwapped(AdSource unit, AdSource swap) {
        // Nothing to do here
    }

    @Override
    public int getSourceCount() {
        return sources.length;
    }

    @Override
    public AdSource getSource(int position) {
        return sources[position];
    }
}
