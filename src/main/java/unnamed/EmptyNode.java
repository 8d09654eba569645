package unnamed;

import java.util.Comparator;

public final class EmptyNode extends TreeNode2 {
    public final int height;

    public EmptyNode(int height) {
        this.height = height;
    }

    @Override
    public final int getSize() {
        return this.height;
    }

    @Override
    public final TreeNode2 compareInts(int left, int right) {
        return this;
    }

    @Override
    public final TreeNode2 compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final TreeNode2 compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final TreeNode2 compareBooleansReversed(boolean left, boolean right) {
        return this;
    }
}
