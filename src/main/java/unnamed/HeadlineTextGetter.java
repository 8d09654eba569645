/*
 * Resolves the headline view of the native content ad view found in the given list.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class HeadlineTextGetter implements ViewResolver {
    @Override
    public final Object resolve(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        // The token refresh listener is not used; a missing element or a failed cast makes the
        // call throw.
        return ((NativeContentAdView) AuthHelpers.getElementOfType(arrayList, 0, NativeContentAdView.class)).getHeadlineView();
    }
}
