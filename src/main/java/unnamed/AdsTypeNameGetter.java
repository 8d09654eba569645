/*
 * Casts the first list element to ad request parameters and returns its ads type name, ignoring
 * the listener.
 */
package unnamed;

import io.bidmachine.AdRequestParameters;

import java.util.ArrayList;

public final class AdsTypeNameGetter implements HeadlineInterface {
    @Override
    public final Object apply(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        return ((AdRequestParameters) arrayList.get(0)).getAdsType().getName();
    }
}
