/*
 * Creates and updates a SelectorNode that holds a mapper. When the mapper changes, update reruns
 * it on the node's last input and invalidates only if the output changes.
 */
package unnamed

internal class SelectorNodeElement(
    private val mapper: Transform2<SelectorInput, SelectorOutput>,
) : ModifierNodeBase() {
    /**
     * Compares mappers by reference, so a fresh lambda instance counts as a different element even
     * if it behaves the same.
     */
    override fun equals(other: Any?): Boolean {
        return ((this === other) ||
            ((other is SelectorNodeElement) &&
                (mapper === other.mapper)))
    }

    override fun hashCode(): Int {
        return mapper.hashCode()
    }

    override fun inspect(inspector: DebugInspector) {
    }

    override fun createNode(): ModifierNode {
        val node = SelectorNode(SlotMath.defaultActionId)
        node.mapper = mapper
        return node
    }

    override fun update(node: ModifierNode) {
        val selectorNode = (node as SelectorNode)
        val oldMapper = selectorNode.mapper
        val newMapper = this.mapper
        if (oldMapper !== newMapper) {
            selectorNode.mapper = newMapper
            val input = selectorNode.input
            if (input != null) {
                val selectorOutput = newMapper(input)
                // An equal output from the new mapper leaves the node valid and skips
                // invalidation.
                if (selectorOutput != selectorNode.output) {
                    selectorNode.output = selectorOutput
                    selectorNode.invalidate()
                }
            }
        }
    }
}
