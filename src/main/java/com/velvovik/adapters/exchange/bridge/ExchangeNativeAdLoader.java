/*
 * Prepares native ad data and then resolves the mediation request with it. The constructor either
 * fetches extra JSON from the content URL and merges it in, or goes straight to loadVideo.
 * loadVideo reports success at once when there is no VAST content; otherwise it starts a VideoView
 * with this object as its listener, and the video callbacks finish the request. notifySuccess
 * wraps the data in ExchangeNativeAdContent and clears adRequest so the request is resolved only
 * once. A video failure still reports success, without the video view.
 */
package com.velvovik.adapters.exchange.bridge;

import android.util.Log;

import com.velvovik.adapters.exchange.api.data.AdType2;
import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.adapters.exchange.api.rendering.VideoView;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.nativead.NativeAdData;
import com.velvovik.adapters.exchange.rendering.models.VideoLoadResult;
import com.velvovik.adapters.exchange.rendering.views.video.VideoAdBase;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationNativeAdRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import unnamed.ComposeUtils;
import unnamed.TextCharsets;
import unnamed.StringUtils;
import unnamed.Delay2;

public final class ExchangeNativeAdLoader extends VideoAdBase implements MediationAdLoader {

    private NativeAdData nativeAd;
    /**
     * Set to null once success is reported; after that loadVideo and notifySuccess do nothing.
     */
    private MediationNativeAdRequest adRequest;

    public ExchangeNativeAdLoader(MediationNativeAdRequest adRequest, NativeAdData nativeAd) throws AdException {
        this.nativeAd = nativeAd;
        this.adRequest = adRequest;
        String adContent = nativeAd.getContentUrl();
        if (adContent == null) {
            loadVideo();
        } else {
            fetchAdContent(adContent);
        }
    }

    /**
     * Any failure to connect, read or parse is logged on the request and otherwise ignored, and
     * loadVideo runs in every case.
     */
    private void fetchAdContent(String adContent) throws AdException {
        try {
            URLConnection openConnection = new URL(adContent).openConnection();
            openConnection.setDoOutput(false);
            openConnection.setDoInput(true);
            openConnection.setUseCaches(false);
            ((HttpURLConnection) openConnection).setRequestMethod("GET");
            ((HttpURLConnection) openConnection).setConnectTimeout(5000);
            ((HttpURLConnection) openConnection).setReadTimeout(5000);
            openConnection.connect();
            InputStream httpStream = openConnection.getInputStream();
            InputStreamReader reader = new InputStreamReader(httpStream, TextCharsets.DEFAULT);
            BufferedReader readableStream = new BufferedReader(reader, 8192);
            // The reader is closed in the finally block whether or not reading threw, with any
            // caught exception passed along to the close helper.
            Throwable throwable = null;
            String stringBuilder;
            try {
                stringBuilder = ComposeUtils.readText(readableStream);
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                Delay2.closeFinally(readableStream, throwable);
            }
            // The fetched JSON is parsed into a new NativeAdData, which is merged into the
            // existing one.
            nativeAd.mergeFrom(new NativeAdData(new JSONObject(stringBuilder)));
        } catch (Throwable e) {
            if (adRequest != null) {
                DebugUnitKt.debug(adRequest, "Failed to expand native ad content " + Log.getStackTraceString(e), 5);
            }
        }
        loadVideo();
    }

    private void loadVideo() throws AdException {
        MediationNativeAdRequest request = adRequest;
        if (request == null) return;
        String videoUrl = nativeAd.getVastContent();
        // Null or blank VAST content means success right away, with no video view.
        if (videoUrl == null || StringUtils.isBlank(videoUrl)) {
            notifySuccess();
            return;
        }

        AdConfiguration configuration = new AdConfiguration();
        // The video is set up as a non-rewarded native VAST ad, muted according to the request.
        configuration.setRewarded(false);
        configuration.setNativeAd(true);
        configuration.isMuted = request.isStartVideoMuted();
        configuration.setAdFormat(AdType2.VAST);

        VideoView view = new VideoView(request.getContext(), configuration);
        view.setVideoViewListener(this);
        // Autoplay stays off while loading; ExchangeNativeAdContent.createMediaContentView turns
        // it on when the view is displayed.
        view.setAutoPlay(false);
        view.loadAd(configuration, videoUrl);
        // The view is stored on the data so that the content built in notifySuccess picks it up.
        nativeAd.setVideoView(view);
    }

    private void notifySuccess() {
        if (adRequest != null) {
            adRequest.onSuccess(new ExchangeNativeAdContent(nativeAd));
        }
        adRequest = null;
    }

    @Override
    public void onVideoLoaded(VideoView view, VideoLoadResult result) {
        // The listener is removed first so that later events from this view no longer reach the
        // loader.
        view.setVideoViewListener(null);
        notifySuccess();
    }

    @Override
    public void onVideoFailed(VideoView view, AdException error) {
        view.setVideoViewListener(null);
        // On failure the video view is removed from the data, so the ad is delivered without
        // video.
        nativeAd.setVideoView((VideoView) null);
        if (adRequest != null) {
            DebugUnitKt.debug(adRequest, "Failed to load video content for Native Ad " + Log.getStackTraceString(error), 5);
        }
        notifySuccess();
    }
}
