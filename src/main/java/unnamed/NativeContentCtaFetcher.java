/*
 * Picks the first element of the required ad view type from the list and returns that view's
 * call-to-action view. The listener argument is not read.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeContentCtaFetcher implements AdValueProvider {
    @Override
    public final Object provide(final ArrayList list, final TokenRefreshListener tokenRefreshListener) {
        return ((NativeContentAdView)AuthHelpers.getElementOfType(list, 0, NativeContentAdView.class)).getCallToActionView();
    }
}
