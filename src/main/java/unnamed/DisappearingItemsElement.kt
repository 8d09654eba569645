/*
 * Modifier element that hands an ItemAnimator to a DisappearingItemsNode: create sets it on a new
 * node, update replaces it on an existing one, and equality and hashing follow the animator's own
 * equals and hashCode.
 */
package unnamed

internal class DisappearingItemsElement(
    val animator: ItemAnimator
) : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisappearingItemsElement) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun create(): ModifierNode {
        val node = DisappearingItemsNode()
        node.animator = animator
        return node
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun inspect(inspector: DebugInspector) {
        inspector.setName("DisplayingDisappearingItemsElement")
    }

    override fun update(node: ModifierNode) {
        val itemsNode = node as DisappearingItemsNode
        val current = itemsNode.animator
        val animator = this.animator
        // Only swap animators while the node is attached
        if (current != animator && itemsNode.nodeRef.attached) {
            val previous = itemsNode.animator
            previous.reset()
            previous.displayingNode = null
            itemsNode.animator = animator
        }
    }

    override fun toString(): String = "DisplayingDisappearingItemsElement(animator=$animator)"
}
