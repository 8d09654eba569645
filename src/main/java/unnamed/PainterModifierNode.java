package unnamed;

public final class PainterModifierNode extends ModifierNode implements LayoutModifier, DrawModifier {

    public Painter painter;

    public boolean sizeToIntrinsics;

    public AlignmentSpec alignment;

    public ScaleStrategy contentScale;

    public float alpha;

    public ColorFilterSpec colorFilter;

    public static boolean isHeightFinite(long j) {
        return !PackedSizes.equalsPacked(j, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 0xffffffffL))) & 0x7fffffff) < 2139095040;
    }

    public static boolean isWidthFinite(long j) {
        return !PackedSizes.equalsPacked(j, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (isSizeToIntrinsicsActive()) {
            long j = measureConstraints(ConstraintsFactory.create(0, i, 0, 0, 13));
            int height = measurable.minIntrinsicHeight(i);
            return Math.max(Constraints.minHeight(j), height);
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (isSizeToIntrinsicsActive()) {
            long j = measureConstraints(ConstraintsFactory.create(0, 0, 0, i, 7));
            int width = measurable.minIntrinsicWidth(i);
            return Math.max(Constraints.minWidth(j), width);
        }
        return measurable.minIntrinsicWidth(i);
    }

    public final boolean isSizeToIntrinsicsActive() {
        return this.sizeToIntrinsics && painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long measureConstraints(long j) {
        boolean boundedConstraints = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
        boolean fixedConstraints = Constraints.hasFixedWidth(j) && Constraints.hasFixedHeight(j);
        if (!isSizeToIntrinsicsActive() && boundedConstraints || fixedConstraints) {
            return Constraints.copy(j, Constraints.maxWidth(j), 0, Constraints.maxHeight(j), 0, 10);
        }
        long intrinsic = painter.getIntrinsicSize();
        int intrinsicWidth = isWidthFinite(intrinsic) ? Math.round(Float.intBitsToFloat((int) (intrinsic >> 32))) : Constraints.minWidth(j);
        int intrinsicHeight = isHeightFinite(intrinsic) ? Math.round(Float.intBitsToFloat((int) (intrinsic & 0xffffffffL))) : Constraints.minHeight(j);
        int width = ConstraintsFactory.constrainWidth(intrinsicWidth, j);
        int height = ConstraintsFactory.constrainHeight(intrinsicHeight, j);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        if (isSizeToIntrinsicsActive()) {
            float srcWidth = !isWidthFinite(painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (size >> 32))
                    : Float.intBitsToFloat((int) (painter.getIntrinsicSize() >> 32));
            float srcHeight = !isHeightFinite(painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (size & 0xffffffffL))
                    : Float.intBitsToFloat((int) (painter.getIntrinsicSize() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            if (Float.intBitsToFloat((int) (size >> 32)) == 0.0f || Float.intBitsToFloat((int) (size & 0xffffffffL)) == 0.0f) {
                size = 0L;
            } else {
                size = SizeMath.times(srcSize, contentScale.computeScaleFactor(srcSize, size));
            }
        }
        return Constraints.copy(j, ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (size >> 32))), j), 0,
                ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))), j), 0, 10);
    }

    @Override
    public final MeasureResult measure(Resolver resolver, Measurable measurable, long j) {
        MeasuredContent content = measurable.measure(measureConstraints(j));
        int width = content.width;
        int height = content.height;
        PlacementBlock block = new PlacementBlock(content, (byte) 5);
        return resolver.resolve(width, height, AlignmentLinesMap.EMPTY, block);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (isSizeToIntrinsicsActive()) {
            long j = measureConstraints(ConstraintsFactory.create(0, 0, 0, i, 7));
            int width = measurable.maxIntrinsicWidth(i);
            return Math.max(Constraints.minWidth(j), width);
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (isSizeToIntrinsicsActive()) {
            long j = measureConstraints(ConstraintsFactory.create(0, i, 0, 0, 13));
            int height = measurable.maxIntrinsicHeight(i);
            return Math.max(Constraints.minHeight(j), height);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        CanvasScope canvas = drawScope.delegate;
        long intrinsic = this.painter.getIntrinsicSize();
        float srcWidth = isWidthFinite(intrinsic) ? Float.intBitsToFloat((int) (intrinsic >> 32)) : Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float srcHeight = isHeightFinite(intrinsic) ? Float.intBitsToFloat((int) (intrinsic & 0xffffffffL))
                : Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
        long scaledSize;
        if (Float.intBitsToFloat((int) (canvas.getSize() >> 32)) == 0.0f
                || Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = SizeMath.times(srcSize, contentScale.computeScaleFactor(srcSize, canvas.getSize()));
        }
        long offset = this.alignment.align((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL))) & 0xffffffffL, drawScope.getLayoutDirection());
        float xOffset = (int) (offset >> 32);
        float yOffset = (int) (offset & 0xffffffffL);
        ((TypedHolder) canvas.drawContext.transform).translate(xOffset, yOffset);
        try {
            this.painter.draw(drawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((TypedHolder) canvas.drawContext.transform).translate(-xOffset, -yOffset);
        }
        drawScope.drawContent();
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }
}
