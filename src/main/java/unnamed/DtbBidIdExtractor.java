/*
 * Returns the bid id of the first DTBAdResponse in the list and never reads the context argument.
 * An empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbBidIdExtractor implements HeadlineInterface
{
    @Override
    public final Object getBidId2(ArrayList arrayList, CallContext demandResponseHeadline) {
        return ((DTBAdResponse) arrayList.get(0)).getBidId();
    }
}
