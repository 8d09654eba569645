package unnamed;

public final class ArgsInvoker implements SuspendFunction2 {
    public final byte kind;

    public ArgsInvoker(Callback2 function0, LayoutBounds bounds, boolean z, int i, int i2, byte b) {
        this.kind = b;
        this.function = function0;
        this.scope = bounds;
        this.flag = z;
        this.index = (short) i;
        this.mode = (byte) i2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        short tI = this.index;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ContentComposables.Content(this.function, this.scope, this.flag, composer, Bits.toIntFlag(tI | 1), this.mode);
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                BannerComposablesKt.BannerCard(this.function, this.scope, this.flag, composer2, Bits.toIntFlag(tI | 1), this.mode);
                return unit;
            default:
                UiComposer composer3 = (UiComposer) obj;
                BannerComposablesKt.BannerCard(this.function, this.scope, this.flag, composer3, Bits.toIntFlag(tI | 1), this.mode);
                return unit;
        }
    }

    public final Callback2 function;
    public final LayoutBounds scope;
    public final boolean flag;
    public final short index;
    public final byte mode;
}
