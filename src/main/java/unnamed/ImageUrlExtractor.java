/*
 * Supplies an image URL by reading it from the first ad response in the list.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ImageUrlExtractor implements HeadlineInterface {
    @Override
    public final Object extractImageUrl(ArrayList adResponseList, TokenRefreshListener listener) {
        // Only index 0 is read and the listener is unused. An empty list throws
        // IndexOutOfBoundsException.
        return ((AdResponse) adResponseList.get(0)).getImageUrl();
    }
}
