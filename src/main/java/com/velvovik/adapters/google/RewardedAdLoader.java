/*
 * Starts a rewarded ad load at construction and turns the one result into either a failure or a
 * RewardedScreenAd for the waiting request. Clearing the request on the first callback means at
 * most one outcome reaches it. buildAdRequest may store a bridge here through setAdapterHolder,
 * and on success the loader itself is passed to applyResponse.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdBridgeHolder;
import com.velvovik.adapters.google.core.BridgeAdLoader;
import com.velvovik.adapters.google.core.GoogleAdapterHelper;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends RewardedAdLoadCallback implements AdBridgeHolder, MediationAdLoader {
   private BridgeAdLoader adapterHolder;
   private MediationScreenAdRequest request;

   public RewardedAdLoader(MediationScreenAdRequest request) {
      super();
      // Set before RewardedAd.load so the load callbacks find the request.
      this.request = request;
      RewardedAd.load(request.getContext(), request.getUnitId(), GoogleAdUtils.buildAdRequest(request, this), this);
   }

   @Override
   public BridgeAdLoader getAdapterHolder() {
      return this.adapterHolder;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      // Read into a local so the null check and the call use the same value; the field is cleared
      // afterwards even when it was already null.
      MediationAdRequest request = this.request;
      if (request != null) {
         request.onFailure(GoogleAdUtils.toAdError(adError));
      }

      this.request = null;
   }

   @Override
   public void onAdLoaded(RewardedAd value) {
      MediationScreenAdRequest localRequest = this.request;
      if (localRequest == null) {
         return;
      }

      // Clearing before onSuccess makes any repeated callback return early at the null check.
      this.request = null;
      RewardedScreenAd result = new RewardedScreenAd(value);
      GoogleAdapterHelper adapter = GoogleAdapterHelper.INSTANCE;
      ResponseInfo info = value.getResponseInfo();
      // The wrapper from applyResponse is set before onSuccess, so the ad carries it when the
      // request receives it.
      result.setWrapper(adapter.applyResponse(result, this, info, localRequest));
      localRequest.onSuccess(result);
   }

   @Override
   public void setAdapterHolder(BridgeAdLoader adapterHolder) {
      this.adapterHolder = adapterHolder;
   }
}
