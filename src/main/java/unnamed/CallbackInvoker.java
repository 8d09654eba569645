package unnamed;

public final class CallbackInvoker implements SuspendFunction2 {
    public final String text;
    public final Callback2 onChange;
    public final LayoutBounds bounds;
    public final FieldSettings settings;
    public final String label;
    public final UiModifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int changedFlags;
    public final short defaultFlags;

    public CallbackInvoker(String str, Callback2 function1, LayoutBounds function0, FieldSettings settings, String str2, UiModifier modifier, boolean z, boolean z2, boolean z3, int i, int i2) {
        this.text = str;
        this.onChange = function1;
        this.bounds = function0;
        this.settings = settings;
        this.label = str2;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.changedFlags = i;
        this.defaultFlags = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.text;
        Callback2 function1 = this.onChange;
        LayoutBounds function0 = this.bounds;
        FieldSettings fieldSettings = this.settings;
        String str2 = this.label;
        UiModifier uiModifier = this.modifier;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        boolean z3 = this.thirdFlag;
        TextInputContent.render(str, function1, function0, fieldSettings, str2, uiModifier, z, z2, z3, composer, ChangedFlags.update(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
