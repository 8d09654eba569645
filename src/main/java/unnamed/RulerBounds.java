/*
 * Four edge rulers with two forms, chosen by kind. Kind 0 merges an array of other bounds edge by
 * edge and prints as innermostOf with their list. Kind 1 is named by a string, has fresh rulers
 * with no source, and prints as RectRulers with that name. mask holds the array or the string to
 * match the kind, and toString relies on that.
 */
package unnamed;

import java.io.Serializable;

public final class RulerBounds {
    public final byte kind;
    public final Serializable mask;
    public final Ruler left;
    public final Ruler top;
    public final Ruler right;
    public final Ruler bottom;

    @Override
    public String toString() {
        // Only the two constructors set kind, so kind 0 always pairs with an array mask and kind 1
        // with a string mask.
        switch (kind) {
            case 0:
                return ArrayUtils.joinToString("innermostOf(", ")", 57, (RulerBounds[]) mask);
            default:
                return IntMath.concat("RectRulers(", (String) mask, ")");
        }
    }

    public final Ruler getLeft() {
        return left;
    }

    public final Ruler getRight() {
        return right;
    }

    public final Ruler getTop() {
        return top;
    }

    public final Ruler getBottom() {
        return bottom;
    }

    // Combines the matching edges of all given bounds.
    public RulerBounds(RulerBounds[] orig) {
        // Each edge gathers the same edge from every input, in array order, into a new array. Left
        // and right go through VerticalRulerMerge and top and bottom through HorizontalRulerMerge.
        // The merge flag is 1 for left and top and 0 for right and bottom. An empty input array
        // gives merges over zero rulers.
        this.kind = (byte) 0;
        // The array is stored as given and is used again by toString. The merged edges are read
        // once, here.
        this.mask = orig;
        var leftEdges = new Ruler[orig.length];
        for (int i = 0; i < leftEdges.length; i++) {
            leftEdges[i] = ((RulerBounds[]) this.mask)[i].getLeft();
        }

        VerticalRulerMerge leftMerge = new VerticalRulerMerge(leftEdges, (byte) 1);
        this.left = new Ruler(leftMerge, (byte) 1);

        var topEdges = new Ruler[((RulerBounds[]) this.mask).length];
        for (int i = 0; i < topEdges.length; i++) {
            topEdges[i] = ((RulerBounds[]) this.mask)[i].getTop();
        }

        HorizontalRulerMerge topMerge = new HorizontalRulerMerge(topEdges, (byte) 1);
        this.top = new Ruler(topMerge, (byte) 0);

        var rightEdges = new Ruler[((RulerBounds[]) this.mask).length];
        for (int i = 0; i < rightEdges.length; i++) {
            rightEdges[i] = ((RulerBounds[]) this.mask)[i].getRight();
        }
        VerticalRulerMerge rightMerge = new VerticalRulerMerge(rightEdges, (byte) 0);
        this.right = new Ruler(rightMerge, (byte) 1);

        var bottomEdges = new Ruler[((RulerBounds[]) this.mask).length];
        for (int i = 0; i < bottomEdges.length; i++) {
            bottomEdges[i] = ((RulerBounds[]) this.mask)[i].getBottom();
        }
        HorizontalRulerMerge bottomMerge = new HorizontalRulerMerge(bottomEdges, (byte) 0);
        this.bottom = new Ruler(bottomMerge, (byte) 0);
    }

    public RulerBounds(String orig) {
        this.kind = (byte) 1;
        this.mask = orig;
        // The ruler flags match the merged form: 1 for left and right, 0 for top and bottom.
        this.left = new Ruler(null, (byte) 1);
        this.top = new Ruler(null, (byte) 0);
        this.right = new Ruler(null, (byte) 1);
        this.bottom = new Ruler(null, (byte) 0);
    }
}
