/*
 * Clips an image view's drawing to a rectangle that can be set.
 */
package obdeno.commonvideoeditor.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that draws only the part of its image inside the mask rectangle, in view
 * coordinates; with no mask it draws all of it.
 */
class MaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var maskRect: RectF? = null

    fun setMaskRect(rect: RectF) {
        maskRect = rect
        // Redraws so the new mask shows; the rectangle is kept, not copied, so later changes to it
        // show only on the next redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mask = maskRect ?: return super.onDraw(canvas)
        // save and restore keep the clip from reaching whatever the canvas draws after this view.
        canvas.save()
        canvas.clipRect(mask)
        super.onDraw(canvas)
        canvas.restore()
    }
}
