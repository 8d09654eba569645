package unnamed;

public final class EnableFlagAction extends PendingAction {
    public final FlagOwner owner;

    public EnableFlagAction(FlagOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.setFlag(true);
    }
}
