package unnamed;

import java.util.Arrays;

public final class LongList {
    public int size;
    public final byte kind;
    public long[] values;

    public LongList(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.values = new long[32];
                break;
            default:
                this.values = new long[32];
                break;
        }
    }

    public final void add(long value) {
        switch (this.kind) {
            case 0:
                int i = this.size;
                long[] jArr = this.values;
                if (i == jArr.length) {
                    long[] grown = Arrays.copyOf(jArr, i * 2);
                    this.values = grown;
                    jArr = grown;
                }
                int i2 = this.size;
                this.size = i2 + 1;
                jArr[i2] = value;
                return;
            default:
                int i3 = this.size;
                long[] jArr2 = this.values;
                if (i3 == jArr2.length) {
                    long[] grown2 = Arrays.copyOf(jArr2, i3 * 2);
                    this.values = grown2;
                    jArr2 = grown2;
                }
                int i4 = this.size;
                this.size = i4 + 1;
                jArr2[i4] = value;
                return;
        }
    }

    public final long get(int i) {
        switch (this.kind) {
            case 0:
                if (i >= 0 && i < this.size) {
                    return this.values[i];
                }
                StringBuilder builder = IndentUtils.newMessage(i, "Invalid index ", ", size is ");
                IndexMessages.appendSize(this.size, builder);
                return 0L;
            default:
                if (i >= 0 && i < this.size) {
                    return this.values[i];
                }
                StringBuilder builder2 = IndentUtils.newMessage(i, "Invalid index ", ", size is ");
                IndexMessages.appendSize(this.size, builder2);
                return 0L;
        }
    }
}
