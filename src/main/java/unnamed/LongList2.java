/*
 * A growable long array with a separate count: values can be longer than size, and only the first
 * size entries count.
 */
package unnamed;

import java.util.Arrays;

public final class LongList2 extends ArrayBase {
    public int size;
    public long[] values;

    @Override // unnamed.ArrayBase
    public final Object toArray() {
        // Copies only the used part, so spare capacity never shows.
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.ArrayBase
    public final void ensureCapacity(int i) {
        long[] jArr = this.values;
        // Grows to at least double the length, so one-by-one growth stays amortised: with length
        // 4, asking for 5 gives 8, and asking for 20 gives 20.
        if (jArr.length < i) {
            int length = jArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(jArr, i);
        }
    }

    @Override // unnamed.ArrayBase
    public final int size() {
        return this.size;
    }
}
