/*
 * Describes a modifier element carrying a direction and a fraction: create builds a
 * FractionElementNode, and update overwrites both fields on an existing node. equals and hashCode
 * use only direction and fraction, so inspectorName never decides whether the element is replaced.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class FractionNode(
  val direction: Direction,
  val fraction: Float,
  val inspectorName: String,
) : ModifierNodeElement<FractionElementNode>() {
  override fun create() = FractionElementNode(direction = direction, fraction = fraction)

  override fun update(node: FractionElementNode) {
    node.direction = direction
    node.fraction = fraction
  }

  override fun InspectorInfo.inspectableProperties() {
    name = inspectorName
    properties["fraction"] = fraction
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FractionNode) {
      return false
    }
    return direction == other.direction && fraction == other.fraction
  }

  override fun hashCode(): Int = 31 * direction.hashCode() + fraction.hashCode()
}
