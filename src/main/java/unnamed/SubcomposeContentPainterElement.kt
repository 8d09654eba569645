/*
 * A modifier element that holds a painter, alignment, content scale, alpha and clip flag, and
 * builds or refreshes a SubcomposeContentPainterNode from them. Color filter and content
 * description are not stored: the node always receives null for both, and inspectProperties and
 * toString report them as null. equals and hashCode use exactly the five stored fields.
 */
package unnamed

class SubcomposeContentPainterElement(painter: Painter, alignment: Alignment, contentScale: LongCombiner, alpha: Float, clipToBounds: Boolean) :
    ModifierNodeBase() {
    val painter: Painter = painter
    val alignment: Alignment = alignment
    val contentScale: LongCombiner = contentScale
    val alpha: Float = alpha
    val clipToBounds: Boolean = clipToBounds

    /**
     * The painter is assigned after construction, because the node's constructor does not take it.
     */
    public override fun create(): ModifierNode = SubcomposeContentPainterNode(this.alignment,
        this.contentScale,
        this.alpha,
        null,
        this.clipToBounds,
        null,
        null).apply { painter = this@SubcomposeContentPainterElement.painter }
    public override fun update(protoModifierNode0: ModifierNode) {
        val painter0 = protoModifierNode0 as SubcomposeContentPainterNode
        // The sizes are compared before the painter is replaced; comparing afterwards would check
        // the new painter against itself.
        val isScale = Sizes.isEqual(painter0.painter.intrinsicSize(), this.painter.intrinsicSize())
        painter0.painter = this.painter
        painter0.alignment = this.alignment
        painter0.contentScale = this.contentScale
        painter0.alpha = this.alpha
        painter0.colorFilter = null
        painter0.clipToBounds = this.clipToBounds
        // Semantics are invalidated only when a description was actually cleared.
        if (painter0.contentDescription != null) {
            painter0.contentDescription = null
            MathUtil.invalidateSemantics(painter0)
        }

        // Only a change of the intrinsic size needs a new measurement
        if (!isScale) {
            SupportUtils.invalidateMeasurement(painter0)
        }

        // Draw is invalidated on every update, since any field here can change what gets drawn.
        DrawUtils.invalidateDraw(painter0)
    }
    public override fun inspectProperties(inspector: DebugInspector) {
        inspector.name = "content"
        val properties = inspector.properties
        properties.add(this.painter, "painter")
        properties.add(this.alignment, "alignment")
        properties.add(this.contentScale, "contentScale")
        properties.add(this.alpha, "alpha")
        properties.add(null, "colorFilter")
        properties.add(this.clipToBounds, "clipToBounds")
        properties.add(null, "contentDescription")
    }

    public override fun hashCode(): Int {
        // The painter, alignment and contentScale hashes are folded with multiplier 31, then alpha
        // and clipToBounds are mixed in, matching the fields equals compares.
        return HashUtils.mixBoolean(FloatHashUtils.mix(this.alpha,
            (this.contentScale.hashCode() + (this.alignment.hashCode() + this.painter.hashCode() * 31) * 31) * 31,
            961), 31, this.clipToBounds)
    }

    public override fun equals(any: Any?): Boolean {
        if (this === any) {
            return true
        }

        if (any !is SubcomposeContentPainterElement) {
            return false
        }

        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. Without it,
        // equals and hashCode could disagree.
        return this.painter == any.painter && this.alignment == any.alignment && this.contentScale ==
            any.contentScale && this.alpha.compareTo(any.alpha) == 0 && this.clipToBounds == any.clipToBounds
    }

    public override fun toString(): String {
        return TextBuilders.finish(StringBuilder("SubcomposeContentPainterElement(painter=").append(this.painter)
            .append(", alignment=")
            .append(this.alignment)
            .append(", contentScale=")
            .append(this.contentScale)
            .append(", alpha=")
            .append(this.alpha)
            .append(", colorFilter=null, clipToBounds="),
            this.clipToBounds,
            ", contentDescription=null)")
    }
}
