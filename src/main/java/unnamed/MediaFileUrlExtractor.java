/*
 * Returns the URL of the first MediaFile in the list and ignores the context. An empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.yandex.mobile.ads.video.playback.model.MediaFile;

import java.util.ArrayList;

public final class MediaFileUrlExtractor implements HeadlineInterface {

    @Override // unnamed.HeadlineInterface
    public final Object extract(ArrayList list, ExtractionContext context) {
        return ((MediaFile) list.get(0)).getUrl();
    }
}
