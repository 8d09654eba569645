/*
 * Connects GAD requests to the core engine through numbered bridges. registerBridge creates a
 * BridgeAdLoader, stores it under a counter value in a shared concurrent map and tags the GAD
 * request with that code. findBridge looks the loader up again from the configuration GAD passes
 * to the bridge adapter. When GAD reports its response, applyResponse removes the bridge, works
 * out which adapter answered from the response's adapter class name, and either returns the
 * bridge's wrapped ad or fills in loss details on the ad. The remaining methods copy native
 * options, map adapter class names to network ids, read per-network placement keys and dump
 * bundles as JSON for dev logs.
 */
package com.velvovik.adapters.google.core;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationMutableAdUnitRequest;
import com.cleversolutions.ads.AdNetwork;
import com.cleversolutions.ads.AdSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbmk;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONStringer;

import unnamed.NumberParsing;
import unnamed.ObjectUtils;
import unnamed.StringExtensions;

public final class GoogleAdapterHelper {
    public static final GoogleAdapterHelper INSTANCE = new GoogleAdapterHelper();
    /**
     * Source of bridge ids; because incrementAndGet is used, the first id is 1.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Bridges waiting for a GAD response, keyed by id; entries leave only through removeBridge in
     * applyResponse.
     */
    private static final ConcurrentHashMap<Integer, BridgeAdLoader> pendingRequests = new ConcurrentHashMap<>();
    /**
     * One shared error object returned for every internal failure.
     */
    private static final AdError internalError = new AdError(0, "Internal", "com.velvovik", null);
    /**
     * Only stored and read within this class.
     */
    private static int loadLimit = 1000;

    private GoogleAdapterHelper() {}

    /**
     * Takes the text after the last dot (the whole input if there is none), then removes "Adapter"
     * and then "Mediation" as suffixes. Because of this order, "FooMediationAdapter" becomes
     * "Foo".
     */
    public final String normalizeAdapterName(String input) {
        return StringExtensions.removeSuffix(
                StringExtensions.removeSuffix(StringExtensions.substringAfterLast('.', input, input), "Adapter"),
                "Mediation");
    }

