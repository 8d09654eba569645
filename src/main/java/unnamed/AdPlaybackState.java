/*
 * Holds per-group ad states, media items and durations, and derives a parallel array of media URIs
 * when constructed. findNextAdGroupIndex scans the state array forward from a given index.
 * Equality and hashing use the count, items, states and durations but not the derived URIs.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {
    public final int adGroupCount;
    public final int[] adStates;
    public final MediaItem[] mediaItems;
    public final long[] adDurationsUs;
    public final Uri[] uris;

    static {
        IntKeys.keysOf(0, 1, 2, 3, 4);
        MediaUtil.keyOf(5);
        MediaUtil.keyOf(6);
        MediaUtil.keyOf(7);
        MediaUtil.keyOf(8);
    }

    public AdPlaybackState(int adGroupCount, int[] adStates, MediaItem[] mediaItems, long[] adDurationsUs) {
        // States and media items must be parallel arrays of equal length; adDurationsUs is not
        // checked against them.
        Assertions.checkArgument(adStates.length == mediaItems.length);
        this.adGroupCount = adGroupCount;
        this.adStates = adStates;
        this.mediaItems = mediaItems;
        this.adDurationsUs = adDurationsUs;
        this.uris = new Uri[mediaItems.length];
        for (int i = 0; i < this.uris.length; ++i) {
            final MediaItem pf = mediaItems[i];
            Uri uri;
            if (pf == null) {
                uri = null;
            } else {
                // getClass() acts as a null check, so an item without a local configuration throws
                // here instead of giving a null URI.
                pf.localConfiguration.getClass();
                uri = pf.localConfiguration.uri;
            }
            this.uris[i] = uri;
        }
    }

    // First index after n whose state is 0 or 1, or the number of states if there is none.
    public final int findNextAdGroupIndex(final int n) {
        // Starting at n + 1 lets n = -1 search from index 0. Example: with states {2, 0, 3, 1} and
        // n = 2, index 3 is checked, its state 1 matches and 3 is returned; with n = 3 the loop
        // never runs and 4 is returned.
        int next = n + 1;
        while (next < this.adStates.length) {
            int state = this.adStates[next];
            if (state == 0 || state == 1) {
                break;
            }
            next++;
        }
        return next;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AdPlaybackState.class == o.getClass()) {
            final AdPlaybackState adPlaybackState = (AdPlaybackState) o;
            return this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.mediaItems, adPlaybackState.mediaItems) && Arrays.equals(this.adStates, adPlaybackState.adStates) && Arrays.equals(this.adDurationsUs, adPlaybackState.adDurationsUs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((Arrays.hashCode(this.mediaItems) + (this.adGroupCount * 31 - 1) * 961) * 31 + Arrays.hashCode(this.adStates)) * 31 + Arrays.hashCode(this.adDurationsUs)) * 961;
    }

    public static final int START_INDEX = 0;
}
