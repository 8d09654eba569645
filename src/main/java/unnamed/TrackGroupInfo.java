/*
 * Immutable holder for the track types, track groups, support levels and group indices passed in,
 * plus an unassigned group.
 */
package unnamed;

public final class TrackGroupInfo {
    public final int[] trackTypes;
    public final TrackGroupSet[] trackGroups;
    public final int[][][] trackSupport;
    public final int[] groupIndices;
    public final TrackGroupSet unassignedGroup;
    public final int length;

    public TrackGroupInfo(int[] trackTypes, TrackGroupSet[] trackGroups, int[] groupIndices, int[][][] trackSupport, TrackGroupSet unassignedGroup) {
        this.trackTypes = trackTypes;
        this.trackGroups = trackGroups;
        this.trackSupport = trackSupport;
        this.groupIndices = groupIndices;
        this.unassignedGroup = unassignedGroup;
        // length counts trackTypes only. The arrays are stored as given, not copied.
        this.length = trackTypes.length;
    }
}
