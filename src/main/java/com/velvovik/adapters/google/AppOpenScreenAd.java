/*
 * Holds a loaded app-open ad and shows it full screen. Show, click, dismiss and paid events are
 * routed through a FullScreenEventListener that shares this ad's wrapper. destroy detaches the
 * content callback and releases the wrapper.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationScreenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenScreenAd extends MediationAdBase implements MediationScreenAd {
   private AppOpenAd appOpenAd;
   private AdWrapper wrapper;

   public AppOpenScreenAd(AppOpenAd appOpenAd) {
      super();
      this.appOpenAd = appOpenAd;
   }

   @Override
   public void destroy() {
      super.destroy();
      // Detaching the callback stops later SDK content events from reaching the listener of an ad
      // that has been destroyed.
      this.appOpenAd.setFullScreenContentCallback(null);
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
      // A null Activity means no UI context is available, so the method returns without installing
      // callbacks or showing anything.
      Activity context = request.requireUIContext(this);
      if (context == null) {
         return;
      }

      // One listener serves as both the content callback and the paid-event listener, so both
      // kinds of event report against the same ad and wrapper.
      FullScreenEventListener listener = new FullScreenEventListener(this, this.wrapper);
      this.appOpenAd.setFullScreenContentCallback(listener);
      this.appOpenAd.setOnPaidEventListener(listener);
      this.appOpenAd.setImmersiveMode(true);
      this.appOpenAd.show(context);
   }
}
