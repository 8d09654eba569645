package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewLoader extends AbstractTask {
    public final String url;
    public final WebViewOwner webViewLoader;

    public WebViewLoader(WebViewOwner owner, String str) {
        this.webViewLoader = owner;
        this.url = str;
    }

    @Override // unnamed.AbstractTask
    public final void loadUrl() {
        WebView webView = this.webViewLoader.webView;
        String prefix = WebViewClientFactory.instance;
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            StringBuilder builder = new StringBuilder();
            StringDecoder.appendDecrypted("", "", this.url, builder);
            webView.loadUrl(builder.append(StringFog.decrypt("", "")).toString());
        }
    }
}
