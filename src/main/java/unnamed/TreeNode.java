/*
 * Tree node of fixed kind 1 that keeps its child containers and leaves in two lists. Each list is
 * searched by id, and toString prints a name plus both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeNode extends TreeItem {
    public final ArrayList<TreeNode> containers = new ArrayList<>();
    public final ArrayList<TreeLeaf> leaves = new ArrayList<>();
    /**
     * Set once at construction and not used by the methods shown.
     */
    public final long timestamp;

    public TreeNode(int id, long timestamp2) {
        super((byte) 1, id);
        this.timestamp = timestamp2;
    }

    /**
     * Linear scan of the direct leaves only; returns the first match, so later duplicates are
     * never returned, or null when no leaf has the id.
     */
    public final TreeLeaf findLeaf(int id) {
        Iterable $this$find$iv = this.leaves;
        for (Object element$iv : $this$find$iv) {
            if (((TreeLeaf) element$iv).id == id) {
                return (TreeLeaf) element$iv;
            }
        }
        return null;
    }

    /**
     * Same scan over the direct containers only; nested containers are not searched.
     */
    public final TreeNode findContainer(int id) {
        Iterable $this$find$iv = this.containers;
        for (Object element$iv : $this$find$iv) {
            if (((TreeNode) element$iv).id == id) {
                return (TreeNode) element$iv;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // The name comes from TreeItem.typeName applied to id, and each child prints through its
        // own toString.
        return TreeItem.typeName(this.id) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
