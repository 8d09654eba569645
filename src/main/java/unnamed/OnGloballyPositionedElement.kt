/*
 * A modifier element that hands its callback to a position node, reusing the existing node on
 * update instead of creating a new one.
 */
package unnamed

private class OnGloballyPositionedElement(
    private val callback: UnaryFunction,
) : ModifierNodeBase<OnGloballyPositionedNode>() {
    override fun create(): OnGloballyPositionedNode {
        return OnGloballyPositionedNode().also { node ->
            node.p = callback
        }
    }

    override fun update(node: OnGloballyPositionedNode) {
        node.p = callback
    }

    override fun hashCode(): Int = callback.hashCode()

    /**
     * Equality uses callback identity, so a new callback instance makes the element unequal even
     * if it behaves the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnGloballyPositionedElement) return false

        return callback === other.callback
    }

    override fun DebugInspector.inspectableProperties() {
        name = "onGloballyPositioned"
        properties["onGloballyPositioned"] = callback
    }
}
