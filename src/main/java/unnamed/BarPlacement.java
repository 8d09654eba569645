package unnamed;

public final class BarPlacement {
    public final int x;
    public final int y;

    public BarPlacement(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    public static BarPlacement withY(BarPlacement barPlacement, int i) {
        return new BarPlacement(barPlacement.x, i);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarPlacement)) {
            return false;
        }
        BarPlacement barPlacement = (BarPlacement) obj;
        return this.x == barPlacement.x && this.y == barPlacement.y;
    }

    public int hashCode() {
        return (Integer.hashCode(this.x) * 31) + Integer.hashCode(this.y);
    }

    public String toString() {
        return ObjectHelpers.formatPair(this.x, this.y, "BarPlacement(x=", ", y=", ")");
    }

    public final IntBounds toRectOffset(int i, int i2) {
        int i3 = this.x;
        return new IntBounds(i3, this.y, i3 + i, i2 + this.y);
    }
}
