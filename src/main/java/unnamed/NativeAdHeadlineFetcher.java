/*
 * Gets a NativeAppInstallAdView out of the list through getElementOfType with index 0 and returns
 * its headline view. The listener argument is not used.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAdHeadlineFetcher implements HeadlineInterface {
   @Override
   public final Object getHeadline(ArrayList list, TokenRefreshListener listener) {
      return ((NativeAppInstallAdView)AuthHelpers.getElementOfType(list, 0, NativeAppInstallAdView.class)).getHeadlineView();
   }
}
