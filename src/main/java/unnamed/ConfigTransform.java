/*
 * Maps one input to a new value using a stored float, and kind selects which of seven conversions
 * applies. Most branches return a modified copy of a style or state object. One branch returns a
 * Boolean range test instead.
 */
package unnamed;

public final class ConfigTransform implements Transform2 {
    /**
     * Values 0 to 5 pick explicit cases; any other value falls to the outline rounding branch.
     */
    public final byte kind;
    public final float value;

    public ConfigTransform(float value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        byte b = this.kind;
        float value = this.value;
        switch (b) {
            case 0: {
                final ShapeStyle shapeStyle = (ShapeStyle)p0;
                shapeStyle.getClass();
                // Cases 0 and 3 are identical, as are cases 1 and 4; each pair differs only in
                // which float slot of the copy receives value.
                return ShapeStyle.copyShape(shapeStyle, null, 0, this.value, 0.0f, false, 27);
            }
            case 1: {
                final ShapeStyle shapeStyle2 = (ShapeStyle)p0;
                shapeStyle2.getClass();
                return ShapeStyle.copyShape(shapeStyle2, null, 0, 0.0f, this.value, false, 23);
            }
            case 2: {
                final EditorUiState editorUiState = (EditorUiState)p0;
                editorUiState.getClass();
                final Fill session = editorUiState.session;
                // The fill is replaced only when the current session is a SolidFill; any other
                // fill returns the state unchanged.
                if ((session instanceof SolidFill ? ((SolidFill)session) : null) != null) {
                    return EditorUiState.copy(editorUiState, null, null, new SolidFill(value), null, false, false, false, null, null, 507);
                }
                return editorUiState;
            }
            case 3: {
                final ShapeStyle shapeStyle3 = (ShapeStyle)p0;
                shapeStyle3.getClass();
                return ShapeStyle.copyShape(shapeStyle3, null, 0, this.value, 0.0f, false, 27);
            }
            case 4: {
                final ShapeStyle shapeStyle4 = (ShapeStyle)p0;
                shapeStyle4.getClass();
                return ShapeStyle.copyShape(shapeStyle4, null, 0, 0.0f, this.value, false, 23);
            }
            case 5: {
                ((Float) p0).floatValue();
                // The input is only cast as a check; the test uses the stored value. For example,
                // 0.5 gives true, while 0.0, 1.0 and 1.5 give false.
                double n = value;
                return 0.0 <= n && n <= 1.0 && !ArrayUtils.contains(new Float[]{0.0f, 1.0f}, value);
            }
            default: {
                final Outline outline = (Outline)p0;
                outline.getClass();
                // Scales value by ten, rounds it through ComposeUtils2.round, then divides by ten,
                // so a whole-number rounding leaves one decimal step.
                return Outline.copyOutline(outline, null, 0, null, null, null, ComposeUtils2.round(value * 10.0f) / 10.0f, 31);
            }
        }
    }
}
