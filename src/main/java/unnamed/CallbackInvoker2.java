/*
 * Renders the update prompt through UpdatePromptContent for the dialog it holds, with the composer
 * passed as the first argument, and returns Unit.
 */
package unnamed;

public final class CallbackInvoker2 implements SuspendFunction2 {
    public final byte mode;
    public final UpdatePromptChecker target;

    public CallbackInvoker2(UpdatePromptChecker dialog, int role, byte mode) {
        this.mode = mode;
        this.target = dialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        UpdatePromptChecker dialog = this.target;
        ComposeContext composer = (ComposeContext) arg1;
        // Both branches make the same render call, so any mode value gives the same result.
        switch (mode) {
            case 0 -> UpdatePromptContent.render(dialog, composer, ComposeUtils3.mixBits(1));
            default -> UpdatePromptContent.render(dialog, composer, ComposeUtils3.mixBits(1));
        }
        return result;
    }
}
