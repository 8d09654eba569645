/*
 * Immutable record of one parsed MP4 track. It holds id, type, timescale, durations in
 * microseconds, media format, sample descriptions, NAL unit length field size and edit list
 * arrays. The constructor stores each argument as given, except one boolean that is derived from a
 * count.
 */
package unnamed;

/** A track in an MP4 file. */
public final class Mp4Track
{
    public final int id;
    public final int type;
    public final long timescale;
    public final long durationUs;
    public final long movieDurationUs;
    public final androidx.media3.common.b format;
    public final boolean hasBFrames;
    public final SampleDescriptionBox[] sampleDescriptions;
    public final int nalUnitLengthFieldLength;
    public final long[] editListDurationsUs;
    public final long[] editListMediaTimesUs;

    public Mp4Track(
            int id,
            int type,
            long timescale,
            long durationUs,
            long movieDurationUs,
            androidx.media3.common.b format,
            int trackEncryptionBoxCount,
            SampleDescriptionBox[] sampleDescriptionBoxes,
            int nalUnitLengthFieldLength,
            long[] editListDurationsUs,
            long[] editListMediaTimesUs)
    {
        this.id = id;
        this.type = type;
        this.timescale = timescale;
        this.durationUs = durationUs;
        this.movieDurationUs = movieDurationUs;
        this.format = format;
        // Any non-zero count gives true; for example 2 gives true and 0 gives false.
        this.hasBFrames = trackEncryptionBoxCount != 0;
        // The arrays are stored by reference, so later changes by the caller show through these
        // fields.
        this.sampleDescriptions = sampleDescriptionBoxes;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.editListDurationsUs = editListDurationsUs;
        this.editListMediaTimesUs = editListMediaTimesUs;
    }
}
