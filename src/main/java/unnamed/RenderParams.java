package unnamed;

import java.util.Arrays;

public final class RenderParams {
    public final ColorValue color;
    public final long duration;
    public final long endTime;
    public final float[] matrix;
    public final long offsetX;
    public final long offsetY;
    public final long startTime;

    public RenderParams(long startTime, long endTime, long offsetX, long offsetY, long duration, ColorValue colorValue, float[] matrix) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.duration = duration;
        this.matrix = matrix;
        this.color = colorValue;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameMatrix;
        if (this == obj) {
            return true;
        }
        if (obj == null || RenderParams.class != obj.getClass()) {
            return false;
        }
        RenderParams renderParams = (RenderParams) obj;
        if (this.startTime != renderParams.startTime || this.endTime != renderParams.endTime || this.duration != renderParams.duration) {
            return false;
        }
        if (!PackedValues.areEqual(this.offsetX, renderParams.offsetX)) {
            return false;
        }
        if (!PackedValues.areEqual(this.offsetY, renderParams.offsetY)) {
            return false;
        }
        float[] otherMatrix = renderParams.matrix;
        float[] ownMatrix = this.matrix;
        if (ownMatrix == null) {
            if (otherMatrix == null) {
                sameMatrix = true;
            } else {
                sameMatrix = false;
            }
        } else if (otherMatrix != null) {
            sameMatrix = ownMatrix.equals(otherMatrix);
        } else {
            sameMatrix = false;
        }
        if (sameMatrix && this.color == renderParams.color) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int matrixHash;
        int combineLong = IndentUtils.combineLong(IndentUtils.combineLong(IndentUtils.combineLong(IndentUtils.combineLong(Long.hashCode(this.startTime) * 31, this.endTime, 31), this.duration, 31), this.offsetX, 31), this.offsetY, 31);
        float[] fArr = this.matrix;
        if (fArr != null) {
            matrixHash = Arrays.hashCode(fArr);
        } else {
            matrixHash = 0;
        }
        int partial = (combineLong + matrixHash) * 31;
        return this.color.hashCode() + partial;
    }
}
