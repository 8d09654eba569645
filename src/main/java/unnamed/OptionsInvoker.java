package unnamed;

public final class OptionsInvoker implements SuspendFunction2 {
    public final byte $id;
    public final int $size;
    public final TextStyleBuilder $spec;
    public final int $timeoutMillis;
    public final int $flags;
    public final String $label;
    public final LayoutBounds $source;
    public final long $initialDelayMillis;
    public final long $periodMillis;

    public OptionsInvoker(String str, TextStyleBuilder textStyleBuilder, LayoutBounds layoutBounds, long j, int i, long j2, int i2, int i3, int i5) {
        this.$label = str;
        this.$spec = textStyleBuilder;
        this.$source = layoutBounds;
        this.$initialDelayMillis = j;
        this.$timeoutMillis = i;
        this.$periodMillis = j2;
        this.$flags = i2;
        this.$size = i3;
        this.$id = (byte) i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ComposeUtils3.mixBits(this.$size | 1);
        SelectorComponent.select(this.$label, this.$spec, this.$source, this.$initialDelayMillis, this.$timeoutMillis, this.$periodMillis, this.$flags, composer, changed, this.$id);
        return Unit.INSTANCE;
    }
}
