/*
 * Base for bid-driven ad sources. It keeps a bid's price and the code of where that price came
 * from, an expiry time, extras and a weakly held listener. The unit id and bid response live on
 * the shared request rather than in this object. Subclasses implement loadBid. failWithReason
 * turns a numeric rejection into a logged message, a zero-price loss notice and a load failure.
 * getAd and isExpired both follow isAdCached, so the ad is handed out only while the subclass
 * reports it cached.
 */
package com.velvovik.internal.bidding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.AdapterRef;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationParameters;
import com.cleversolutions.ads.AdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseBidAd extends MediationSource implements MediationAdBid {

    /**
     * Holds the listener through a weak reference so this bid does not keep it alive; the holder
     * starts empty.
     */
    public final AdapterRef listenerHolder;

    /**
     * Expiry moment in epoch milliseconds; this class only stores it, and subclasses compare it
     * against the clock.
     */
    public long expireTime;

    public MediationParameters extras;

    /**
     * Clearing price, read together with priceSource, which the constructor sets to 33.
     */
    public double price;

    public int priceSource;

    public BaseBidAd(NetworkMediationInfo mediationInfo, AdRequest2 request) {
        super(mediationInfo, request);
        priceSource = 33;
        listenerHolder = new AdapterRef(null);
    }

    public abstract void loadBid(@NonNull AdRequest2 request, @NonNull String auctionId, double maxFloor);

    @Override
    public final String getBidResponse() {
        return request.bidResponse;
    }

    @Override
    public final MediationAdListener getListener() {
        // Yields null both when no listener was set and when the weakly held listener has already
        // been collected.
        Reference ref = listenerHolder.reference;
        return (MediationAdListener) (ref != null ? ref.get() : null);
    }

    @Override
    public final void setListener(@Nullable MediationAdListener listener) {
        // A null listener clears the reference instead of wrapping null, so getListener returns
        // null at once.
        listenerHolder.reference = listener != null ? new WeakReference<>(listener) : null;
    }

    @Override
    public final String getUnitId() {
        return request.unitId;
    }

    @Override
    public final void setUnitId(@NonNull String unitId) {
        // Writes into the shared request, so getUnitId and anything else reading request.unitId
        // see the new value.
        AdRequest2 target = request;
        target.unitId = unitId;
    }

    @Override
    public final MediationParameters getExtras() {
        return extras;
    }

    @Override
    public final void setExtras(@Nullable MediationParameters extras) {
        this.extras = extras;
    }

    @Override
    public String getCreativeId() {
        // Creative id is delegated to the loaded ad and is null until an ad is present;
        // setCreativeId is silently dropped in that case.
        MediationAd ad = this.ad;
        return ad == null ? null : ad.getCreativeId();
    }

    @Override
    public void setCreativeId(String value) {
        MediationAd ad = this.ad;
        if (ad != null) ad.setCreativeId(value);
    }

    /**
     * Reasons 3, 9, 7 and 10 get fixed messages, and any other value gets a generic one; for
     * example, 5 yields "Invalid bid with reason 5". The loss notice goes out before the failure
     * is reported, with the same reason and a zero price.
     */
    public final void failWithReason(int reason) {
        String message;
        switch (reason) {
            case 3:
                message = "Invalid Bid response";
                break;
            case 9:
                message = "Missing bid price";
                break;
            case 7:
                message = "Missing ad markup";
                break;
            case 10:
                message = "Missing minimum data, or invalid currency";
                break;
            default:
                message = "Invalid bid with reason " + reason;
                break;
        }
        DebugUnitKt.debug(this, "Failed: " + message, 3);
        format = 2;
        noticeLoss(reason, 0.0, 33);
        AdError error = new AdError(0, message);
        onAdLoadFailure(request, error);
    }

    @Override
    public final MediationAd getAd() {
        // Returns this object as the ad only while it is cached, otherwise null.
        return isAdCached() ? this : null;
    }

    @Override
    public final int getPenaltySeconds() {
        // Per-network penalty in seconds; 0 when the setting is absent.
        return mediationInfo.network.getSettings().getIntParameter("bid_penalty_sec", 0);
    }

    @Override
    public boolean isExpired() {
        // Expired exactly when not cached; subclasses may replace this with a time check.
        return !isAdCached();
    }
}
