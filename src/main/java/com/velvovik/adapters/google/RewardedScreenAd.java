/*
 * Holds a loaded rewarded ad and shows it with a FullScreenEventListener, which reports show,
 * click, dismiss, paid and reward events against this ad and its wrapper. When the listener
 * supplies verification data, server-side verification options are built from that data and the
 * targeting user ID before showing. destroy detaches the content callback and releases the
 * wrapper.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationScreenAd;
import com.cleversolutions.ads.android.CAS;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

public final class RewardedScreenAd extends MediationAdBase implements MediationScreenAd {
   private RewardedAd rewardedAd;
   private AdWrapper wrapper;

   public RewardedScreenAd(RewardedAd rewardedAd) {
      super();
      this.rewardedAd = rewardedAd;
   }

   @Override
   public void destroy() {
      super.destroy();
      // Detaching stops later content events from reaching the listener of an ad that has been
      // destroyed.
      this.rewardedAd.setFullScreenContentCallback(null);
      AdWrapper wr = this.wrapper;
      if (wr != null) {
         wr.destroy();
      }

      this.wrapper = null;
   }

   public final void setWrapper(AdWrapper wrapper) {
      this.wrapper = wrapper;
   }

   @Override
   public void showScreen(MediationAdListener request) {
      // Without an Activity, nothing is shown and no callbacks are installed.
      Activity context = request.requireUIContext(this);
      if (context == null) {
         return;
      }

      FullScreenEventListener listener = new FullScreenEventListener(this, this.wrapper);
      this.rewardedAd.setFullScreenContentCallback(listener);
      this.rewardedAd.setOnPaidEventListener(listener);

      try {
         // Options are built only when verification data exists; otherwise the ad is shown without
         // them.
         String data = request.getServerSideVerificationData();
         if (data != null) {
            RewardedAd ad = this.rewardedAd;
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            builder.a = "";
            builder.b = data;
            String userId = CAS.targetingOptions.getUserID();
            // A missing user ID is replaced by an empty string, so a non-null value is always
            // assigned to the builder.
            if (userId == null) {
               userId = "";
            }
            builder.a = userId;
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions(builder));
         }
      } catch (Throwable e) {
         // Verification options are optional; the ad is shown without them
      }

      this.rewardedAd.setImmersiveMode(true);
      // The listener is also passed to show, which is how it receives onUserEarnedReward.
      this.rewardedAd.show(context, listener);
   }
}
