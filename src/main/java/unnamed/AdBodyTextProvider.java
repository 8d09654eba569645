/*
 * Returns the body view of the NativeAppInstallAdView that getElementOfType takes from index 0 of
 * the values.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class AdBodyTextProvider implements HeadlineInterface {
    @Override
    public final Object resolve(ArrayList values, TokenRefreshListener completion) {
        return ((NativeAppInstallAdView) AuthHelpers.getElementOfType(values, 0, NativeAppInstallAdView.class)).getBodyView();
    }
}
