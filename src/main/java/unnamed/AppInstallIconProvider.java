package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class AppInstallIconProvider implements AdValueProvider {
    @Override
    public final Object provide(ArrayList list, TokenRefreshListener tokenRefreshListener) {
        return ((NativeAppInstallAdView) AuthHelpers.getElementOfType(list, 0, NativeAppInstallAdView.class)).getIconView();
    }
}
