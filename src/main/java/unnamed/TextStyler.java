/*
 * Semantics block that sets a content description from text, a state description and progress info
 * from maxLines, and an action that covers the startStyle to endStyle range with both colour
 * states.
 */
package unnamed;

public final class TextStyler implements Transform2 {
    public final String text;
    public final int maxLines;
    public final byte startStyle;
    public final byte endStyle;
    public final MutableFlag startColor;
    public final MutableFlag endColor;

    /**
     * Both style ints are narrowed to bytes, so only their low 8 bits are kept, as signed values.
     */
    public TextStyler(String text2, int maxLines2, int startStyle, int endStyle, MutableFlag startColor2, MutableFlag endColor2) {
        this.text = text2;
        this.maxLines = maxLines2;
        this.startStyle = (byte) startStyle;
        this.endStyle = (byte) endStyle;
        this.startColor = startColor2;
        this.endColor = endColor2;
    }

    @Override
    public final Object invoke(Object semantics) {
        SemanticsReceiver receiver = (SemanticsReceiver) semantics;
        SemanticsProps.setContentDescription(receiver, this.text);
        int n = this.maxLines;
        // The state description is maxLines in decimal, so 3 becomes "3".
        SemanticsProps.setStateDescription(receiver, String.valueOf(n));
        Object unusedInfo = RangeInfo.INDETERMINATE;
        byte start = this.startStyle;
        byte end = this.endStyle;
        ValueRange range = new ValueRange(start, end);
        // steps counts the whole values strictly between the ends: start 1 and end 5 give 3.
        // Adjacent, equal or reversed ends give 0 or less, which is clamped to 0.
        int steps = end - start - 1;
        int clampedSteps = steps < 0 ? 0 : steps;
        // The progress info carries maxLines as the current value, the byte range and the clamped
        // step count.
        SemanticsProps.setProgress(receiver, new RangeInfo(n, range, clampedSteps));
        MutableFlag p = this.startColor;
        // The action receives the same byte ends as the range, plus both colour states.
        SemanticsProps.setActions(receiver, new StyleAction(start, end, p, this.endColor));
        return nk7.a;
    }
}
