/*
 * Holds immutable options for an enhance step: a mode, an integer strength and a realistic flag,
 * which default to FULL, 2 and false. write$Self emits a field only when it differs from its
 * default or when output.e(serialDesc) returns true. The four-argument constructor fills any
 * skipped field from the same defaults, using a presence bitmask. Both sides must therefore agree
 * on the defaults and on the field indices 0 to 2.
 */
package unnamed;

import belrovo.photoenhancer.core.processing.FeatureOptions$Enhance$Companion;

@sd6
public final class EnhanceOptions implements ImageSpec {
    public static final int $stable = 0;
    public static final FeatureOptions$Enhance$Companion Companion = new FeatureOptions$Enhance$Companion();
    /**
     * Holds one entry per serialized field in index order; only the mode slot holds a serializer,
     * and write$Self reads it through getValue().
     */
    private static final uv3[] $childSerializers;
    private final EnhanceMode mode;
    private final int strength;
    private final boolean realistic;

    static {
        wz0 serializerFactory = new wz0((byte) 20);
        $childSerializers = new uv3[]{Coroutines2.S(kz3.PUBLICATION, serializerFactory), null, null};
    }

    public EnhanceOptions(EnhanceMode mode, int strength) {
        // Throws NullPointerException on a null mode, which hashCode later relies on.
        mode.getClass();
        this.mode = mode;
        this.strength = strength;
        // Only the bitmask constructor can produce realistic as true.
        this.realistic = false;
    }

    // Bit 0 of mask falls back to the FULL mode, bit 1 to strength 2.
    public EnhanceOptions(EnhanceMode mode, int strength, int mask) {
        // Example: mask 3 yields FULL with strength 2 whatever was passed, while mask 0 keeps both
        // arguments.
        this((mask & 1) != 0 ? EnhanceMode.FULL : mode, (mask & 2) != 0 ? 2 : strength);
    }

    public EnhanceMode getMode() {
        return mode;
    }

    public int getStrength() {
        return strength;
    }

    public boolean getRealistic() {
        return realistic;
    }

    public static final uv3[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(EnhanceOptions self, ty0 output, md6 serialDesc) {
        uv3[] $childSerializers = EnhanceOptions.$childSerializers;
        if (output.e(serialDesc) || self.mode != EnhanceMode.FULL) {
            output.k(serialDesc, 0, (gs3) $childSerializers[0].getValue(), self.mode);
        }

        if (output.e(serialDesc) || self.strength != 2) {
            output.A(1, self.strength, serialDesc);
        }

        if (output.e(serialDesc) || self.realistic) {
            output.j(serialDesc, 2, self.realistic);
        }
    }

    /**
     * Bits 0, 1 and 2 of ignoredSeen mark mode, strength and realistic as present, and a clear bit
     * takes the default. Example: 5 keeps mode and realistic from the arguments and sets strength
     * to 2.
     */
    public EnhanceOptions(int ignoredSeen, EnhanceMode mode, int strength, boolean realistic) {
        if ((ignoredSeen & 1) == 0) {
            this.mode = EnhanceMode.FULL;
        } else {
            this.mode = mode;
        }

        if ((ignoredSeen & 2) == 0) {
            this.strength = 2;
        } else {
            this.strength = strength;
        }

        if ((ignoredSeen & 4) == 0) {
            this.realistic = false;
        } else {
            this.realistic = realistic;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EnhanceOptions)) {
                return false;
            } else {
                EnhanceOptions other = (EnhanceOptions)obj;
                if (this.mode != other.mode) {
                    return false;
                } else if (this.strength != other.strength) {
                    return false;
                } else {
                    return this.realistic == other.realistic;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.mode.hashCode();
        result = result * 31 + this.strength;
        result = result * 31 + Boolean.hashCode(this.realistic);
        return result;
    }

    @Override
    public String toString() {
        return "Enhance(mode=" + this.mode + ", strength=" + this.strength + ", realistic=" + this.realistic + ")";
    }
}
