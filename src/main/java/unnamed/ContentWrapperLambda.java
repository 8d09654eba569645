/*
 * Renders one section row as a four-argument callback: it casts its inputs to a content scope, a
 * viewport, a composer and an Integer of flags, and adds a change bit to those flags. Unless the
 * composer says to skip, it calls animatedVisibility with theme.visible and enter and exit
 * transitions. It then arranges a leading slot built from palette beside a text block built from
 * the captured strings, index and sizing.
 */
package unnamed;

public final class ContentWrapperLambda implements FourArgFunction {

    public final SectionState theme;
    public final ComposableContent palette;
    public final String title;
    public final int index;
    public final String subtitle;
    public final String description;
    public final String label;
    public final TextStyleBuilder sizing;

    public ContentWrapperLambda(SectionState theme, ComposableContent palette, String title, int index,
                                String subtitle, String description, String label,
                                TextStyleBuilder sizing) {
        this.theme = theme;
        this.palette = palette;
        this.title = title;
        this.index = index;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.sizing = sizing;
    }

    @Override
    public final Object invoke(Object input, Object viewportInput, Object composerInput, Object flagsInput) {
        ContentScope scope = (ContentScope) input;
        ViewportConfig viewport = (ViewportConfig) viewportInput;
        Composer composer = (Composer) composerInput;
        int intValue = (Integer) flagsInput;

        // Both getClass calls only force a NullPointerException when scope or viewport is null;
        // their results are discarded.
        scope.getClass();
        viewport.getClass();

        // When neither bit 2 nor bit 4 is set, exactly one is added from composer.changed(scope):
        // 4 if it reports a change, else 2. E.g. flags 0 with an unchanged scope become 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }

        int skipBit = intValue & 1;
        // shouldRun is false only when the bits under mask 0x83 equal exactly 130, so flags 130
        // give false while 131 or 2 give true.
        boolean shouldRun = (intValue & 0x83) != 130;

        if (composer.shouldExecute(skipBit, shouldRun)) {
            // Only the low four bits of the flags (intValue & 14 keeps bits 2, 4 and 8) are merged
            // into the fixed constant passed on.
            FlowUtilsKt.animatedVisibility(scope, this.theme.visible, null, Transitions.enter(null, 3), Transitions.exit(null, 3), null, composer, (intValue & 14) | 0x186c00);

            // Each slot is wrapped by rememberLambda under its own fixed key. The text block gets
            // the title, index, subtitle, description, label and sizing captured at construction.
            // The modifier gives the row weight 1 in the scope, then full width.
            MathUtil.arrange(
                    SharedHelpers.rememberLambda(1870857336, new LeadingContent(this.palette, (byte) 1), composer),
                    SharedHelpers.rememberLambda(-1978572649, new TextBlockContent(title, index, subtitle, description, label, sizing), composer),
                    PaddingHelper.fillWidth(ContentScope.weight(scope, 1.0f), 1.0f), composer, 432);
        } else {
            // When shouldExecute returns false nothing is emitted here and the composer jumps to
            // the end of the current group.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
