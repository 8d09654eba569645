/*
 * Runs one ad load for a format with a bidding group and a waterfall, then picks between their
 * cached sources. loadAd stores the request and calls startRequest. startRequest raises the floor
 * from cached prices and posts the groups to CASHandler. The waterfall runs alongside bidding only
 * in parallel mode; otherwise requestNextUnit posts it. completeRequest waits until both groups
 * finish, then either hands the winning ad to the request or keeps the highest error code and
 * restarts while priority is positive.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.AdapterRef;
import com.velvovik.internal.bidding.BiddingGroup;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.ContentAdLoader;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationInternalEventHandler;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdLoaderWork;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.lang.ref.Reference;

public final class AdLoadController implements DebugUnit, MediationAdLoaderWork {
   public final AdFormat format;
   public final BiddingGroup biddingUnit;
   public final Waterfall waterfallUnit;
   public final AdapterRef eventHandlerHolder;
   /**
    * Retry budget: each failed round lowers it by one while it is positive, and a load or the
    * value 100 drops it straight to zero.
    */
   public int priority;
   /**
    * The request in progress; null when nothing is pending, which makes startRequest do nothing.
    */
   public AdRequest2 currentAd;
   /**
    * Highest price seen in the current round; completeRequest resets it to zero once its waits and
    * callback check pass.
    */
   public double requestFloor;
   public boolean biddingOnly;
   public final boolean parallelLoad;

   public AdLoadController(AdFormat format, BiddingGroup biddingUnit, Waterfall waterfallUnit, int priority, boolean parallelLoad) {
      this.format = format;
      this.biddingUnit = biddingUnit;
      this.waterfallUnit = waterfallUnit;
      this.priority = priority;
      this.parallelLoad = parallelLoad;
      // Starts empty, so notifyEvent sends nothing until a handler is placed in it.
      this.eventHandlerHolder = new AdapterRef(null);
   }

   @Override
   public final String getLogTag() {
      // Prefers the pending request's own tag and falls back to the format label when idle or
      // untagged.
      AdRequest2 ad = this.currentAd;
      if (ad != null) {
         String logTag = ad.getLogTag();
         if (logTag != null) {
            return logTag;
         }
      }
      return this.format.getLabel();
   }

   @Override
   public final void loadAd(MediationAdUnitRequest request) {
      // The request must be an AdRequest2; any other implementation throws ClassCastException
      // here.
      AdRequest2 ad = (AdRequest2)request;
      this.applyRequestFloor(ad.floor);
      boolean flag = false;
      // Bid-only mode needs at least one bidding unit and the parameter to be present; the
      // parameter's value is never read.
      if (this.biddingUnit.units.length > 0 && request.getParameter("cas_mediation_bid_only") != null) {
         flag = true;
      }

      this.biddingOnly = flag;
      if (flag) {
         DebugUnitKt.debug((DebugUnit)this, "Request use Bidding Only mode", 3);
      }

      // Set before startRequest, which does nothing without a pending request.
      this.currentAd = ad;
      this.startRequest();
   }

   public final void requestNextUnit() {
      // Only a sequential waterfall is advanced here; in bid-only or parallel mode nothing is
      // queued and the round is checked for completion instead.
      if (!this.biddingOnly && !this.parallelLoad) {
         Waterfall waterfall = this.waterfallUnit;
         waterfall.controller = this;
         // Restart from the middle of the start place once the waterfall was passed through
         if (waterfall.index >= waterfall.units.length) {
            // Integer division: startIndex 5 resumes at 2, and startIndex 1 resumes at 0.
            waterfall.index = waterfall.startIndex / 2;
            DebugUnitKt.debug(waterfall, "Begin request from place " + waterfall.index, 2);
         }
         CASHandler.INSTANCE.post(waterfall);
         return;
      }
      this.completeRequest();
   }

   /**
    * Runs after loadAd and again after each failed round that still had priority left.
    */
   public final void startRequest() {
      if (this.currentAd != null) {
         if (this.priority > 0) {
            // Bid-only requests give up the priority retries and restart bidding from its first
            // unit.
            if (this.biddingOnly) {
               this.biddingUnit.index = 0;
               this.priority = 0;
            } else {
               DebugUnitKt.debug((DebugUnit)this, "Begin request with priority " + this.priority, 2);
            }
         }

         // Prices cached from earlier rounds raise requestFloor to the best of them.
         AdSource adSource = this.biddingUnit.findCachedSource();
         if (adSource != null) {
            this.applyRequestFloor(adSource.request.floor);
         }

         if (!this.biddingOnly) {
            adSource = this.waterfallUnit.findCachedSource();
            if (adSource != null) {
               this.applyRequestFloor(adSource.request.floor);
            }

            // Parallel mode starts the waterfall now; sequential mode leaves it to
            // requestNextUnit.
            if (this.parallelLoad) {
               Waterfall waterfall = this.waterfallUnit;
               waterfall.controller = this;
               if (waterfall.index >= waterfall.units.length) {
                  waterfall.index = waterfall.startIndex / 2;
                  DebugUnitKt.debug(waterfall, "Begin request from place " + waterfall.index, 2);
               }
               CASHandler.INSTANCE.post(waterfall);
            }
         }

         BiddingGroup biddingUnit = this.biddingUnit;
         biddingUnit.controller = this;
         // Bidding is posted only when isComplete() is true, so a round that is still running is
         // not posted again.
         if (biddingUnit.isComplete()) {
            DebugUnitKt.debug((DebugUnit)biddingUnit, "Begin request", 2);
            biddingUnit.started = true;
            CASHandler.INSTANCE.post((Runnable)biddingUnit);
         }
      }
   }

   public final void completeRequest() {
      // Returns early while bidding has work, or while the waterfall has work outside bid-only
      // mode.
      if (!this.biddingUnit.isComplete()) {
         DebugUnitKt.debug((DebugUnit)this.biddingUnit, "Waiting for completion", 3);
         return;
      }
      if (!this.biddingOnly) {
         Waterfall waterfall = this.waterfallUnit;
         if (waterfall.index < waterfall.units.length) {
            DebugUnitKt.debug(waterfall, "Waiting for completion", 3);
            return;
         }
      }

      AdRequest2 ad = this.currentAd;
      // A missing request or load callback ends the round with a failure notice that carries no
      // loader and no error.
      if ((ad != null ? ad.getLoadCallback() : null) == null) {
         DebugUnitKt.debug((DebugUnit)this, "Ad Container is not exist", 3);
         this.currentAd = null;
         if (ad != null) {
            ad.notifyFailure((ContentAdLoader)null, (AdError)null);
         }
         return;
      }

      AdSource winner = this.biddingUnit.findCachedSource();
      AdSource loser;
      if (this.biddingOnly) {
         loser = null;
      } else {
         loser = this.waterfallUnit.findCachedSource();
      }

      // The bidding source wins unless the waterfall source has a higher price
      WaterfallListener winnerGroup;
      WaterfallListener loserGroup;
      // Ties go to bidding, so 1.5 against 1.5 keeps bidding. With no bidding source the waterfall
      // source wins, and with neither source the winner stays null.
      if (winner != null && (loser == null || !(winner.request.floor < loser.request.floor))) {
         winnerGroup = this.biddingUnit;
         loserGroup = this.waterfallUnit;
      } else {
         winnerGroup = this.waterfallUnit;
         loserGroup = this.biddingUnit;
         AdSource swap = loser;
         loser = winner;
         winner = swap;
      }

      this.requestFloor = 0.0D;
      if (winner != null) {
         DebugUnitKt.debug((DebugUnit)this, "Ads status: Loaded", 3);
         // A load clears any remaining priority and rewinds both groups' start positions.
         this.applyPriorityStep(true);
         MediationAd mediationAd = winner.takeFreeAd();
         if (mediationAd == null) {
            DebugUnitKt.debug((DebugUnit)this, "Win unit return null from free ad", 6);
            this.completeRequest();
            return;
         }

         if (loser != null) {
            MediationAd loserAd = loser.loadedAd;
            if (loserAd != null && DebugUnitKt.isDebugLogEnabled(loserGroup, 3)) {
               String sourceName = loserAd.getSourceName();
               double price = loser.request.floor;
               String formatted = SdkServices.priceFormat.format(price);
               DebugUnitKt.debug(loserGroup, sourceName + ": " + "Loss with ".concat("$".concat(formatted)), 3);
            }
            // The losing group receives the winning source only when a losing source exists.
            loserGroup.onSourceStarted(winner);
         }

         if (DebugUnitKt.isDebugLogEnabled(winnerGroup, 3)) {
            String sourceName = mediationAd.getSourceName();
            double costPerMille = mediationAd.getCostPerMille();
            String formatted = SdkServices.priceFormat.format(costPerMille);
            DebugUnitKt.debug(winnerGroup, sourceName + ": " + "Won with ".concat("$".concat(formatted)), 3);
         }

         winnerGroup.onSourceSwapped(winner, loser);
         // Cleared before the callback, so a loadAd made inside it is not wiped afterwards;
         // exceptions from the callback are logged, not rethrown.
         this.currentAd = null;

         try {
            ad.onAdLoaded(mediationAd, winner.request);
         } catch (Throwable e) {
            DebugUnitKt.debug((DebugUnit)this, "On Load success callback failed " + Log.getStackTraceString(e), 6);
         }
         return;
      }

      // Reports the highest error code among all units, starting from code 0; on equal codes the
      // first one found stays, so codes 2, 5, 5 keep the first 5.
      AdError error = new AdError(0);
      int biddingCount = this.biddingUnit.units.length;
      for (int i = 0; i < biddingCount; i++) {
         AdError unitError = this.biddingUnit.units[i].error;
         if (unitError != null && error.getCode() < unitError.getCode()) {
            error = unitError;
         }
      }

      int waterfallCount = this.waterfallUnit.units.length;
      for (int i = 0; i < waterfallCount; i++) {
         AdError unitError = this.waterfallUnit.units[i].error;
         if (unitError != null && error.getCode() < unitError.getCode()) {
            error = unitError;
         }
      }

      // While priority is positive the round restarts instead of failing: priority 2 gives two
      // more rounds before the error is reported.
      if (this.applyPriorityStep(false)) {
         this.startRequest();
         return;
      }

      if (DebugUnitKt.isDebugLogEnabled((DebugUnit)this, 3)) {
         DebugUnitKt.debug((DebugUnit)this, "Ads status: " + error, 3);
      }

      AdRequest2 pending = this.currentAd;
      // Failure is delivered only if a request is still pending, and currentAd is cleared first.
      if (pending != null) {
         this.currentAd = null;
         pending.onFailure(error);
      }
   }

   /**
    * Every source in the group whose network unitIndex equals sourceId is reset, marked failed and
    * reported, so several matching units are all penalized.
    */
   public final void penalizeUnits(WaterfallListener group, int sourceId, AdError errorType) {
      int count = group.size();

      for(int i = 0; i < count; ++i) {
         AdSource source = group.getSource(i);
         if (source.unitInfo.network.unitIndex == sourceId) {
            source.reset();
            source.markFailed(errorType, true);
            this.notifyEvent(source, group);
            DebugUnitKt.debug((DebugUnit)source, "Ad Unit get penalty with error: " + errorType, 5);
         }
      }

   }

   public final void notifyEvent(AdSource source, WaterfallListener group) {
      Reference reference = this.eventHandlerHolder.reference;
      // A cleared or absent handler reference drops the event silently.
      MediationInternalEventHandler handler = (MediationInternalEventHandler)(reference != null ? reference.get() : null);
      if (handler != null) {
         // Sends 2 for a Waterfall group and 1 for any other group.
         handler.onEvent(source, group instanceof Waterfall ? 2 : 1);
      }

   }

   /**
    * Returns true when priority was positive, which tells completeRequest to restart. Reaching
    * zero rewinds bidding to index 0 and sets a non-negative waterfall startIndex to 0.
    */
   public final boolean applyPriorityStep(boolean loaded) {
      int current = this.priority;
      if (current > 0) {
         if (!loaded && current != 100) {
            current--;
            this.priority = current;
         } else {
            this.priority = 0;
            current = 0;
         }

         if (current == 0) {
            Waterfall waterfall = this.waterfallUnit;
            // A negative startIndex is left unchanged.
            if (waterfall.startIndex >= 0) {
               waterfall.startIndex = 0;
            }
            this.biddingUnit.index = 0;
         }
         return true;
      }
      return false;
   }

   public final void applyRequestFloor(double price) {
      // Keeps the maximum and logs only increases: floors 0.5, 1.2 and 0.8 leave 1.2.
      if (this.requestFloor < price) {
         this.requestFloor = price;
         DebugUnitKt.debug((DebugUnit)this, "Apply request floor " + price, 2);
      }

   }
}
