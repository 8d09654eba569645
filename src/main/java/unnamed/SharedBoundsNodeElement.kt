/*
 * A Compose modifier element that binds a SharedBoundsNode to a SharedElementState, compared by
 * identity and hashed by that state. When update gets a different state, it clears the old state's
 * active flag, switches the node over, and sets the new flag to whether the node is attached.
 */
package unnamed

internal class SharedBoundsNodeElement(
    val sharedElementState: SharedElementState,
) : ModifierNodeBase<SharedBoundsNode>() {
    override fun create() = SharedBoundsNode(sharedElementState)

    override fun update(node: SharedBoundsNode) {
        // This is a reference comparison, so an equal but distinct state object still triggers the
        // swap.
        if (sharedElementState !== node.state) {
            (node.state.active as MutableValueState).value = false
            node.state = sharedElementState
            (sharedElementState.active as MutableValueState).value = node.isAttached
            if (node.isAttached) {
                // Only an attached node is notified; a detached one just holds the new state.
                node.onStateChanged()
            }
        }
    }

    override fun hashCode() = sharedElementState.hashCode()

    override fun equals(other: Any?) =
        this === other || (other is SharedBoundsNodeElement && other.sharedElementState === sharedElementState)

    override fun inspect(info: DebugInspector) {
        with(info) {
            name = "sharedBounds"
            properties.put(sharedElementState, "sharedElementState")
        }
    }

    override fun toString(): String = "SharedBoundsNodeElement(sharedElementState=$sharedElementState)"
}
