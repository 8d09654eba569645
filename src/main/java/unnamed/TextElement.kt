/*
 * Describes a text modifier whose TextNode holds text, style, font resolver, overflow, wrapping,
 * line limits and placeholders. createNode copies every field into a fresh node. update diffs the
 * element against an existing node and writes the new values. It refreshes the node's layout cache
 * when text or layout inputs changed and, only while the node is attached, invalidates semantics,
 * measurement and drawing as needed. equals and hashCode cover the same eight fields.
 */
package unnamed

class TextElement(
    val text: String,
    val style: TextStyleBuilder,
    val fontFamily: FontResolver,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: PlaceholderProvider?,
) : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }
        if (other !is TextElement) {
            return false
        }
        if (!Extensions.areEqual(this.placeholders, other.placeholders)) {
            return false
        }

        if (!Extensions.areEqual(this.text, other.text)) {
            return false
        }

        if (!Extensions.areEqual(this.style, other.style)) {
            return false
        }

        if (!Extensions.areEqual(this.fontFamily, other.fontFamily)) {
            return false
        }
        if (this.overflow == other.overflow) {
            if (this.softWrap != other.softWrap) {
                return false
            }

            if (this.maxLines == other.maxLines) return this.minLines == other.minLines
            else return false

        } else {

            return false
        }
    }

    override fun createNode(): ModifierNode {
        val node = TextNode()
        node.text = text
        node.style = style
        node.fontFamily = fontFamily
        node.overflow = overflow
        node.softWrap = softWrap
        node.maxLines = maxLines
        node.minLines = minLines
        node.placeholders = placeholders
        return node
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31; a null placeholders
        // contributes 0.
        val result = text.hashCode() * 31
        val result2 = HashUtil.addObject(style, result, 31)
        val result3 = (fontFamily.hashCode() + result2) * 31
        val term1 = IntHash.add(overflow, result3, 31)
        val result4 = HashUtil.addBoolean(term1, 31, softWrap)
        val hash = ((result4 + maxLines) * 31 + minLines) * 31
        val n = this.placeholders
        return hash + (n?.hashCode() ?: 0)
    }

    override fun update(node: ModifierNode) {
        val textNode = node as TextNode
        val newPlaceholders = this.placeholders
        val placeholdersEqual = Extensions.areEqual(newPlaceholders, textNode.placeholders)
        textNode.placeholders = newPlaceholders

        var textChanged = false
        var layoutChanged = true
        val newStyle = this.style
        // A draw change is forced whenever placeholders differ; otherwise it is checked only when
        // the style object itself changed, by comparing the span style's draw attributes.
        val drawChanged = if (placeholdersEqual) {
            val oldStyle = textNode.style
            if (newStyle !== oldStyle) {
                !newStyle.spanStyle.sameDrawAttributes(oldStyle.spanStyle)
            } else {
                false
            }
        } else {
            true
        }

        if (!Extensions.areEqual(textNode.text, this.text)) {
            textNode.text = this.text
            // A new text drops any substitution held for the old text.
            textNode.substitution = null
            textChanged = true
        }

        // Starts from whether layout-affecting style attributes differ; each differing line limit,
        // wrap flag or font resolver below also sets it.
        var styleChanged = !textNode.style.sameLayoutAttributes(newStyle)
        textNode.style = newStyle

        if (textNode.minLines != this.minLines) {
            textNode.minLines = this.minLines
            styleChanged = true
        }

        if (textNode.maxLines != this.maxLines) {
            textNode.maxLines = this.maxLines
            styleChanged = true
        }

        if (textNode.softWrap != this.softWrap) {
            textNode.softWrap = this.softWrap
            styleChanged = true
        }

        if (!Extensions.areEqual(textNode.fontFamily, this.fontFamily)) {
            textNode.fontFamily = this.fontFamily
            styleChanged = true
        }

        // layoutChanged starts true, so a changed overflow alone forces the layout refresh; with
        // equal overflow it follows styleChanged.
        if (textNode.overflow == this.overflow) {
            layoutChanged = styleChanged
        } else {
            textNode.overflow = this.overflow
        }

        // The cache is refreshed before the attach check, so it is updated even for a detached
        // node.
        if (textChanged || layoutChanged) {
            val cache = textNode.layoutCache()
            cache.text = textNode.text
            cache.style = textNode.style
            cache.fontFamily = textNode.fontFamily
            cache.overflow = textNode.overflow
            cache.softWrap = textNode.softWrap
            cache.maxLines = textNode.maxLines
            cache.minLines = textNode.minLines
            // Shifts the existing bits left by two and sets bit 1, e.g. 1 becomes (1 shl 2) or 2 =
            // 6.
            cache.stateBits = cache.stateBits shl 2 or 2L
            cache.invalidate()
        }

        if (!textNode.isAttached) {
            return
        }
        // Semantics are invalidated for a text change, or for a draw change only when semantics
        // were already computed.
        if (textChanged || (drawChanged && textNode.semanticsResult != null)) {
            SemanticsNodes.invalidateSemantics(textNode)
        }
        if (textChanged || layoutChanged) {
            LayoutNodes.invalidateMeasurement(textNode)
            DrawNodes.invalidateDraw(textNode)
        }
        // A draw-only change invalidates drawing without remeasuring; when both flags hold,
        // invalidateDraw runs twice.
        if (drawChanged) {
            DrawNodes.invalidateDraw(textNode)
        }
    }

    override fun InspectorInfo.inspectableProperties() {}
}
