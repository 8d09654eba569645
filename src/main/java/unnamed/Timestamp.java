/*
 * Holds a single long time value, with equality and hashing on that value alone. Class
 * initialization builds one instance from a fresh builder and calls PlatformUtil.toBundleKey for 0
 * through 6, discarding every result.
 */
package unnamed;

public class Timestamp {
    public final long timeUs;

    static {
        new Timestamp(new TimestampBuilder());
        PlatformUtil.toBundleKey(0);
        PlatformUtil.toBundleKey(1);
        PlatformUtil.toBundleKey(2);
        PlatformUtil.toBundleKey(3);
        PlatformUtil.toBundleKey(4);
        PlatformUtil.toBundleKey(5);
        PlatformUtil.toBundleKey(6);
    }

    public Timestamp(TimestampBuilder builder) {
        // getClass makes a null builder throw NullPointerException before the field is read.
        builder.getClass();
        int sdkInt = PlatformUtil.sdkInt;
        this.timeUs = builder.timeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else {
            // For null or a non-Timestamp, z stays false, so the cast below is reached only for
            // Timestamps.
            z = obj instanceof Timestamp;
        }
        if (z && this.timeUs == ((Timestamp) obj).timeUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.timeUs;
        // Folds the high and low 32 bits together and scales the result; for example, a timeUs of
        // 1 gives 1 * 29791 = 29791.
        return (int) (j ^ (j >>> 32)) * 29791;
    }
}
