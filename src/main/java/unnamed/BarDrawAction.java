package unnamed;

public final class BarDrawAction implements Transform2 {
    public final Callback2 scaleSource;
    public final float startOffset;
    public final float barHeight;
    public final long barColor;
    public final Brush trackBrush;
    public final Brush fillBrush;
    public final long fillOffset;

    public BarDrawAction(Callback2 scaleSource, float startOffset, float barHeight, long barColor, Brush trackBrush, Brush fillBrush, long fillOffset) {
        this.scaleSource = scaleSource;
        this.startOffset = startOffset;
        this.barHeight = barHeight;
        this.barColor = barColor;
        this.trackBrush = trackBrush;
        this.fillBrush = fillBrush;
        this.fillOffset = fillOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        Brush fillBrush = this.fillBrush;
        long fillOffset = this.fillOffset;
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // the height is stored in the low 32 bits of the packed size
        float height = Float.intBitsToFloat((int) (drawScope.getSizePacked() & 0xffffffffL));
        float barY = ((Number) this.scaleSource.invoke()).floatValue() * height;
        float translation = barY - this.startOffset;
        ((DrawTransform) drawScope.getDrawContext().transform).translate(0.0f, translation);
        try {
            DrawScope.drawBrushRect(drawScope, fillBrush, 0L, fillOffset, 0.0f, null, 0, 122);
        } finally {
            ((DrawTransform) drawScope.getDrawContext().transform).translate(-0.0f, -translation);
        }
        long color = ColorDefaults.DEFAULT;
        float lineTop = barY - this.barHeight / 2.0f;
        DrawScope.drawColorRect(drawScope, color, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL, this.barColor, 0.0f,
                null, null, 120);
        DrawScope.drawBrushRect(drawScope, this.trackBrush, 0L, 0L, 0.0f, null, 6, 62);
        return Unit.INSTANCE;
    }
}
