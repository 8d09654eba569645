package unnamed;

import java.util.ArrayList;

public final class ChildLayoutAction implements Transform2 {
    public final boolean horizontal;
    public final int primaryExtent;
    public final int secondaryExtent;
    public final int padding;
    public final ArrayList children;
    public final int spacing;

    public ChildLayoutAction(boolean horizontal, int primaryExtent, int secondaryExtent, int padding, ArrayList children, int spacing) {
        this.horizontal = horizontal;
        this.primaryExtent = primaryExtent;
        this.secondaryExtent = secondaryExtent;
        this.padding = padding;
        this.children = children;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementScope layoutScope = (PlacementScope) scope;
        layoutScope.getClass();
        boolean horizontal = this.horizontal;
        int primaryExtent = this.primaryExtent;
        int secondaryExtent = this.secondaryExtent;
        int availableSpace = (horizontal ? primaryExtent : secondaryExtent) - this.padding;
        int startPosition = (availableSpace < 0 ? 0 : availableSpace) / 2;

        for (Placeable child : (ArrayList<Placeable>) this.children) {
            int nextPosition;
            int childPrimary;

            if (horizontal) {
                int yPosition = (secondaryExtent - child.width) / 2;
                PlacementScope.place(layoutScope, child, yPosition, startPosition);
                childPrimary = child.height;
            } else {
                int xPosition = (primaryExtent - child.height) / 2;
                PlacementScope.place(layoutScope, child, startPosition, xPosition);
                childPrimary = child.width;
            }

            nextPosition = childPrimary + this.spacing + startPosition;

            startPosition = nextPosition;
        }

        return Unit.INSTANCE;
    }
}
