/*
 * Runs one server-side bid. loadBid clears old state, records the auction id and floor, then gets
 * signal data from a cache or from the request's signal loader. onSignalAdSuccess posts fetchBid
 * to an IO thread. fetchBid builds the body through the subclass, posts it to the endpoint and
 * hands the HTTP response to parseResponse. A valid bid stores its response and markup on the
 * shared request, sets a five-minute expiry and reports success; every other outcome ends in
 * request.onFailure or failWithReason. The auction result then goes through loadAdContent on a win
 * or noticeLoss on a loss. Each sends its tracking URLs and ends with reset.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvovik.internal.CASUtils;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdRequestJob;
import com.velvovik.internal.content.LoadContentError;
import com.velvovik.internal.content.NetworkSettings;
import com.velvovik.internal.http.TrackingRequest;
import com.velvovik.internal.http.HttpHelper;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.mediation.AdapterUtils;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.services.LoadTask;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.api.MediationAdSignalCallback;
import com.velvovik.mediation.bidding.BidResponse;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.Extensions;

public abstract class BidAd extends BaseBidAd implements MediationAdSignalCallback {

    /**
     * An empty endpoint makes loadBid fail at once with code 10.
     */
    public final String endpoint;

    /**
     * Set by loadBid, passed to the response parser and attached to the content request; reset
     * empties it.
     */
    public String auctionId;

    /**
     * Parsed bid; null means no bid is pending, which turns noticeLoss into a no-op and makes
     * loadAdContent skip win and billing notices.
     */
    public BidResponse bidResponse;

    /**
     * Last signal payload; reused by loadBid only when it is non-empty and cache_signals is 1.
     */
    public String signalData;

    public BidAd(NetworkMediationInfo mediationInfo, AdRequest2 request, String endpoint) {
        super(mediationInfo, request);
        this.endpoint = endpoint;
        this.auctionId = "";
        this.signalData = "";
    }

    @Override
    public String getCreativeId() {
        // Creative id comes from the bid response, not from a loaded ad.
        BidResponse br = bidResponse;
        return br == null ? null : br.getCreativeID();
    }

    @Override
    public void setCreativeId(String value) {
        // Ignore
    }

    @Override
    public final int getRevenuePrecision() {
        return 1;
    }

    @Override
    public final void setRevenuePrecision(int value) {
        // Ignore
    }

    @Override
    public final boolean isAdCached() {
        // Cached means markup is present, the bid is not consumed, and either no expiry is set (0)
        // or the expiry is still ahead.
        if (request.bidResponse == null || isConsumed()) {
            return false;
        }
        long expires = this.expireTime;
        if (expires == 0 || expires > System.currentTimeMillis()) {
            return true;
        }
        // Ad expired
        try {
            // Listener exceptions are only logged so the loss notice below still goes out.
            // noticeLoss ends in reset, which clears request.bidResponse, so a later call returns
            // false at the first check without notifying again.
            MediationAdListener listener = getListener();
            if (listener != null) listener.onAdExpired(this);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Expire " + Log.getStackTraceString(e), 6);
        }
        noticeLoss(2, 0.0, 33);
        return false;
    }

    @Override
    public final boolean isExpired() {
        // Unlike isAdCached, a zero expireTime counts as expired here.
        if (request.bidResponse == null || expireTime == 0L)
            return true;
        return expireTime < System.currentTimeMillis();
    }

    @Override
    public void loadAdContent(MediationAdContentRequest request, double minPrice, int accuracy) {
        // Win path: the clearing price is raised to minPrice if lower, taking accuracy as its
        // source; for example, price 0.5 with minPrice 0.7 becomes 0.7 at that accuracy.
        double currentPrice = price;
        if (currentPrice < minPrice) {
            price = minPrice;
            priceSource = accuracy;
            currentPrice = minPrice;
        }
        format = 10;
        // If the price is still about zero, 80% of the request floor is used, so a floor of 2.0
        // gives 1.6; priceSource is left as it was.
        if (currentPrice < 0.0001) price = this.request.floor * 0.8;
        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            String minPriceText = SdkServices.priceFormat.format(this.request.floor);
            minPriceText = "$" + minPriceText;
            String clearingPriceText = SdkServices.priceFormat.format(price);
            clearingPriceText = "$" + clearingPriceText;
            String type = String.valueOf(AdapterUtils.fromId(priceSource).displayName);
            DebugUnitKt.debug(this, "Won notice " + minPriceText + ", clearing price " + clearingPriceText + " from " + type, 3);
        }

        if (bidResponse != null) {
            String billingUrl, bidWinUrl;
            // The win notice is sent at once. The billing tracker is not run here; it is stored on
            // the content request as cas_bid_bill.
            bidWinUrl = bidResponse.createWinNoticeUrl(price);
            if (bidWinUrl != null)
                new TrackingRequest(newRequestBuilder(bidWinUrl), this).run();
            billingUrl = bidResponse.createBillingUrl(price);
            if (billingUrl != null) {
                DebugUnitKt.debug(this, "Create billing url: " + billingUrl, 2);
                TrackingRequest tracker = new TrackingRequest(newRequestBuilder(billingUrl), this, 2000);
                request.setParameter("cas_bid_bill", tracker);
            }
            request.setParameter("cas_bid_crid", getCreativeId());
            // Macros in the markup are filled using the floor and minPrice. The result goes to the
            // content request passed in, while this.request keeps the raw markup until reset.
            String admin = this.request.bidResponse;
            if (admin != null) {
                ((AdRequest2)request).bidResponse = bidResponse.applyMacros$com_velvovik_sdk_android_release(admin, this.request.floor, minPrice, "");
            }
        }

        // The auction id is attached even when there is no parsed bid.
        request.setParameter("cas_bid_auction_id", auctionId);

        if (isBidTrackEnabled()) {
            LoadTask task = AdManager.createTask(19, this.request.sourceName);
            if (task != null) {
                task.attach(this.request);
                CASHandler.INSTANCE.work(task);
            }
        }

        // Timeout comes from load_timeout in seconds, 50 by default, so 50000 ms. Any pending job
        // is cancelled before reposting, so only one timeout is queued.
        AdRequestJob job = (AdRequest2) request;
        int timeoutMillis = (job.mediationInfo = mediationInfo).network.getSettings().getIntParameter("load_timeout", 50) * 1000;
        job.cancelJob();
        CASHandler.INSTANCE.post(timeoutMillis, job);

        // Content loading starts only after the timeout is scheduled; reset then clears this bid's
        // own state and the raw markup on this.request.
        request.loadAdContent();
        reset();
    }

    @Override
    public void noticeLoss(int reason, double minPrice, int accuracy) {
        // Loss notices go out only for a parsed bid that has not been consumed.
        if (bidResponse == null) return;

        if (isConsumed()) {
            DebugUnitKt.debug(this, "Operation Notice Loss not applied", 3);
            return;
        }

        // Same raise-to-minPrice rule as the win path.
        if (price < minPrice) {
            price = minPrice;
            priceSource = accuracy;
        }

        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            String type = String.valueOf(AdapterUtils.fromId(priceSource).displayName);
            String clearingPriceText = SdkServices.priceFormat.format(price);
            clearingPriceText = "$" + clearingPriceText;
            DebugUnitKt.debug(this, "Loss notice reason " + reason + ", won " + type + ':' + clearingPriceText, 3);
        }
        // The loss URL carries the reason and the final price. reset then clears bidResponse, so a
        // repeated call returns early.
        String lossUrl = bidResponse.createLossNoticeUrl(reason, price);
        if (lossUrl != null) new TrackingRequest(newRequestBuilder(lossUrl), this).run();

        if (isBidTrackEnabled()) {
            LoadTask task = AdManager.createTask(20, request.sourceName);
            if (task != null) {
                task.attach(request);
                CASHandler.INSTANCE.work(task);
            }
        }
        reset();
    }

    @Override
    public final void onAdLoadSuccess(MediationAdUnitRequest request, MediationAd ad) {
        // The tracking task carries the request latency under "latency"; the base success handling
        // runs after it, and the ad field is then cleared.
        if (isBidTrackEnabled()) {
            LoadTask task = AdManager.createTask(18, this.request.sourceName);
            if (task != null) {
                task.attach(this.request);
                long latency = this.request.getLatency();
                JsonBuilder data = task.data;
                data.name("latency");
                data.value(latency);
                CASHandler.INSTANCE.work(task);
            }
        }
        super.onAdLoadSuccess(request, ad);
        this.ad = null;
    }

    public boolean isSourceAllowed() {
        // Only the DisplayIoBidSource subclass returns false; the value is passed through to
        // HttpHelper.postJson.
        return !(this instanceof com.velvovik.internal.bidding.source.DisplayIoBidSource);
    }

    public abstract String buildRequestBody() throws JSONException;

    public void parseResponse(Response response) {
        try {
            String bodyText = HttpHelper.readBody(response);
            // 204 is treated as no fill. Other non-200 codes fail with code 10 for 4xx and 0
            // otherwise, with the body in the message; for example, 404 gives code 10, "Invalid
            // Bid request 404 ...".
            int code = response.e;
            if (code == 204) {
                request.onFailure(AdError.NO_FILL);
            } else if (code != 200) {
                int mediationError;
                if (code >= 400 && code < 500) {
                    mediationError = 10;
                } else {
                    mediationError = 0;
                }
                String message = "Invalid Bid request " + code + ' ' + bodyText;
                request.onFailure(new AdError(mediationError, message));
            } else if (bodyText == null || bodyText.length() == 0) {
                DebugUnitKt.debug(this, "Bid Response with empty json body", 2);
                request.onFailure(AdError.NO_FILL);
            } else {
                CASUtils.logLongMessage(this, "Response", bodyText);
                // A body that is not a JSON object fails this cast; the catch below routes that to
                // onFetchError as a LoadContentError.
                JSONObject jsonResponse = (JSONObject)new JSONTokener(bodyText).nextValue();
                BidResponse response1 = CASUtils.parseBidResponse(jsonResponse, auctionId);
                if (response1 == null) {
                    // When no bid is parsed, nbr values 1 to 10 get specific messages. optInt
                    // returns 0 when nbr is absent, which falls to "No bid", as does any unknown
                    // value.
                    int seatReason = jsonResponse.optInt("nbr");
                    String message;
                    switch (seatReason) {
                        case 1:
                            message = "Technical Error";
                            break;
                        case 2:
                            message = "Invalid Request";
                            break;
                        case 3:
                            message = "Known Web Spider";
                            break;
                        case 4:
                            message = "Suspected Non-Human Traffic";
                            break;
                        case 5:
                            message = "Cloud, Data center, or Proxy IP";
                            break;
                        case 6:
                            message = "Unsupported Device";
                            break;
                        case 7:
                            message = "Blocked Publisher or Site";
                            break;
                        case 8:
                            message = "Unmatched User";
                            break;
                        case 9:
                            message = "Daily Reader Cap Met";
                            break;
                        case 10:
                            message = "Daily Domain Cap Met";
                            break;
                        default:
                            message = "No bid";
                            break;
                    }
                    request.onFailure(new AdError(0, message));
                } else {
                    bidResponse = response1;
                    // The bid price becomes the request floor. Below 0.001 the bid fails with
                    // reason 9, except in test mode, where the floor is forced to 1.0 and parsing
                    // goes on.
                    double bidPrice = response1.getPrice();
                    request.floor = bidPrice;
                    if (bidPrice < 0.001) {
                        if (SdkServices.isTestMode()) {
                            request.floor = 1.0;
                        } else {
                            failWithReason(9);
                            return;
                        }
                    }
                    // Markup is stored before it is validated. Empty markup fails with reason 7,
                    // and a non-empty currency other than USD with reason 10; an empty currency is
                    // accepted.
                    String markup = getMarkup(response1, bodyText);
                    request.bidResponse = markup;
                    if (markup == null || markup.length() == 0) {
                        failWithReason(7);
                    } else if (response1.getCurrency().length() > 0 && !Extensions.areEqual(response1.getCurrency(), "USD")) {
                        failWithReason(10);
                    } else {
                        // 300000 ms gives a five-minute lifetime, checked by isAdCached and
                        // isExpired.
                        expireTime = System.currentTimeMillis() + 300_000;
                        request.onSuccess(this, null);
                    }
                }
            }
        } catch (Throwable e) {
            onFetchError(e);
        }
    }

    /**
     * Empty adm is turned into null so the caller treats it as missing markup.
     */
    public String getMarkup(BidResponse response) {
        String payload = response.getAdm();
        return payload.length() == 0 ? null : payload;
    }

    /**
     * The response text is unused here, so subclasses can take markup from the raw body by
     * overriding; the default delegates to the single-argument form.
     */
    public String getMarkup(BidResponse response, String jsonResponseText) {
        return getMarkup(response);
    }

    /**
     * Shared by the bid POST and every win, billing and loss tracking request, so all carry the
     * same headers; the device user agent and country code are skipped when null.
     */
    public Request.Builder newRequestBuilder(String url) {
        Request.Builder request = new Request.Builder();
        request.g(url);
        request.d("User-Agent", "CAS/4.5 (+https://sdk.example/mediation)");

        String ua = SdkServices.device.userAgent;
        if (ua != null) request.a("X-Device-User-Agent", ua);

        ua = SdkServices.regionInfo.countryCode;
        if (ua != null) request.a("X-Country-Code", ua);
        return request;
    }

    /**
     * Runs on the IO thread posted by onSignalAdSuccess; a failure while building the body,
     * posting or executing ends in onFetchError.
     */
    public static void fetchBid(BidAd bidAd) {
        try {
            DebugUnitKt.debug(bidAd, "Fetch bid", 3);
            String body = bidAd.buildRequestBody();
            Request.Builder request = bidAd.newRequestBuilder(bidAd.endpoint);
            HttpHelper.postJson(request, body, bidAd.isSourceAllowed());
            bidAd.parseResponse(HttpHelper.execute(request, bidAd));
        } catch (Throwable e) {
            bidAd.onFetchError(e);
        }
    }

    /**
     * The specific checks must come before the IOException branch, because every listed type
     * except TimeoutException is an IOException. SSL and no-route errors report only the class
     * name, other IOExceptions their toString, and anything else, such as JSON errors, becomes a
     * LoadContentError.
     */
    public final void onFetchError(Throwable e) {
        if (SdkServices.isDebugMode()) {
            if (e instanceof IOException) {
                DebugUnitKt.debug(this, "(D) Network error " + Log.getStackTraceString(e), 3);
            }
        }

        AdError error;
        if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof ConnectionShutdownException || e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            error = AdError.NO_CONNECTION;
        } else if (e instanceof SSLException || e instanceof NoRouteToHostException) {
            error = new AdError(0, e.getClass().getSimpleName());
        } else if (e instanceof IOException) {
            error = new AdError(0, e.toString());
        } else {
            error = new LoadContentError("Fetch bid failed", e);
        }
        request.onFailure(error);
    }

    /**
     * A bid_floor config in cents wins when 0 or more, for example 150 becomes 1.5. Otherwise a
     * request floor above 0.01 is rounded down to cents, for example 1.239 becomes 1.23. Otherwise
     * the result is 0.00 in test mode and 0.01 otherwise.
     */
    public final double getFloorPrice() {
        double floor = -1;
        MediationAdapterBase adapterProxy = request.adapter;
        if (adapterProxy != null)
            floor = adapterProxy.getConfig$com_velvovik_sdk_android_release().getIntParameter("bid_floor", -1);

        if (floor >= 0) return floor / 100;
        floor = request.floor;
        if (floor > 0.01)
            return Math.floor(floor * 100) / 100;

        return SdkServices.isTestMode() ? 0.00 : 0.01;
    }

    /**
     * Tracking is on only when an adapter exists and its bid_track setting is above 0.
     */
    public final boolean isBidTrackEnabled() {
        MediationAdapterBase adapterProxy = request.adapter;
        return adapterProxy != null && adapterProxy.getConfig$com_velvovik_sdk_android_release().getIntParameter("bid_track", 0) > 0;
    }

    @Override
    public final void reset() {
        // Clears bid state both here and on the shared request before the base reset, which
        // isAdCached and isExpired rely on.
        expireTime = 0;
        auctionId = "";
        signalData = "";
        bidResponse = null;
        request.bidResponse = null;
        request.floor = 0.0;
        super.reset();
    }

    @Override
    public final void loadBid(@NonNull AdRequest2 request, @NonNull String auctionId, double maxFloor) {
        // Drops any adapter and parsed bid left over from an earlier round.
        adapter = null;
        bidResponse = null;
        format = 10;

        // Fails before touching the floor, auction id or signals.
        if (endpoint.length() == 0) {
            onAdLoadFailure(this.request, new AdError(10, "Endpoint not set"));
            return;
        }

        // maxFloor is only provisional; parseResponse overwrites the floor with the bid price.
        this.request.floor = maxFloor;
        this.auctionId = auctionId;
        this.request.loadBid(request);
        // This tracking task is run directly instead of being handed to CASHandler.work like the
        // others.
        if (isBidTrackEnabled()) {
            LoadTask task = AdManager.createTask(17, this.request.sourceName);
            if (task != null) {
                task.attach(this.request);
                task.run();
            }
        }

        // Cached signals are reused only when non-empty and cache_signals is 1. Otherwise the
        // cache is emptied and fresh signals are requested with this object as callback.
        if (signalData.length() > 0 && mediationInfo.network.getSettings().getIntParameter("cache_signals", 0) == 1) {
            DebugUnitKt.debug(this, "Apply signal data from cache", 2);
            onSignalAdSuccess(signalData);
        } else {
            signalData = "";
            AdRequest2 job = this.request;
            job.setSignalCallback(this);
            job.loadSignals();
        }
    }

    @Override
    public void onSignalAdSuccess(@NonNull String data) {
        // The signal is kept for caching, and fetchStartTime is set before the fetch is posted off
        // the calling thread.
        signalData = data;
        request.setLoadCallback(this);
        request.fetchStartTime = System.currentTimeMillis();
        CASHandler.INSTANCE.postIO(() -> fetchBid(this));
    }

    @Override
    public final void onSignalAdFailure(AdError error) {
        // Only code 0 errors can fall back to empty signals; a per-network empty_signals setting
        // overrides the default in either direction.
        if (error.getCode() == 0) {
            NetworkSettings settings = mediationInfo.network.getSettings();
            int networkId = settings.networkId;
            // Networks 15, 19, 24 and 25 accept empty signals by default
            if (settings.getIntParameter("empty_signals", networkId != 15 && networkId != 19 && networkId != 24 && networkId != 25 ? 0 : 1) == 1) {
                DebugUnitKt.debug(this, "Apply empty signal data", 2);
                onSignalAdSuccess("");
                return;
            }
        }
        // Any other signal error fails the load.
        onAdLoadFailure(request, error);
    }
}
