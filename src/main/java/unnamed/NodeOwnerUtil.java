/*
 * getOwner returns the node's owner or throws an illegal-state error when the node is not
 * attached. SCOPE is a shared registry created when the class loads.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public abstract class NodeOwnerUtil {
    public static final SharedRegistry SCOPE = Registries.create();

    public static final Owner getOwner(TreeLayoutNode node) {
        Owner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        throw Errors.illegalState("LayoutNode should be attached to an owner");
    }
}
