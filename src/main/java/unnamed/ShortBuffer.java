package unnamed;

import java.util.Arrays;

public final class ShortBuffer extends ArrayBuilderBase {
    public short[] samples;
    public int size;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.samples, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] current = this.samples;
        if (current.length < i) {
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            this.samples = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
