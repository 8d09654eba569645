package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int memoizedSize = -1;
    public int count;
    public boolean mutable;
    public Object[] objects;
    public int[] tags;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public final void ensureCapacity(int minCapacity) {
        int[] iArr = this.tags;
        if (minCapacity > iArr.length) {
            int size = this.count;
            int grown = size / 2 + size;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(iArr, minCapacity);
            this.objects = Arrays.copyOf(this.objects, minCapacity);
        }
    }

    public final int getSerializedSize() {
        int result = this.memoizedSize;
        if (result != -1) {
            return result;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.count; i2++) {
            int tag = this.tags[i2];
            // The low three bits hold the wire type, the rest the field number.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int computeBytesSize;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType == 5) {
                                ((Integer) this.objects[i2]).intValue();
                                computeBytesSize = CodedOutputStream.computeTagSize(fieldNumber) + 4;
                            } else {
                                ThrowHelper.throwException(ProtocolExceptions.invalidWireType());
                                return 0;
                            }
                        } else {
                            computeBytesSize = CodedOutputStream.computeTagSize(fieldNumber) * 2 + ((UnknownFieldSet) this.objects[i2]).getSerializedSize();
                        }
                    } else {
                        computeBytesSize = CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) this.objects[i2]);
                    }
                } else {
                    ((Long) this.objects[i2]).longValue();
                    computeBytesSize = CodedOutputStream.computeTagSize(fieldNumber) + 8;
                }
            } else {
                long longValue2 = ((Long) this.objects[i2]).longValue();
                computeBytesSize = CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeVarInt64Size(longValue2);
            }
            i += computeBytesSize;
        }
        this.memoizedSize = i;
        return i;
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i = this.count;
            iArr[i] = tag;
            this.objects[i] = value;
            this.count = i + 1;
            return;
        }
        Logger2.error();
    }

    public final void write(TypedHolder typedHolder) {
        int i = 0;
        if (this.count != 0) {
            typedHolder.getClass();
            CodedOutputStream codedOutputStream = (CodedOutputStream) typedHolder.value;
            while (i < this.count) {
                int tag = this.tags[i];
                Object obj = this.objects[i];
                int tagFieldNumber = tag >>> 3;
                int tagWireType = tag & 7;
                if (tagWireType == 0) {
                    codedOutputStream.writeUInt64(tagFieldNumber, (Long) obj);
                } else if (tagWireType != 1) {
                    if (tagWireType == 2) {
                        codedOutputStream.writeBytes(tagFieldNumber, (ByteString) obj);
                    } else if (tagWireType == 3) {
                        codedOutputStream.writeTag(tagFieldNumber, 3);
                        ((UnknownFieldSet) obj).write(typedHolder);
                        codedOutputStream.writeTag(tagFieldNumber, 4);
                    } else if (tagWireType == 5) {
                        codedOutputStream.writeFixed32(tagFieldNumber, (Integer) obj);
                    } else {
                        Failures.rethrow(ProtocolExceptions.invalidWireType());
                        return;
                    }
                } else {
                    codedOutputStream.writeFixed64(tagFieldNumber, (Long) obj);
                }
                i++;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i = this.count;
        if (i == unknownFieldSet.count) {
            int[] iArr = this.tags;
            int[] iArr2 = unknownFieldSet.tags;
            for (int i2 = 0; i2 < i; i2++) {
                if (iArr[i2] != iArr2[i2]) {
                    return false;
                }
            }
            Object[] objArr = this.objects;
            Object[] objArr2 = unknownFieldSet.objects;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                if (!objArr[i4].equals(objArr2[i4])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (this.count + 527) * 31;
        int[] iArr = this.tags;
        int i2 = 17;
        for (int i3 = 0; i3 < this.count; i3++) {
            i2 = (i2 * 31) + iArr[i3];
        }
        i = (i + i2) * 31;
        Object[] objArr = this.objects;
        int i4 = this.count;
        int i6 = 17;
        for (int i5 = 0; i5 < i4; i5++) {
            i6 = (i6 * 31) + objArr[i5].hashCode();
        }
        return i + i6;
    }
}
