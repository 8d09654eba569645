package unnamed;

public final class MosaicPlan {
    public final int columns;
    public final int rows;
    public final float heroHeight;
    public final float tileHeight;
    public final float gap;

    public MosaicPlan(float f, float f2, float f3, int i, int i2) {
        this.columns = i;
        this.rows = i2;
        this.heroHeight = f;
        this.tileHeight = f2;
        this.gap = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MosaicPlan)) {
            return false;
        }
        MosaicPlan mosaicPlan = (MosaicPlan) obj;
        return this.columns == mosaicPlan.columns && this.rows == mosaicPlan.rows && Float.compare(this.heroHeight, mosaicPlan.heroHeight) == 0 && Float.compare(this.tileHeight, mosaicPlan.tileHeight) == 0 && Float.compare(this.gap, mosaicPlan.gap) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.gap) + IndentUtils.hashFloat(this.tileHeight, IndentUtils.hashFloat(this.heroHeight, IndentUtils.hashInt(this.rows, Integer.hashCode(this.columns) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbT = IndentUtils.startToString(this.columns, this.rows, "MosaicPlan(columns=", ", rows=", ", heroHeight=");
        IntMath.appendFloats(sbT, this.heroHeight, ", tileHeight=", this.tileHeight, ", gap=");
        return sbT.append(this.gap).append(")").toString();
    }
}
