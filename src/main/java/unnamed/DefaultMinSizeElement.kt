/*
 * Holds a minimum width and height for a MinSizeNode. create builds a node with both values and
 * update copies them onto an existing one. equals compares both values through DpValue.equal.
 */
package unnamed

internal class DefaultMinSizeElement(val minWidth: Float, val minHeight: Float) : NodeElement() {

    override fun create(): NodeBase {
        val node = MinSizeNode()
        node.minWidth = minWidth
        node.minHeight = minHeight
        return node
    }

    override fun update(node: NodeBase) {
        // The cast assumes the node was built by create; any other node type throws
        // ClassCastException.
        val minSizeNode = node as MinSizeNode
        minSizeNode.minWidth = minWidth
        minSizeNode.minHeight = minHeight
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DefaultMinSizeElement) {
            return false
        }
        return DpValue.equal(minWidth, other.minWidth) && DpValue.equal(minHeight, other.minHeight)
    }

    override fun hashCode(): Int {
        return minHeight.hashCode() + (minWidth.hashCode() * 31)
    }

    override fun inspect(info: InspectionInfo) {
        info.name = "defaultMinSize"
        val properties = info.properties
        properties.put(DpValue(minWidth), "minWidth")
        properties.put(DpValue(minHeight), "minHeight")
    }
}
