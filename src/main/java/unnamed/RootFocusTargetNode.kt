/*
 * A modifier node for a focus owner that compares equal only to itself, while its hash and node
 * both come from the owner's owner.
 */
package unnamed

class RootFocusTargetNode(
    val owner: FocusOwner
) : ModifierNodeBase(){
    override fun equals(other: Any?) = other === this

    override fun getNode() = owner.owner

    override fun hashCode() = owner.owner.hashCode()

    override fun inspectNode(inspector: DebugInspector) { inspector.add("RootFocusTarget") }

    override fun updateNode(node: ModifierNode) { node as FocusNode }
}
