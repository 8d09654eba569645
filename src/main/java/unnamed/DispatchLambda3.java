package unnamed;

public final class DispatchLambda3 implements TwoArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final byte flags;

    public DispatchLambda3(Object first, Object second, int j, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.flags = (byte) j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte function2TypeCase = this.kind;
        UnitValue returnExpression = UnitValue.INSTANCE;
        byte mask = this.flags;
        Object other = this.second;
        Object target = this.first;
        ComposerScope composer;
        int value;
        switch (function2TypeCase) {
            case 0: {
                EventModel event = (EventModel) target;
                ContentLambda callback = (ContentLambda) other;
                composer = (ComposerScope) obj;
                value = ComposeFlags.updateChangedFlags(mask | 1);
                BufferUtils.render(event, callback, composer, value);
                break;
            }
            case 1: {
                PromiseModel promise = (PromiseModel) target;
                ContentLambda callback = (ContentLambda) other;
                composer = (ComposerScope) obj;
                value = ComposeFlags.updateChangedFlags(mask | 1);
                JobUtils.render(promise, callback, composer, value);
                break;
            }
            default: {
                ClickModel click = (ClickModel) target;
                LayoutBounds bounds = (LayoutBounds) other;
                composer = (ComposerScope) obj;
                value = ComposeFlags.updateChangedFlags(mask | 1);
                PreconditionUtils.render(click, bounds, composer, value);
            }
        }
        return returnExpression;
    }
}
