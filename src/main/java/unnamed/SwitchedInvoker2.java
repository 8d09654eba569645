/*
 * Adapts a value before handing it to a delegate Transform2, with the mode byte fixed at
 * construction choosing how. Integer modes wrap the number in a SwitchedInvoker, object modes wrap
 * the value in an UpdateLambda, and the remaining modes call the delegate directly, some
 * post-processing its result. Modes 0 to 7 return Unit; 8, 9 and the default return a value.
 */
package unnamed;

public final class SwitchedInvoker2 implements Transform2 {
    public final byte mode;
    public final Transform2 delegate;

    public SwitchedInvoker2(Transform2 transform2, byte b) {
        this.mode = b;
        this.delegate = transform2;
    }

    @Override // unnamed.Transform2
    public final Object invoke(Object value) {
        byte b = this.mode;
        Transform2 transform2 = this.delegate;
        switch (b) {
            case 0:
                DrawScopeDelegate scope = (DrawScopeDelegate) value;
                // The delegate draws first, so its output lies beneath the content drawn next.
                transform2.invoke(scope);
                scope.drawContent2();
                return Unit.INSTANCE;
            case 1:
                transform2.invoke(new SwitchedInvoker((byte) 3, ((Integer) value).intValue()));
                return Unit.INSTANCE;
            case 2:
                Owner owner = (Owner) value;
                // getClass acts as a null check: a null value throws before the delegate runs, as
                // in modes 6, 7 and the default.
                owner.getClass();
                transform2.invoke(new UpdateLambda(owner, (byte) 21));
                return Unit.INSTANCE;
            case 3:
                transform2.invoke(new SwitchedInvoker((byte) 4, ((Integer) value).intValue()));
                return Unit.INSTANCE;
            case 4:
                transform2.invoke(new SwitchedInvoker((byte) 5, ((Integer) value).intValue()));
                return Unit.INSTANCE;
            case 5:
                transform2.invoke(new SwitchedInvoker((byte) 2, ((Integer) value).intValue()));
                return Unit.INSTANCE;
            case 6:
                UpdateReceiver receiver = (UpdateReceiver) value;
                receiver.getClass();
                transform2.invoke(new UpdateLambda(receiver, (byte) 18));
                return Unit.INSTANCE;
            case 7:
                UpdateTarget target = (UpdateTarget) value;
                target.getClass();
                transform2.invoke(new UpdateLambda(target, (byte) 17));
                return Unit.INSTANCE;
            case 8:
                PointerNode pointerNode = (PointerNode) value;
                Boolean bool = null;
                if (pointerNode instanceof GestureNode) {
                    // Only a GestureNode is tested, on its point; any other node is reported and
                    // yields null rather than false.
                    bool = Boolean.valueOf(((Boolean) transform2.invoke(((GestureNode) pointerNode).point)).booleanValue());
                } else {
                    Logger3.report("Node is not a GestureNode instance");
                }
                return bool;
            case 9:
                EventResult result = (EventResult) transform2.invoke((Event) value);
                // The delegate's result value is merged into the shared Registry.state while
                // holding Registry.lock, and the result object itself is returned.
                synchronized (Registry.lock) {
                    Registry.state = Registry.state.merge(result.getValue());
                }
                return result;
            default:
                Long it = (Long) value;
                it.getClass();
                // The default mode forwards a non-null Long and returns whatever the delegate
                // returns.
                return transform2.invoke(it);
        }
    }
}
