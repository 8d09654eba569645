/*
 * Replays one of two composables with its captured arguments, chosen by kind and run on the
 * supplied composer. Bit 1 is forced into the stored flags first.
 */
package unnamed;

public final class SwitchableLambda implements SuspendFunction2 {
    /**
     * Zero calls colorSection; any other value calls MaskBrushItem.
     */
    public final byte kind;
    public final int index;
    public final Transform2 transform;
    public final LayoutBounds modifier;
    public final boolean enabled;
    public final short argShort;
    public final byte argByte;

    public SwitchableLambda(int index, Transform2 transform, LayoutBounds modifier, boolean enabled, int argShort, int argByte, byte kind) {
        this.kind = kind;
        this.index = index;
        this.transform = transform;
        this.modifier = modifier;
        this.enabled = enabled;
        // Narrowing keeps only the low bits, so an argShort of 70000 becomes 4464 and an argByte
        // of 300 becomes 44.
        this.argShort = (short)argShort;
        this.argByte = (byte)argByte;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte k = this.kind;
        Unit u = Unit.INSTANCE;
        short s = this.argShort;
        switch (k) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // For example, stored flags 6 become 7 before updateChangedFlags.
                int changed = ChangedFlags.updateChangedFlags(s | 1);
                ColorPickerKt.colorSection(this.index, this.transform, this.modifier, this.enabled, composer, changed, this.argByte);
                return u;
            default:
                composer = (Composer) p0;
                ((Integer) p1).getClass();
                changed = ChangedFlags.updateChangedFlags(s | 1);
                MaskEditorComposables.MaskBrushItem(this.index, this.transform, this.modifier, this.enabled, composer, changed, this.argByte);
                return u;
        }
    }
}
