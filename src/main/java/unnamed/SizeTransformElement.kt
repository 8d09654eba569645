/*
 * Compose modifier element that builds a SizeTransformNode from its three constructor values. When
 * a node is reused, update writes those values onto it. The inspector lists all three values under
 * their own names.
 */
package unnamed

private class SizeTransformElement<S>(
    private val sizeAnimation: SizeAnimation?,
    private val sizeTransform: MutableFlag,
    private val scope: LayoutScope,
) : ModifierNodeElement<SizeTransformNode>() {
    override fun create() = SizeTransformNode(sizeAnimation, sizeTransform, scope)

    override fun equals(other: Any?): Boolean {
        if (other !is SizeTransformElement<*>) return false
        if (other.sizeAnimation != sizeAnimation) return false
        if (other.sizeTransform != sizeTransform) return false
        return true
    }

    override fun hashCode(): Int =
        31 * (31 * scope.hashCode() + (sizeAnimation?.hashCode() ?: 0)) + sizeTransform.hashCode()

    /**
     * All three node fields are reassigned on every update, whether or not any value changed.
     */
    override fun update(node: SizeTransformNode) {
        node.stateHolder = sizeAnimation
        node.scope = sizeTransform
        node.config = scope
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "sizeTransform"
        properties["sizeAnimation"] = sizeAnimation
        properties["sizeTransform"] = sizeTransform
        properties["scope"] = scope
    }
}
