/*
 * Generates a bidding signal for one mediation request. requestSignal picks the SDK ad format,
 * builds the request without a bridge holder and starts query generation with this object as the
 * callback. On success the signal string goes to the request; on failure the request gets an error
 * with code 0 and the SDK's message.
 */
package com.velvovik.adapters.google;

import com.velvovik.mediation.core.MediationAdSignalRequest;
import com.cleversolutions.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
   private final MediationAdSignalRequest request;

   public SignalQueryCallback(MediationAdSignalRequest request) {
      super();
      this.request = request;
   }

   @Override
   public void onFailure(String errorMessage) {
      this.request.onFailure(new AdError(0, errorMessage));
   }

   @Override
   public void onSuccess(QueryInfo queryInfo) {
      String signal = queryInfo.a.a;
      this.request.onSuccess(signal);
   }

   public final void requestSignal() {
      AdFormat format;
      // Any ad-view format is queried as BANNER; this check comes before the numeric value is
      // read.
      if (this.request.getFormat().isAdView()) {
         format = AdFormat.BANNER;
      } else {
         // Traced: value 1 gives INTERSTITIAL, 2 REWARDED, 3 APP_OPEN_AD and 4 NATIVE; any other
         // value fails with code 10, and no query is started.
         int value = this.request.getFormat().getValue();
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     this.request.onFailure(new AdError(10, "Unsupported ad format"));
                     return;
                  }
                  format = AdFormat.NATIVE;
               } else {
                  format = AdFormat.APP_OPEN_AD;
               }
            } else {
               format = AdFormat.REWARDED;
            }
         } else {
            format = AdFormat.INTERSTITIAL;
         }
      }

      // Passing a null holder means buildAdRequest always adds the bid-related extras and never
      // registers a bridge.
      QueryInfo.a(this.request.getContext(), format, GoogleAdUtils.buildAdRequest(this.request, null), this);
   }
}
