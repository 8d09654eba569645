package unnamed;

public final class CutType {
    public static final CutType DEFAULT = new CutType(0);
    public static final CutType JUMP_CUT = new CutType(1);
    public final boolean jumpCut;

    public CutType(int value) {
        this.jumpCut = value != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CutType) {
                boolean other = ((CutType) obj).jumpCut;
                if (this.jumpCut == other) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.jumpCut ? 1 : 0) * 31;
    }

    @Override
    public String toString() {
        int value = this.jumpCut ? 1 : 0;
        if (value != 0) {
            if (value != 1) {
                return StringHelper.prefix(value, "Unknown value: ");
            }
            return "JUMP_CUT";
        }
        return "DEFAULT";
    }
}
