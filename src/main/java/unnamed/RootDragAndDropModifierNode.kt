/*
 * A modifier element that returns the holder's existing rootNode instead of creating a new node.
 * update only casts the node, and equality is by identity.
 */
package unnamed

class RootDragAndDropModifierNode(
    val holder: NodeHolder
) : NodeElement() {

    override fun create(): ModifierNode = holder.rootNode

    override fun update(node: ModifierNode) {
        node as DragAndDropNode
    }

    override fun inspect(info: DebugInspector) {
        info.setName("RootDragAndDropNode")
    }

    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = holder.rootNode.hashCode()
}
