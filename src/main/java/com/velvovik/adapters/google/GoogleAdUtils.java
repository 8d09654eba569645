/*
 * Builds SDK ad requests from mediation requests and converts SDK results back into the mediation
 * model. buildAdRequest gathers extras, bid data, privacy flags and targeting into one AdRequest,
 * and for Core-labelled units that come with a holder it registers a bridge on that holder.
 * toAdError maps load failures to mediation errors. reportImpression and reportPaidEvent set
 * revenue fields on the ad and then notify its listener, while notifyDelayedImpression is the
 * later path that reaches the ad through a weak reference.
 */
package com.velvovik.adapters.google;

import android.os.Bundle;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.adapters.google.core.AdBridgeHolder;
import com.velvovik.adapters.google.core.GoogleAdapterHelper;
import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.android.CAS;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzeg;

import java.lang.ref.WeakReference;
import java.util.Set;

import unnamed.Extensions;
import unnamed.StringMatcher;

public abstract class GoogleAdUtils {
   /**
    * Because the reference is weak, the ad may already have been collected by the time this runs;
    * that case does nothing.
    */
   public static void reportDelayedImpression(WeakReference adRef) {
      notifyDelayedImpression(adRef);
   }

   public static final AdRequest buildAdRequest(MediationAdUnitRequest request, AdBridgeHolder holder) {
      AdRequest.Builder builder = new AdRequest.Builder();
      // The bundle holds at most six keys, all set below: the query type, two banner dimensions,
      // the placement id, npa and rdp.
      Bundle extras = new Bundle(6);
      String bid = request.getBidResponse();
      zzeg eventInternal = builder.a;
      // The bid-related block runs when no holder is given, as in signal queries, or when a bid
      // response exists; a holder without a bid skips it entirely.
      if (holder == null || bid != null) {
         String type = request.getStrParameter("query_info_type");
         if (type != null) {
            extras.putString("query_info_type", type);
         }

         // Adaptive sizes take precedence over inline ones, and a fixed-size banner adds neither
         // pair.
         if (request.getFormat().isAdView()) {
            if (request instanceof MediationBannerAdRequest) {
               MediationBannerAdRequest cd = (MediationBannerAdRequest)request;
               if (cd.getAdSize().isAdaptive()) {
                  extras.putInt("adaptive_banner_w", cd.getAdSize().getWidth());
                  extras.putInt("adaptive_banner_h", cd.getAdSize().getHeight());
               } else if (cd.getAdSize().isInline()) {
                  extras.putInt("inlined_adaptive_banner_w", cd.getAdSize().getWidth());
                  extras.putInt("inlined_adaptive_banner_h", cd.getAdSize().getHeight());
               }
            }
         }

         // An empty bid string is not attached, even though its non-null value still let the block
         // above run.
         if (bid != null && bid.length() != 0) {
            eventInternal.m = bid;
         }
      }

      String agent = request.getStrParameter("gad_request_agent");
      if (agent != null) {
         eventInternal.j = agent;
      }

      String placementId = request.getStrParameter("placement_req_id");
      if (placementId != null) {
         extras.putString("placement_req_id", placementId);
      }

      // Only an explicit FALSE from hasConsent(0) adds npa=1; TRUE or null adds nothing.
      if (Extensions.areEqual(request.getPrivacy().hasConsent(0), Boolean.FALSE)) {
         extras.putString("npa", "1");
      }

      // Null leaves rdp out; true is sent as 1 and false as 0.
      Boolean optOutSaleUS = request.getPrivacy().isOptOutSaleUS();
      if (optOutSaleUS != null) {
         extras.putInt("rdp", optOutSaleUS ? 1 : 0);
      }

      Set<String> keywords = CAS.targetingOptions.getKeywords();
      if (keywords != null) {
         for (String keyword : keywords) {
            builder.b(keyword);
         }
      }

      String contentUrl = CAS.targetingOptions.getContentUrl();
      // Only content URLs from 1 to 511 characters long are passed on.
      if (contentUrl != null && contentUrl.length() > 0 && contentUrl.length() < 512) {
         builder.e(contentUrl);
      }

      // Extras are attached under AdMobAdapter only when at least one key was set.
      if (extras.size() > 0) {
         builder.c(extras, AdMobAdapter.class);
      }

      // Core-labelled units load through the bridge; others get the fixed value instead
      if (StringMatcher.contains(request.getUnitLabel(), "Core", false) && holder != null) {
         holder.setAdapterHolder(GoogleAdapterHelper.INSTANCE.registerBridge(request, builder));
      } else {
         eventInternal.n = 15000;
      }

      return new AdRequest(builder);
   }

