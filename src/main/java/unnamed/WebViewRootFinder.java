/*
 * Climbs from the WebView through parents that are Views and returns the topmost one, or the
 * WebView itself when its parent is not a View.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

public final class WebViewRootFinder extends RootFinderBase {
    @Override
    public final Object findRootView(WebView webView) {
        View view = webView;
        Rect rect = RectHolder.tempRect;
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
