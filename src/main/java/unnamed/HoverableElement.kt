/*
 * Compose modifier element that creates a HoverableNode for one interaction source. Equality and
 * hashing depend only on that source. update disposes the node's current interaction before
 * switching it to a different source. The inspector always reports enabled as true.
 */
package unnamed

private class HoverableElement(
    private val interactionSource: InteractionSource,
) : ModifierNodeElement<HoverableNode>() {
    override fun create() = HoverableNode(interactionSource)

    override fun update(node: HoverableNode) {
        if (node.interactionSource != interactionSource) {
            node.disposeInteraction()
            node.interactionSource = interactionSource
        }
    }

    override fun hashCode(): Int = 31 * interactionSource.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HoverableElement) return false

        if (other.interactionSource != interactionSource) return false

        return true
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "hoverable"
        properties["interactionSource"] = interactionSource
        properties["enabled"] = true
    }
}
