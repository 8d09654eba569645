package unnamed

/**
 * Node element for [SourceBackedNode]; equality is identity, so each instance
 * counts as a different element.
 */
internal class SourceBackedElement(val source: ElementSource) : ModifierNodeBase<SourceBackedNode>() {
    override fun create(): SourceBackedNode = SourceBackedNode(source)
    override fun hashCode(): Int = source.hashCode()
    /**
     * Identity only: two elements with the same source still compare unequal.
     */
    override fun equals(other: Any?) = other === this
}
