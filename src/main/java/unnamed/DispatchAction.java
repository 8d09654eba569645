/*
 * Runs a fixed dispatch on invoke: the byte `kind` picks a ByteDispatchFunction code, which is
 * sent to the owner's event channel.
 */
package unnamed;

public final class DispatchAction implements Callback2 {
    public final byte kind;
    public final EventOwner owner;

    /**
     * Maps kind to a function code: 0 → 12, 1 → 13, 2 → 11, and any other value → 10. Each path
     * wraps the function in an EventMessage with first byte 0 and flag true, dispatches it through
     * owner.events, and returns VoidResult.INSTANCE rather than any result of the dispatch.
     */
    @Override
    public final Object invoke() {
        byte b = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        EventOwner eventOwner = this.owner;
        switch (b) {
            case 0:
                ByteDispatchFunction byteDispatchFunction = new ByteDispatchFunction((byte) 12);
                eventOwner.events.dispatch(new EventMessage((byte) 0, byteDispatchFunction, true));
                return unit;
            case 1:
                ByteDispatchFunction byteDispatchFunction2 = new ByteDispatchFunction((byte) 13);
                EventOwner eventOwner2 = this.owner;
                eventOwner2.events.dispatch(new EventMessage((byte) 0, byteDispatchFunction2, true));
                return unit;
            case 2:
                ByteDispatchFunction byteDispatchFunction3 = new ByteDispatchFunction((byte) 11);
                EventOwner eventOwner3 = this.owner;
                eventOwner3.getClass();
                eventOwner3.events.dispatch(new EventMessage((byte) 0, byteDispatchFunction3, true));
                return unit;
            default:
                ByteDispatchFunction byteDispatchFunction4 = new ByteDispatchFunction((byte) 10);
                EventOwner eventOwner4 = this.owner;
                eventOwner4.getClass();
                eventOwner4.events.dispatch(new EventMessage((byte) 0, byteDispatchFunction4, true));
                return unit;
        }
    }

    public DispatchAction(EventOwner owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }
}
