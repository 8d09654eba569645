package unnamed;

public final class InterpolatingSeekMap implements SeekMap {
    public final IndexTable indexTable;
    public final long durationUs;
    public final long dataStartPosition;
    public final long dataEndPosition;
    public final long timeStartUs;
    public final long timeEndUs;

    public InterpolatingSeekMap(IndexTable indexTable, long j, long j2, long j3, long j4, long j5) {
        this.indexTable = indexTable;
        this.durationUs = j;
        this.dataStartPosition = j2;
        this.dataEndPosition = j3;
        this.timeStartUs = j4;
        this.timeEndUs = j5;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        IndexTable indexTable = this.indexTable;
        long findPosition = indexTable.findPosition(j);
        long j2 = this.timeStartUs;
        long j3 = this.timeEndUs;
        long j4 = this.dataStartPosition;
        SeekPoint seekPoint = new SeekPoint(j, Interpolator.interpolate(findPosition, 0L, j4, this.dataEndPosition, j2, j3));
        return new SeekPoints(seekPoint, seekPoint);
    }
}
