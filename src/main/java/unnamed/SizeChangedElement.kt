/*
 * A modifier element that creates or refreshes a SizeChangedNode with the handler and resets
 * lastSize to the same constant each time. Equality is by handler identity, so a new lambda
 * instance compares unequal.
 */
package unnamed

internal class SizeChangedElement(
    val handler: (IntSize) -> Unit
) : ModifierNodeBase() {

    override fun create(): ModifierNode = SizeChangedNode().also {
        it.onSizeChanged = handler
        it.lastSize = -9223372034707292160L
    }

    override fun update(node: ModifierNode) {
        val block = node as SizeChangedNode
        block.onSizeChanged = handler
        block.lastSize = -9223372034707292160L
    }

    override fun hashCode(): Int = handler.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeChangedElement) return false

        return handler === other.handler
    }

    override fun inspect(inspector: DebugInspector) {
        inspector.name = "onSizeChanged"
        inspector.properties.add(handler, "onSizeChanged")
    }
}
