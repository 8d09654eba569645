package unnamed;

import java.util.Iterator;

public final class LongInterval implements Iterable, ClosedInterval {
    public final long end;
    public final long start;

    public LongInterval(long start, long end) {
        this.start = start;
        if (start >= end) {
            this.end = end;
            return;
        }
        long j = end % 1;
        if (j < 0) {
            j += 1;
        }
        long j2 = start % 1;
        if (j2 < 0) {
            j2 += 1;
        }
        long j3 = (j - j2) % 1;
        this.end = end - (j3 < 0 ? j3 + 1 : j3);
    }

    public final Comparable getEndInclusive() {
        return Long.valueOf(this.end);
    }

    public final Comparable getStartInclusive() {
        return Long.valueOf(this.start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongInterval)) {
            return false;
        }
        if (isEmpty() && ((LongInterval) obj).isEmpty()) {
            return true;
        }
        LongInterval other = (LongInterval) obj;
        if (this.start != other.start || this.end != other.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        int i = Long.hashCode(this.start) * 31;
        return Long.hashCode(this.end) + i;
    }

    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new LongIntervalIterator(this.start, this.end);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
