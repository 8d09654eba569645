package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class AppInstallMediaViewProvider implements AdValueProvider {
    @Override
    public final Object provide(ArrayList views, TokenRefreshListener listener) {
        return ((NativeAppInstallAdView) AuthHelpers.getElementOfType(views, 0, NativeAppInstallAdView.class)).getMediaView();
    }
}
