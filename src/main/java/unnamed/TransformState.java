package unnamed;

public final class TransformState {
    public final MutableFlag offsetState = androidx.compose.runtime.e.e(new OffsetValue(0L));
    public final MutableFloatState scaleState = androidx.compose.runtime.e.a(1.0f);
    public final MutableFlag panState = androidx.compose.runtime.e.e(new TimeParams(0L));
    public final MutableFlag boundsState = androidx.compose.runtime.e.e(SizeValue.EMPTY_BOUNDS);

    public final long halfSize() {
        float halfWidth = Float.intBitsToFloat((int) (getSize() >> 32)) / 2.0f;
        float halfHeight = Float.intBitsToFloat((int) (getSize() & 4294967295L)) / 2.0f;
        return (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 4294967295L;
    }

    public final Vec2 getTransform() {
        Vec2 base = Vec2.DEFAULT;
        float floatBitDependent = Float.intBitsToFloat((int) (halfSize() >> 32));
        float x = Float.intBitsToFloat((int) (((TimeParams) ((SnapshotState) this.panState).getValue()).packedValue >> 32)) + floatBitDependent;
        float floatBitIndependent = Float.intBitsToFloat((int) (halfSize() & 4294967295L));
        Vec2 v = Permission.translation(x, Float.intBitsToFloat((int) (((TimeParams) ((SnapshotState) this.panState).getValue()).packedValue & 0xFFFFFFFFL)) + floatBitIndependent);
        float value = this.scaleState.getValue();
        return v.times(Permission.scaling(value, value)).times(Permission.translation(-Float.intBitsToFloat((int) (halfSize() >> 32)), -Float.intBitsToFloat((int) (halfSize() & 4294967295L))));
    }

    public final long getSize() {
        return ((OffsetValue) ((SnapshotState) this.offsetState).getValue()).packedValue;
    }

    public final void applyZoom(long centroid, long panChange, float zoomChange) {
        float s = MathUtil.clamp(this.scaleState.getValue() * zoomChange, 1.0f, 5.0f);
        float f = s / this.scaleState.getValue();
        long fromCenter = TimeParams.subtract(centroid, halfSize());
        long relative = TimeParams.subtract(fromCenter, ((TimeParams) ((SnapshotState) this.panState).getValue()).packedValue);
        long newPan = TimeParams.add(TimeParams.subtract(TimeParams.add(((TimeParams) ((SnapshotState) this.panState).getValue()).packedValue, relative), TimeParams.scale(f, relative)), panChange);
        SizeValue sizeValue = (SizeValue) ((SnapshotState) this.boundsState).getValue();
        float max = Math.max(0.0f, (sizeValue.right - sizeValue.left) * (s - 1.0f) / 2.0f);
        SizeValue verticalBounds = (SizeValue) ((SnapshotState) this.boundsState).getValue();
        float maxY = Math.max(0.0f, (verticalBounds.bottom - verticalBounds.top) * (s - 1.0f) / 2.0f);
        float clampedX = MathUtil.clamp(Float.intBitsToFloat((int) (newPan >> 32)), -max, max);
        float clampedY = MathUtil.clamp(Float.intBitsToFloat((int) (newPan & 4294967295L)), -maxY, maxY);
        TimeParams z = new TimeParams((long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 4294967295L);
        ((SnapshotState) this.panState).setValue(z);
        this.scaleState.setValue(s);
        if (this.scaleState.getValue() <= 1.01f) {
            TimeParams reset = new TimeParams(0L);
            ((SnapshotState) this.panState).setValue(reset);
        }
    }
}
