package unnamed;

import com.google.protobuf.ByteString;

public final class SubByteString extends ArrayByteString {
    public final int length;
    public final int offset;

    public SubByteString(byte[] bytes, int start, int length) {
        super(bytes);
        ByteString.checkRange(start, start + length, bytes.length);
        this.offset = start;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int i = this.length;
        ByteString.checkIndex(index, i);
        return this.bytes[this.offset + index];
    }

    @Override
    public final void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int length) {
        System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, length);
    }

    @Override
    public final int offsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
