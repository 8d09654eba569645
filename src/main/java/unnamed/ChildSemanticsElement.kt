/*
 * Modifier element that hands a semantics block to a ChildSemanticsNode: create gives a new node
 * the block, and update swaps the block into an existing node and invalidates that node's
 * semantics.
 */
package unnamed

class ChildSemanticsElement(
    val properties: SemanticsBlock
) : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ChildSemanticsElement) {
                // Blocks are compared by identity, not equals, so passing a new block instance
                // always counts as a change and leads to update.
                if (properties === other.properties) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun create(): ModifierNode {
        val node = ChildSemanticsNode()
        node.properties = properties
        return node
    }

    override fun hashCode(): Int = properties.hashCode()

    override fun inspect(inspector: DebugInspector) {
        inspector.setName("childSemantics")
        inspector.properties().set(properties, "properties")
    }

    override fun update(node: ModifierNode) {
        val semanticsNode = node as ChildSemanticsNode
        semanticsNode.properties = properties
        DoubleHelper.invalidateSemantics(semanticsNode)
    }
}
