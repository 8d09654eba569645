/*
 * Forwards JavaScript prompts and the first completed page load to a listener.
 */
package unnamed;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewListener listener;
    public boolean pageLoaded = false;

    public WebViewChromeClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        this.listener.onPrompt(view, message);
        // Returning false leaves the prompt to the WebView's default handling after the listener
        // has seen it.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // pageLoaded is never reset, so only the first time progress reaches 100 is reported.
        if (progress == 100 && !this.pageLoaded) {
            this.pageLoaded = true;
            this.listener.onPageLoaded(view);
        }
    }
}
