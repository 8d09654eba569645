/*
 * Holds fixed limits for an accepted file: an optional type string, a minimum and maximum for
 * width and height, and a minimum and maximum size in bytes. With no arguments the limits are 100
 * to 1024 for width and height, 0 to 10,485,760 bytes (10 MiB), and no type. The mask constructor
 * and writeSelf work as a pair: writeSelf may leave out a value that equals its default, and the
 * mask constructor falls back to that same default for any value its mask does not mark. equals,
 * hashCode and toString all cover the same five fields.
 */
package unnamed;

import belrovo.photoenhancer.core.network.FileConstraint$Companion;

@SerializableModel
public final class FileConstraint {
    public static final int $stable = 0;
    public static final FileConstraint$Companion Companion = new FileConstraint$Companion();
    private final long maxFileSizeBytes;
    private final int maxWidthAndHeight;
    private final long minFileSizeBytes;
    private final int minWidthAndHeight;
    private final String type;

    public FileConstraint() {
        type = null;
        minWidthAndHeight = 100;
        maxWidthAndHeight = 1024;
        minFileSizeBytes = 0L;
        maxFileSizeBytes = 10_485_760L;
    }

    /**
     * Each bit of mask says whether the matching argument was supplied: 1 type, 2 minimum side, 4
     * maximum side, 8 minimum bytes, 16 maximum bytes. A clear bit ignores the argument and uses
     * the default. For example, mask 6 with sides 200 and 2048 gives type null, sides 200 to 2048,
     * and 0 to 10,485,760 bytes.
     */
    public FileConstraint(int mask, String typeValue, int minWidthAndHeight, int maxWidthAndHeight, long minFileSizeBytes, long maxFileSizeBytes) {
        type = (mask & 1) == 0 ? null : typeValue;
        if ((mask & 2) == 0) {
            this.minWidthAndHeight = 100;
        } else {
            this.minWidthAndHeight = minWidthAndHeight;
        }
        if ((mask & 4) == 0) {
            this.maxWidthAndHeight = 1024;
        } else {
            this.maxWidthAndHeight = maxWidthAndHeight;
        }
        if ((mask & 8) == 0) {
            this.minFileSizeBytes = 0L;
        } else {
            this.minFileSizeBytes = minFileSizeBytes;
        }
        if ((mask & 16) == 0) {
            this.maxFileSizeBytes = 10_485_760L;
        } else {
            this.maxFileSizeBytes = maxFileSizeBytes;
        }
    }

    // Writes only the values that differ from their defaults, unless the encoder asks for defaults too.
    public static final void writeSelf(FileConstraint self, StructureEncoder output, TypeDescriptor serialDescriptor) {
        // Element indexes 0 to 4 follow the order type, minimum side, maximum side, minimum bytes,
        // maximum bytes, and a reader must map them back the same way. An instance holding only
        // defaults writes nothing unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor) || self.type != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, TextSerializer.INSTANCE, self.type);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || self.minWidthAndHeight != 100) {
            output.encodeIntElement(1, self.minWidthAndHeight, serialDescriptor);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || self.maxWidthAndHeight != 1024) {
            output.encodeIntElement(2, self.maxWidthAndHeight, serialDescriptor);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || self.minFileSizeBytes != 0L) {
            output.encodeLongElement(serialDescriptor, 3, self.minFileSizeBytes);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || self.maxFileSizeBytes != 10_485_760L) {
            output.encodeLongElement(serialDescriptor, 4, self.maxFileSizeBytes);
        }
    }

    public final long getMaxFileSizeBytes() {
        return this.maxFileSizeBytes;
    }

    public final int getMaxWidthAndHeight() {
        return this.maxWidthAndHeight;
    }

    public final long getMinFileSizeBytes() {
        return this.minFileSizeBytes;
    }

    public final int getMinWidthAndHeight() {
        return this.minWidthAndHeight;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileConstraint)) {
            return false;
        }
        FileConstraint other = (FileConstraint) obj;
        // Type is compared null-aware through Equality, so two constraints that both have no type
        // match on this field.
        if (!Equality.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.minWidthAndHeight != other.minWidthAndHeight) {
            return false;
        }
        if (this.maxWidthAndHeight != other.maxWidthAndHeight) {
            return false;
        }
        if (this.minFileSizeBytes != other.minFileSizeBytes) {
            return false;
        }
        return this.maxFileSizeBytes == other.maxFileSizeBytes;
    }

    @Override
    public final int hashCode() {
        String typeValue = this.type;
        // A null type contributes 0. Each following field except the last is combined through
        // IndentUtils with 31 as the multiplier argument, and the hash of maxFileSizeBytes is
        // added at the end with no further multiplication.
        int result = (typeValue == null ? 0 : typeValue.hashCode()) * 31;
        result = IndentUtils.hashInt(this.minWidthAndHeight, result, 31);
        result = IndentUtils.hashLong(IndentUtils.hashInt(this.maxWidthAndHeight, result, 31), this.minFileSizeBytes, 31);
        return Long.hashCode(this.maxFileSizeBytes) + result;
    }

    @Override
    public final String toString() {
        String typeValue = this.type;
        int minWidthAndHeight = this.minWidthAndHeight;
        int maxWidthAndHeight = this.maxWidthAndHeight;
        long minFileSizeBytes = this.minFileSizeBytes;
        long maxFileSizeBytes = this.maxFileSizeBytes;
        return "FileConstraint(type=" + typeValue + ", minWidthAndHeight=" + minWidthAndHeight + ", maxWidthAndHeight=" + maxWidthAndHeight + ", minFileSizeBytes=" + minFileSizeBytes + ", maxFileSizeBytes=" + maxFileSizeBytes + ')';
    }
}
