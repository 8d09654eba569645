package unnamed;

public abstract class BidirectionalBinding {

    public final ForwardLink forward = new ForwardLink(this, (byte) 0);

    public final BackwardLink backward;

    public BidirectionalBinding(LinkTarget target) {
        this.backward = new BackwardLink(this, target);
    }
}
