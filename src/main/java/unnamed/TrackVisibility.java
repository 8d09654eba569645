/*
 * Answers whether the first track matching a given time is visible, scanning the holder's tracks
 * in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackVisibility {

    public final TrackHolder trackHolder;
    public final TrackClock clock;
    public boolean flagged;

    public TrackVisibility(TrackClock clock, TrackHolder trackHolder) {
        this.clock = clock;
        this.trackHolder = trackHolder;
    }

    public final boolean isVisibleAt(long timeMs) {
        // The tracks are cast to ArrayList, so any other list type throws ClassCastException.
        ArrayList allTracks = (ArrayList) this.trackHolder.tracks;
        int size = allTracks.size();
        int i = 0;
        Track findTrackAtTime;
        while (true) {
            boolean isAtTime;
            if (i >= size) {
                findTrackAtTime = null;
            } else {
                findTrackAtTime = (Track) allTracks.get(i);
                Track track = findTrackAtTime;
                // The scan stops at the first track for which du4.b accepts its time, and later
                // matches are ignored.
                isAtTime = du4.b(track.time, timeMs);
                if (!isAtTime) {
                    i++;
                    continue;
                }
            }
            break;
        }
        // An empty list or no matching track yields false.
        boolean isVisible = findTrackAtTime != null ? findTrackAtTime.visible : false;
        return isVisible;
    }

}
