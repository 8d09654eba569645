package unnamed;

import java.io.File;

public final class ComposeAction implements SuspendFunction2 {
    public final File file;
    public final int count;
    public final boolean enabled;
    public final Callback2 handler;
    public final LayoutBounds modifier;
    public final int changed;

    public ComposeAction(File file, int count, boolean enabled, Callback2 handler, LayoutBounds modifier, int changed) {
        this.file = file;
        this.count = count;
        this.enabled = enabled;
        this.handler = handler;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        ((Integer) integer).intValue();
        int updatedValue = ComposeUtils.updateChangedFlags(changed | 1);
        FileComposables.fileItem(file, count, enabled, handler, modifier, composer2, updatedValue);
        return Unit.INSTANCE;
    }
}
