/*
 * Describes an alignment modifier: createNode builds an AlignNode from the alignment, unbounded
 * flag and size provider, and update pushes those three values into a node reused from an earlier
 * element. Equality and hashing cover alignment, unbounded and alignmentValue but not
 * sizeProvider.
 */
package unnamed

internal class AlignElement(
    val alignment: AlignmentSpec,
    val unbounded: Boolean,
    val sizeProvider: SuspendAction,
    val alignmentValue: Any,
    val inspectorName: String,
) : ModifierNodeBase() {

    override fun createNode(): ModifierNode = AlignNode(alignment, unbounded, sizeProvider)

    override fun update(node: ModifierNode) {
        // Assumes the node came from createNode; any other node type throws ClassCastException.
        val alignNode = node as AlignNode
        alignNode.setAlignment(alignment)
        alignNode.setUnbounded(unbounded)
        alignNode.setSizeProvider(sizeProvider)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = inspectorName
        properties.put(alignmentValue, "align")
        properties.put(unbounded, "unbounded")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AlignElement::class.java != other.javaClass) return false
        other as AlignElement
        // Reference comparison: two equal but distinct alignment objects make the elements
        // unequal.
        if (this.alignment !== other.alignment) return false
        if (unbounded != other.unbounded) return false
        return Extensions.areEqual(alignmentValue, other.alignmentValue)
    }

    override fun hashCode(): Int {
        val result = alignment.hashCode()
        val result2 = HashUtil.addBoolean(result * 31, 31, unbounded)
        return alignmentValue.hashCode() + result2
    }
}
