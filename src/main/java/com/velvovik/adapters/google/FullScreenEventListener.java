/*
 * Forwards full-screen SDK events for one mediation ad to that ad's listener. The listener is
 * looked up again on every event, so one set or cleared later is respected. Impressions and paid
 * events go to GoogleAdUtils, which copies revenue from the wrapper when one exists. Show failures
 * are translated into the mediation error type before they are forwarded, and the same object also
 * receives reward callbacks.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import unnamed.Extensions;

public final class FullScreenEventListener extends FullScreenContentCallback implements OnPaidEventListener, OnUserEarnedRewardListener {
   private final MediationAdBase adBase;
   private final AdWrapper wrapper;

   public FullScreenEventListener(MediationAdBase ad, AdWrapper wrapper) {
      super();
      this.adBase = ad;
      this.wrapper = wrapper;
   }

   @Override
   public void onAdClicked() {
      // getListener is read per event and null-checked because an ad may have no listener
      // attached; in that case the event is dropped.
      MediationAdListener localListener = this.adBase.getListener();
      if (localListener != null) {
         localListener.onAdClicked(this.adBase);
      }
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      MediationAdListener localListener = this.adBase.getListener();
      if (localListener != null) {
         localListener.onAdDismissed(this.adBase);
      }
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      String message = adError.b;
      com.cleversolutions.ads.AdError out;
      // Errors from the "com.velvovik" domain keep their own code and message unchanged.
      if (Extensions.areEqual(adError.c, "com.velvovik")) {
         out = new com.cleversolutions.ads.AdError(adError.a(), message);
      } else {
         int code;
         label60: {
            // Traced mapping: code 1 or 2 becomes NOT_READY, 3 becomes an error with code 13 and
            // no message, and any other code becomes code 0 with the original message.
            code = adError.a();
            if (code != 1) {
               if (code != 2) {
                  if (code != 3) {
                     out = new com.cleversolutions.ads.AdError(0, message);
                     break label60;
                  }

                  out = new com.cleversolutions.ads.AdError(13);
                  break label60;
               }
            }

            out = com.cleversolutions.ads.AdError.NOT_READY;
         }
      }

      MediationAdListener localListener = this.adBase.getListener();
      if (localListener != null) {
         localListener.onAdFailedToShow(this.adBase, out);
      }
   }

   @Override
   public void onAdImpression() {
      // The wrapper may be null, and reportImpression takes a different path depending on whether
      // it is.
      GoogleAdUtils.reportImpression(this.adBase, this.wrapper);
   }

   @Override
   public void onAdShowedFullScreenContent() {
      MediationAdListener localListener = this.adBase.getListener();
      if (localListener != null) {
         localListener.onAdShowed(this.adBase);
      }
   }

   @Override
   public void onPaidEvent(AdValue adValue) {
      GoogleAdUtils.reportPaidEvent(this.adBase, adValue, this.wrapper);
   }

   @Override
   public void onUserEarnedReward(RewardItem rewardItem) {
      MediationAdListener localListener = this.adBase.getListener();
      if (localListener != null) {
         localListener.onUserEarnedReward(this.adBase);
      }
   }
}
