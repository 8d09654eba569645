package unnamed;

public abstract class SliderDefaults {

    public static final HorizontalAlignment ALIGNMENT = DensityConstants.CENTER_HORIZONTALLY;

    public static final byte ITEM_LIMIT;

    public static final float HORIZONTAL_PADDING;

    public static final float VERTICAL_PADDING;

    public static final float MIN_HEIGHT;

    public static final float BORDER_WIDTH;

    public static final float SPACING;

    public static final long FONT_SIZE;

    public static final WeightPreset FONT_WEIGHT;

    public static final long LINE_HEIGHT;

    public static final long LETTER_SPACING;

    static {
        ITEM_LIMIT = 5;
        HORIZONTAL_PADDING = 12.0F;
        VERTICAL_PADDING = 8.0F;
        MIN_HEIGHT = 24.0F;
        BORDER_WIDTH = 1.0F;
        SPACING = 8.0F;
        FONT_SIZE = DoubleHelper.fromInt(14);
        FONT_WEIGHT = WeightPreset.STANDARD;
        LINE_HEIGHT = DoubleHelper.fromInt(20);
        LETTER_SPACING = DoubleHelper.pack(0.1F, 4294967296L);
    }
}
