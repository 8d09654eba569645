package unnamed;

public final class ActionRunnable implements ActionHandler {
    public final byte action;
    public final ActionTarget owner;

    public ActionRunnable(ActionTarget owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void handle() {
        byte b = this.action;
        ActionTarget owner = this.owner;
        switch (b) {
            default:
                owner.prepare();
                owner.delegate.refresh();
                return;
            case 0:
                owner.prepare();
                owner.delegate.refresh();
                return;
        }
    }
}
