/*
 * Starts an app-open ad load as soon as it is constructed and turns the single result into either
 * a failure or an AppOpenScreenAd delivered to the waiting request. The request field is cleared
 * on the first callback, so at most one outcome reaches it. While the request is being built,
 * buildAdRequest may store a bridge here through setAdapterHolder, and on success the loader
 * itself is passed to applyResponse.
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
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback implements AdBridgeHolder, MediationAdLoader {
   private BridgeAdLoader adapterHolder;
   private MediationScreenAdRequest request;

   public AppOpenAdLoader(MediationScreenAdRequest r) {
      super();
      // Assigned before load is called so that the load callbacks find the request.
      this.request = r;
      AppOpenAd.load(r.getContext(), r.getUnitId(), GoogleAdUtils.buildAdRequest(r, this), this);
   }

   @Override
   public BridgeAdLoader getAdapterHolder() {
      return this.adapterHolder;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      MediationAdRequest request = this.request;
      if (request != null) {
         request.onFailure(GoogleAdUtils.toAdError(adError));
      }

      // Cleared even when it was already null, so any later callback finds nothing to report to.
      this.request = null;
   }

   @Override
   public void onAdLoaded(AppOpenAd value) {
      MediationScreenAdRequest localRequest = this.request;
      if (localRequest == null) {
         return;
      }

      // Cleared before success is delivered, so a repeated load callback returns early at the null
      // check instead of reporting twice.
      this.request = null;
      AppOpenScreenAd result = new AppOpenScreenAd(value);
      GoogleAdapterHelper adapter = GoogleAdapterHelper.INSTANCE;
      ResponseInfo info = value.getResponseInfo();
      // The wrapper returned by applyResponse is attached before onSuccess, so the ad already
      // carries it when the request receives it.
      result.setWrapper(adapter.applyResponse(result, this, info, localRequest));
      localRequest.onSuccess(result);
   }

   @Override
   public void setAdapterHolder(BridgeAdLoader adapterHolder) {
      this.adapterHolder = adapterHolder;
   }
}
