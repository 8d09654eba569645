/*
 * Two-argument callback that calls ToggleContent.show again with its captured content, enabled
 * flag and flag bytes, taking the composer from its first argument.
 */
package unnamed;

public final class ComposableAction implements az2 {
    public final LayoutBounds content;
    public final boolean enabled;
    public final byte changed;
    public final byte $default;

    public ComposableAction(LayoutBounds content, boolean enabled, int changed, int $default) {
        this.content = content;
        this.enabled = enabled;
        this.changed = (byte) changed;
        this.$default = (byte) $default;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Bit 1 is OR-ed into the stored changed byte, the result goes through
        // ChangedFlags.update, and the default mask is passed unchanged.
        ToggleContent.show(this.content, this.enabled, (b03) arg0, ChangedFlags.update(this.changed | 1), this.$default);
        return nk7.a;
    }
}
