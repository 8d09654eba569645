package unnamed;

public final class ShapeFactory implements ShapeProvider {
    public static final ShapeFactory INSTANCE = new ShapeFactory();

    @Override
    public final ResultUtils createOutline(long size, TextDirection textDirection, DensityScope density) {
        float textExtraHeight = density.toPx(30.0f);
        return new WrappedValue(new RectBounds(0.0f, -textExtraHeight, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL)) + textExtraHeight));
    }
}
