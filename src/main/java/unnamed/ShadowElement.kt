/*
 * A Compose modifier element that applies a shadow through a graphics-layer block. create and
 * update both wrap this element in a ShadowLayerBlock, and update passes the new block on to the
 * layer when the node is attached. Elevation is fixed at 3 dp in inspection, equality, hashing and
 * text, so two elements differ only in shape, clip and the two colours.
 */
package unnamed

internal class ShadowElement(
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : ModifierNodeBase<GraphicsLayerBlockNode>() {
    override fun create(): GraphicsLayerBlockNode = GraphicsLayerBlockNode(ShadowLayerBlock(this, 0))

    override fun update(node: GraphicsLayerBlockNode) {
        val layerBlock = ShadowLayerBlock(this, 0)
        node.layerBlock = layerBlock
        // Only an attached node has its wrapped coordinator refreshed at once; a detached node
        // just keeps the new block.
        if (node.node.isAttached) {
            SlotMath.requireCoordinator(node, 2).wrapped?.updateLayerBlock(layerBlock, true)
        }
    }

    override fun inspect(info: DebugInspector) {
        info.name = "shadow"
        val properties = info.properties
        properties.put(DpValue(3.0f), "elevation")
        properties.put(shape, "shape")
        properties.put(clip, "clip")
        properties.put(ColorHelper(ambientColor), "ambientColor")
        properties.put(ColorHelper(spotColor), "spotColor")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowElement) return false
        // The elevation check compares two equal constants, so it always holds, and only the other
        // four fields decide equality.
        return DpValue(3.0f) == DpValue(3.0f) &&
            shape == other.shape &&
            clip == other.clip &&
            ambientColor == other.ambientColor &&
            spotColor == other.spotColor
    }

    override fun hashCode(): Int {
        // Starts from the constant elevation so that the hash covers the same fields that equals
        // compares.
        var result = 3.0f.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        return 31 * result + spotColor.hashCode()
    }

    override fun toString(): String =
        "ShadowGraphicsLayerElement(elevation=${DpValue(3.0f)}, shape=$shape, clip=$clip, " +
            "ambientColor=${ColorHelper(ambientColor)}, spotColor=${ColorHelper(spotColor)})"
}
