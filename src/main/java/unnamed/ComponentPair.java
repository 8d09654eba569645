package unnamed;

public final class ComponentPair {
    public final RightComponent right;
    public final LeftComponent left;

    public ComponentPair(LeftComponent left, RightComponent right) {
        this.left = left;
        this.right = right;
    }
}