   public static final AdError toAdError(LoadAdError adError) {
      String message = adError.b;
      com.google.android.gms.ads.AdError cause = adError.d;
      // Causes from the "com.velvovik" domain are checked first and win over the top-level code;
      // for example, a cause code of 9 returns NO_CONNECTION whatever the outer code is.
      if (cause != null && Extensions.areEqual(cause.c, "com.velvovik")) {
         int causeCode = cause.a();
         if (causeCode == 3) {
            return AdError.NO_FILL;
         }
         if (causeCode == 9) {
            return AdError.NO_CONNECTION;
         }
         return new AdError(cause.a(), cause.b);
      }

      // Top-level mapping: 2 gives NO_CONNECTION, 3 and 9 give NO_FILL, 8, 10 and 11 give code 10
      // with the message, and unlisted codes give code 0 with the message.
      switch (adError.a) {
         case 1:
            // A missing "js" parameter is reported with code 0, other invalid requests with code 10
            return new AdError(StringMatcher.startsWith(message, "Missing required \"js\" parameter.", false) ? 0 : 10, message);
         case 2:
            return AdError.NO_CONNECTION;
         case 3:
         case 9:
            return AdError.NO_FILL;
         case 8:
         case 10:
         case 11:
            return new AdError(10, message);
         default:
            return new AdError(0, message);
      }
   }

   /**
    * With a wrapper, the impression goes through reportPaidEvent, which copies revenue from the
    * wrapped ad and then notifies the listener. Without a wrapper, a revenue precision of 1
    * triggers an immediate onAdImpression, and a task is still scheduled whenever a listener is
    * present, including after that immediate call.
    */
   public static final void reportImpression(MediationAd ad, AdWrapper adWrapper) {
      if (adWrapper != null) {
         reportPaidEvent(ad, null, adWrapper);
      } else {
         if (ad.getRevenuePrecision() == 1) {
            MediationAdListener localListener = ad.getListener();
            if (localListener != null) {
               localListener.onAdImpression(ad);
            }
         }

         // Without a listener there is no one to notify later, so no task is scheduled.
         if (ad.getListener() == null) {
            return;
         }

         // Schedule a delayed impression callback on the main thread
         WeakReference reference = new WeakReference(ad);
         CASHandler.INSTANCE.main(GoogleAdapterHelper.INSTANCE.getInternalError(), new BannerDestroyTask(reference, (byte)4));
      }
   }

   /**
    * The reference is resolved when this runs; a collected ad or a missing listener makes the call
    * a no-op.
    */
   private static final void notifyDelayedImpression(WeakReference adRef) {
      MediationAd ad = (MediationAd)adRef.get();
      if (ad != null) {
         MediationAdListener listener = ad.getListener();
         if (listener != null) {
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
               DebugUnitKt.debug(listener, "(D) Auto impression after delay", 2);
            }

            listener.onAdImpression(ad);
         }
      }
   }

   /**
    * Revenue comes from the first available source: the wrapper's ad, then the SDK AdValue. If
    * neither is available, only a warning is logged. Every branch ends with the listener receiving
    * onAdImpression.
    */
   public static final void reportPaidEvent(MediationAd ad, AdValue adValue, AdWrapper adWrapper) {
      MediationAdListener listener;
      if (adWrapper != null) {
         MediationAd refAd = adWrapper.getAd();
         ad.setRevenuePrecision(refAd.getRevenuePrecision());
         ad.setCostPerMille(refAd.getCostPerMille());
         ad.setCreativeId(refAd.getCreativeId());
      } else if (adValue != null) {
         long valueMicros = adValue.c;
         String currency = adValue.b;
         int precisionType = adValue.a;
         // Map the AdValue precision type to the mediation revenue precision
         int precision;
         // Traced: precision type 1 gives 3, 3 gives 1, and 0 or any other type gives 0, which the
         // check below treats as unusable.
         if (precisionType != 0) {
            if (precisionType != 1) {
               if (precisionType != 3) {
                  precision = 0;
               } else {
                  precision = 1;
               }
            } else {
               precision = 3;
            }
         } else {
            precision = 0;
         }

         // Only USD values with nonzero precision update the ad; for example, 2500000 micros sets
         // a cost per mille of 2500.0.
         if (Extensions.areEqual(currency, "USD") && precision != 0) {
            ad.setRevenuePrecision(precision);
            ad.setCostPerMille((double)valueMicros / (double)1000);
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
               listener = ad.getListener();
               if (listener != null) {
                  DebugUnitKt.debug(listener, "(D) Refresh revenue " + valueMicros, 2);
               }
            }
         } else {
            listener = ad.getListener();
            if (listener != null) {
               DebugUnitKt.debug(listener, "Invalid Ad value " + currency + " precision code " + precision, 5);
            }
         }
      } else {
         listener = ad.getListener();
         if (listener != null) {
            DebugUnitKt.debug(listener, "Invalid internal logic: Ad value cannot be null", 5);
         }
      }

      // Reached from all three branches, so the impression is reported even when no revenue could
      // be set.
      listener = ad.getListener();
      if (listener != null) {
         listener.onAdImpression(ad);
      }
   }
}
