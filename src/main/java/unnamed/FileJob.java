package unnamed;

import java.io.File;

public final class FileJob implements SuspendAction {
    public final File file;
    public final Clock2 action;
    public final LayoutBounds bounds;
    public final vs0 options;
    public final boolean enabled;
    public final String label;
    public final float amount;
    public final int changed;
    public final byte defaults;

    public FileJob(File file, Clock2 action, LayoutBounds bounds, vs0 options, boolean enabled, String label, float amount, int changed, int defaults) {
        this.file = file;
        this.action = action;
        this.bounds = bounds;
        this.options = options;
        this.enabled = enabled;
        this.label = label;
        this.amount = amount;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b03 composer = (b03) obj;
        ((Integer) obj2).intValue();
        int changedFlags = bv4.B(this.changed | 1);
        EnhanceScreensKt.EnhanceImageContent(this.file, this.action, this.bounds, this.options, this.enabled, this.label, this.amount, composer, changedFlags, this.defaults);
        return nk7.a;
    }
}
