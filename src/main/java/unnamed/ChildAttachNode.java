package unnamed;

public final class ChildAttachNode extends NodeDelegator {
    public DelegatableNode child;

    @Override
    public final void onAttach() {
        DelegatableNode node = this.child;
        DelegatableNode toAttach;
        if (node != null && !((ModifierNode) node).node.isAttached) {
            delegate(node);
            toAttach = node;
        } else {
            toAttach = null;
        }
        this.child = toAttach;
    }

    @Override
    public final void onDetach() {
        DelegatableNode node = this.child;
        if (node != null) {
            undelegate(node);
        }
    }
}
