package unnamed;

public final class ModeDispatcher implements SuspendAction {
    public final ContentCallback host;
    public final byte mode;
    public final boolean snap;

    public ModeDispatcher(ContentCallback host, boolean snap, int changed, byte mode) {
        this.mode = mode;
        this.host = host;
        this.snap = snap;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerContext ambient = (ComposerContext) composer;
        // The mode chosen at construction selects which content renderer runs.
        switch (this.mode) {
            case 0:
                DispatchContent.render(ComposeFlags.mixBits(1), this.host, ambient, this.snap);
                break;
            default:
                CommonUtils.renderAlternate(ComposeFlags.mixBits(1), this.host, ambient, this.snap);
                break;
        }
        return Unit.INSTANCE;
    }
}
