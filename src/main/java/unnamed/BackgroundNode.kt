/*
 * Describes a background modifier element: create builds a BackgroundElementNode from the color,
 * brush and shape, and update copies them onto an existing node. equals and hashCode compare
 * color, brush and shape, which is how Compose decides whether a new element differs from the old
 * one.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element for the "background" modifier; alpha is always 1.
 */
internal class BackgroundNode(
  val color: Color = Color.Unspecified,
  val brush: Brush? = null,
  val shape: Shape,
) : ModifierNodeElement<BackgroundElementNode>() {
  override fun create() = BackgroundElementNode(
    color = color,
    brush = brush,
    alpha = 1.0f,
    shape = shape
  )

  override fun update(node: BackgroundElementNode) {
    node.color = color
    node.brush = brush
    node.alpha = 1.0f

    // Only a changed shape triggers invalidateShape; a redraw is still requested on every update.
    if(node.shape != shape) {
      node.shape = shape
      node.invalidateShape()
    }

    node.invalidateDraw()
  }

  override fun hashCode(): Int {
    var result = color.hashCode()
    result = 31 * result + (brush?.hashCode() ?: 0)
    result = 31 * result + 1.0f.hashCode()
    result = 31 * result + shape.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other !is BackgroundNode) {
      return false
    }

    return color == other.color && brush == other.brush && shape == other.shape
  }

  override fun InspectorInfo.inspectableProperties() { }
}