    /**
     * Applied to an ad GAD returned; the holder tells whether the request went through a bridge.
     */
    public final AdWrapper applyResponse(MediationAdBase ad, AdBridgeHolder holder, ResponseInfo info,
            MediationAdUnitRequest request) {
        BridgeAdLoader adLoader = holder.getBridge();
        // Without a bridge the ad came straight from GAD: unit ids containing '/' get source id
        // 30, others 0, and precision is 1 with a bid response, 2 without.
        if (adLoader == null) {
            ad.setCreativeId(info.a());
            ad.setSourceId(StringExtensions.containsChar(request.getUnitId(), '/') ? 30 : 0);
            ad.setUnitId(request.getUnitId());
            ad.setRevenuePrecision(request.getBidResponse() == null ? 2 : 1);
            return null;
        }

        // Clearing the holder's bridge first means a repeated call for the same holder takes the
        // non-bridge path.
        checkResponse(info, request);
        holder.setBridge(null);

        int responseAdapterId = resolveAdapterId(info);
        ad.setSourceId(responseAdapterId);

        // The bridge leaves the pending map before it is resolved, so findBridge can no longer
        // return it.
        removeBridge(adLoader.getBridgeId());

        // A non-null wrapper means the bridge's own ad won; null means another source won and the
        // bridge has already released its held ad.
        AdWrapper adWrapper = adLoader.resolveAd(responseAdapterId);
        if (adWrapper != null) {
            ad.setInformation(adWrapper.getAd());

            // In dev logs, the winner's price is checked against the floor label in the response's
            // credentials, with the same 0.005 tolerance BridgeAdLoader uses.
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                AdapterResponseInfo loadedInfo = info.c;
                if (loadedInfo != null) {
                    BaseBundle extras = loadedInfo.a.e;
                    if (extras != null) {
                        String label = extras.getString("label");
                        if (label != null) {
                            Number floor = NumberParsing.toDoubleOrNull(label);
                            if (floor != null) {
                                double floorPrice = floor.doubleValue();
                                if (ad.getCostPerMille() < floorPrice - 0.005) {
                                    Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad loaded price "
                                            + ad.getCostPerMille() + " bellow the floor " + floorPrice);
                                }
                            }
                        }
                    }
                }
            }
            return adWrapper;
        }

        // The winning ad is priced at the bridge's loss price with precision 3. Example: floor 2.0
        // gives 1.5.
        double lossPrice = adLoader.getLossCostPerMille();

        boolean loss = true;
        ad.setCostPerMille(lossPrice);
        ad.setRevenuePrecision(3);
        // Adapter id 0 means no adapter class name was available; unit and creative come from the
        // request, and the extras name is the unit label rather than "Lost".
        if (responseAdapterId == 0) {
            loss = false;
            ad.setUnitId(request.getUnitId());
            ad.setCreativeId(info.a());
        } else {
            // Otherwise the unit id is the winning network's placement key, or the string "null"
            // if none is found.
            String unitId = getPlacementKey(info, responseAdapterId);
            ad.setUnitId(unitId);
        }

        // Extras are built only if the ad has none yet, so an earlier value is kept.
        if (ad.getExtras() == null) {
            String name = loss ? "Lost" : request.getUnitLabel();
            ad.setExtras(MediationAdFactory.INSTANCE.buildExtras(responseAdapterId, name, "gad"));
        }
        return null;
    }

    public final void setLoadLimit(int limit) {
        loadLimit = limit;
    }

    public final AdError getInternalError() {
        return internalError;
    }

    // Reads the placement of the loaded mediation network from its credentials
    private String getPlacementKey(ResponseInfo response, int adapterId) {
        // Each listed adapter id maps to the credential key its network uses: ids 10 and 24 share
        // "placementid", and id 9 falls back from "placement_id" to "pubid". Any other id, or
        // missing adapter info, yields the literal string "null", not null.
        AdapterResponseInfo loadedInfo = response.c;
        if (loadedInfo != null) {
            BaseBundle extras = loadedInfo.a.e;
            String placementKey;
            switch (adapterId) {
                case 1:
                    placementKey = extras.getString("placementID");
                    break;
                case 3:
                    placementKey = extras.getString("adLocation");
                    break;
                case 4:
                    placementKey = extras.getString("zoneId");
                    break;
                case 5:
                    placementKey = extras.getString("zone_id");
                    break;
                case 9:
                    placementKey = extras.getString("placement_id");
                    if (placementKey == null) {
                        placementKey = extras.getString("pubid");
                    }
                    break;
                case 10:
                    placementKey = extras.getString("placementid");
                    break;
                case 11:
                    placementKey = extras.getString("spotId");
                    break;
                case 14:
                    placementKey = extras.getString("instanceId");
                    break;
                case 23:
                    placementKey = extras.getString("ad_unit_id");
                    break;
                case 24:
                    placementKey = extras.getString("placementid");
                    break;
                default:
                    placementKey = null;
                    break;
            }
            if (placementKey != null) {
                return placementKey;
            }
        }
        return "null";
    }

    private void checkResponse(ResponseInfo info, MediationAdUnitRequest request) {}

    /**
     * Copies the ad-choices placement and, only when video options exist, the mute flag from GAD's
     * native configuration into the engine request.
     */
    public final void applyNativeOptions(MediationMutableAdUnitRequest request,
            MediationNativeAdConfiguration configuration) {
        NativeAdOptions options = zzbmk.zza(configuration.h);

        request.setAdChoicesPlacement(options.d);

        VideoOptions videoOptions = options.e;
        if (videoOptions != null) {
            request.setVideoMuted(videoOptions.a);
        }
    }

    public final int getLoadLimit() {
        return loadLimit;
    }

    /**
     * Called before a GAD request is sent; only ad-view formats carry a size. The returned loader
     * stays in the map until applyResponse removes it.
     */
    public final BridgeAdLoader registerBridge(MediationAdUnitRequest request, AdRequest.Builder builder) {
        AdSize adSize = request.getFormat().isAdView() ? request.forBannerAd().getAdSize() : null;
        int requestId = requestCounter.incrementAndGet();
        BridgeAdLoader bridge = new BridgeAdLoader(requestId, request.getFormat(), adSize);
        pendingRequests.put(requestId, bridge);
        // The code lets the bridge adapter find this loader again
        Bundle bundle = new Bundle();
        bundle.putInt("cas_core_code", requestId);
        builder.c(bundle, CASBridge.class);
        return bridge;
    }

    private BridgeAdLoader removeBridge(int requestId) {
        return pendingRequests.remove(Integer.valueOf(requestId));
    }

    public final BridgeAdLoader findBridge(MediationAdConfiguration configuration) {
        // A configuration without the code looks up -1, and get then returns null unless a bridge
        // is stored under that key.
        int code = configuration.c.getInt("cas_core_code", -1);
        return pendingRequests.get(code);
    }

    /**
     * Returns 0 when no adapter class name is available (including after a RemoteException), 33
     * for CASBridge, the id from resolveNetworkId otherwise, and 32 if anything throws.
     */
    private int resolveAdapterId(ResponseInfo info) {
        try {
            String bridgeClass;
            try {
                zzdx responseInfo = info.a;
                if (responseInfo != null) {
                    bridgeClass = responseInfo.zze();
                } else {
                    bridgeClass = null;
                }
            } catch (RemoteException e) {
                zzo.d("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
                bridgeClass = null;
            }
            if (bridgeClass == null) {
                return 0;
            }
            if (bridgeClass.equals(CASBridge.class.getName())) {
                return 33;
            }
            int response = resolveNetworkId(bridgeClass);
            // A result of 32 from resolveNetworkId is logged as an unmatched adapter name and
            // still returned.
            if (response == 32) {
                Log.e("CAS.AI_C", "Loaded ad with no match name: ".concat(bridgeClass));
            }
            return response;
        } catch (Throwable e) {
            return 32;
        }
    }

    public final int resolveNetworkId(String bridgeClassName) {
        String name = normalizeAdapterName(bridgeClassName);
        if (ObjectUtils.areEqual(name, "Fyber")) {
            // Fyber adapter names map to a fixed network id
            return 11;
        }
        // All other names go to AdNetwork.getAdapterId, whose result is returned unchanged.
        return AdNetwork.getAdapterId(name);
    }

    /**
     * Writes each bundle entry as a JSON field for the dev log; a JSONException is rethrown
     * unchecked through sneakyThrow.
     */
    public final String bundleToJson(Bundle bundle) {
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            for (String key : bundle.keySet()) {
                stringer.key(key).value(bundle.get(key));
            }
            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so a checked exception is thrown without being
     * declared; the RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
