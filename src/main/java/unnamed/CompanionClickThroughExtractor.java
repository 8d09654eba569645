/*
 * Returns the companionClickThrough of the list's first element, cast to VastCompanionScenario; an
 * empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class CompanionClickThroughExtractor implements AdValueProvider {
  @Override
  public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
    return ((VastCompanionScenario) arrayList.get(0)).companionClickThrough;
  }
}
