/*
 * Fixed cue list exposed as both a cue source and an event timeline, with behavior picked by mode.
 * In mode 1 there is a single event at time 0 and cues appear only from time 0 on; any other mode
 * returns the cues at every time and reports no next event.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueListSubtitle implements CueSource, EventSource {
    public final byte mode;
    public final List cues;

    public CueListSubtitle(List list, byte b) {
        this.mode = b;
        this.cues = list;
    }

    @Override // unnamed.CueSource
    public List getCues(long j) {
        switch (this.mode) {
            case 1:
                // For example, getCues(-5) gives an empty list and getCues(0) the full list.
                return j >= 0 ? this.cues : Collections.EMPTY_LIST;
            default:
                return this.cues;
        }
    }

    @Override // unnamed.EventSource
    public long getEventTime(int i) {
        switch (this.mode) {
            case 1:
                Checks.checkArgument(i == 0);
                return 0L;
            default:
                return 0;
        }
    }

    @Override // unnamed.EventSource
    public int getEventTimeCount() {
        switch (this.mode) {
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override // unnamed.EventSource
    public int getNextEventTimeIndex(long j) {
        switch (this.mode) {
            case 1:
                // A negative time such as -1 points to event 0; from 0 on there is no later event.
                return j < 0 ? 0 : -1;
            default:
                return -1;
        }
    }
}
