package unnamed;

public final class ActionWrapper implements Transform2 {
    public final byte mode;
    public final SuspendFunction2 action;

    public ActionWrapper(SuspendFunction2 suspendFunction2, byte b) {
        this.mode = b;
        this.action = suspendFunction2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Float value = (Float) obj;
                value.floatValue();
                Unit unit = Unit.INSTANCE;
                Boolean bool = Boolean.FALSE;
                action.invoke(value, bool);
                return unit;
            case 1:
                FrameScope frameScope = (FrameScope) obj;
                action.invoke(frameScope, Float.intBitsToFloat((int) (MotionUtils.positionChange(frameScope, false) >> 32)));
                frameScope.consume();
                return Unit.INSTANCE;
            default:
                Float value2 = (Float) obj;
                value2.floatValue();
                Unit unit2 = Unit.INSTANCE;
                Boolean bool2 = Boolean.FALSE;
                action.invoke(value2, bool2);
                return unit2;
        }
    }
}
