package unnamed;

public final class FlaggedLayoutNode extends ClickableNodeBase {
    public boolean enabled;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsProps.setState(receiver, enabled);
    }

    public FlaggedLayoutNode(InteractionSource interactionSource, IndicationFactory indicationFactory,
            boolean firstFlag, boolean secondFlag, String label, NodeRole role, Callback2 callback) {
        super(interactionSource, indicationFactory, firstFlag, secondFlag, label, role, callback);
    }
}
