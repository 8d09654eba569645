/*
 * Returns the creative id of the first impression in the list.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionCreativeIdExtractor implements AdValueProvider {
  @Override
  public final Object provide(ArrayList impressions, TokenRefreshListener tokenListener) {
    // Only index 0 is read; an empty list throws IndexOutOfBoundsException.
    return ((ImpressionData) impressions.get(0)).getCreativeId();
  }
}
