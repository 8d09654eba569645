/*
 * Calls ContentComposables.render with the captured primary value and timestamp, the composer
 * passed in, and the captured flags with bit 1 set through updateChangedFlags.
 */
package unnamed;

public final class ScopedBitCallback implements SuspendAction {

    public final byte mode;
    public final int primary;
    public final long timestamp;
    public final int flags;

    public ScopedBitCallback(int primary, long timestamp, int flags, byte mode) {
        this.mode = mode;
        this.primary = primary;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input, Object changedValue) {
        // Mode 0 and every other mode run identical steps, so the mode byte does not change the
        // result.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) input;
                ((Integer) changedValue).getClass();
                int primaryValue = this.primary;
                long first = this.timestamp;
                // Setting bit 1 before the update means flags 0 become 1 and flags 6 become 7.
                int nextChanged = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ContentComposables.render(primaryValue, first, composer, nextChanged);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) input;
                ((Integer) changedValue).getClass();
                int i = this.primary;
                long time = this.timestamp;
                int nextChanged2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ContentComposables.render(i, time, composer2, nextChanged2);
                return UnitValue.INSTANCE;
        }
    }
}
