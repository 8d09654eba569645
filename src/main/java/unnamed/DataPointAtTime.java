/*
 * Mutable holder that pairs a long timestamp with a float reading, and compares equal only when
 * both fields match.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof DataPointAtTime)) return false;
        DataPointAtTime that = (DataPointAtTime)other;
        if(this.time != that.time) return false;
        // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.dataPoint, that.dataPoint) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
    }
}
