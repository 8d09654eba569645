/*
 * Describes a pointer hover icon for a node. Equality and hashing depend only on icon, and
 * overrideDescendants is always reported as false.
 */
package unnamed

public class PointerHoverIconModifierElement(
    public final val icon: PointerIcon
) : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PointerHoverIconModifierElement) {
            if (icon == other.icon) {
                return true
            }
        }
        return false
    }

    override fun create(): ModifierNode {
        return PointerHoverIconModifierNode(icon, null)
    }

    override fun hashCode(): Int {
        val i = icon.hashCode() * 31
        // false.hashCode() is 1237, so the hash is icon.hashCode() * 31 + 1237.
        return false.hashCode() + i
    }

    override fun inspect(info: DebugInspector) {
        info.name = "pointerHoverIcon"
        info.properties().set(icon, "icon")
        info.properties().set(false, "overrideDescendants")
    }

    override fun update(node: ModifierNode) {
        val hoverNode = node as PointerHoverIconModifierNode
        val oldIcon = hoverNode.icon
        val newIcon = icon
        // An equal icon leaves the node alone; a new one is stored, and refreshParent runs only
        // while the node is resumed.
        if (oldIcon != newIcon) {
            hoverNode.icon = newIcon
            if (hoverNode.resumed) {
                hoverNode.refreshParent()
            }
        }
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=${this.icon}, overrideDescendants=false)"
    }


}
