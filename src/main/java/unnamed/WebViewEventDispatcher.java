package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewEventDispatcher extends WebViewAdListener {
  public final AdEventHandler sender;
  public final boolean enabled;

  public WebViewEventDispatcher(AdEventHandler sender, boolean enabled) {
    this.sender = sender;
    this.enabled = enabled;
  }

  @Override public final void onAdLoaded(JSONObject offer, WebView view, View element) {
    reportEvent(StringFog.decrypt("", ""), offer, view, null, element);
  }

  @Override public final void onAdShown(JSONObject offer, WebView view, View element) {
    reportEvent(StringFog.decrypt("", ""), offer, view, null, element);
  }

  @Override public final void onAdClicked(JSONObject offer, WebView view, View element) {
    reportEvent(StringFog.decrypt("", ""), offer, view, null, element);
  }

  @Override public final void onAdClosed(JSONObject offer, WebView view, View element) {
    reportEvent(StringFog.decrypt("", ""), offer, view, null, element);
  }

  @Override public final void onAdInfo(JSONObject offer, WebView view, AdInfo offerHandler,
      View element) {
    reportEvent(StringFog.decrypt("", ""), offer, view, offerHandler, element);
  }

  // Untyped entry point: casts the panel and reports the same event as onAdInfo.
  @Override public final void onAdInfoUntyped(JSONObject offer, WebView view, AdInfo offerHandler,
      Object panel) {
    reportEvent(StringFog.decrypt("", ""), offer, view, offerHandler, (View) panel);
  }

  @Override public final void onAdMessage(JSONObject offer, WebView view, AdMessage messageHandler, View panel) {
    reportEvent(StringFog.decrypt("", ""), offer, view, messageHandler, panel);
  }

  @Override public final void onAdDestroyed(JSONObject offer, WebView view, View panel) {
    reportEvent(StringFog.decrypt("", ""), offer, view, null, panel);
  }

  // Untyped entry point: casts the views and reports the same event as onAdUpdate.
  @Override public final void onAdUpdateUntyped(JSONObject offer, View view, AdInfo info, Object element) {
    reportEvent(StringFog.decrypt("", ""), offer, (WebView) view, info, (View) element);
  }

  @Override public final void onAdUpdate(JSONObject offer, WebView view, AdInfo extension, View panel) {
    reportEvent(StringFog.decrypt("", ""), offer, view, extension, panel);
  }

  public final void reportEvent(String event, JSONObject offer,
      WebView view, Object extension, View element) {
    var eventName = EncodedText.join("", "", event);
    var values = Arrays.asList(offer, view, extension, element);
    AdEventHandler.handleAdResult(sender, eventName, enabled, false, values);
  }

  // Untyped entry point: casts the views and reports the same event as onAdMessage.
  @Override public final void onAdMessageUntyped(JSONObject offer, View view, AdMessage offerHandler,
      Object messageHandler) {
    reportEvent(StringFog.decrypt("", ""), offer,
        (WebView) view, offerHandler, (View) messageHandler);
  }
}
