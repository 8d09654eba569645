/*
 * Shows an original and a processed photo with a divider between them. onMoveSlider gives the
 * original image a mask rect from its left edge to a given x and moves the divider to that x,
 * offset by the processed image's position. Touching the original image drives the divider with
 * the touch x. startAnimation waits for layout, puts the divider at the right edge, steps it left
 * to 0, then right to the middle, with each step re-posting the next. The binding lives from
 * onViewCreated to onDestroyView, and pending steps stop once it is null.
 */
package obdeno.baseserver.fragment

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import obdeno.commonvideoeditor.layout.AnimationHelper
import obdeno.memelody.baseserver.R
import obdeno.memelody.baseserver.databinding.BeforeAfterPhotoPreviewBinding

class BeforeAfterPhotoPreviewFragment : Fragment(R.layout.before_after_photo_preview) {
    private var binding: BeforeAfterPhotoPreviewBinding? = null
    /**
     * Half of the original image's width, set in startAnimation; the left-to-middle pass stops
     * here.
     */
    private var halfOfScreen: Float = 0f
    /**
     * One fifteenth of the image width, so a full pass takes at most 15 steps; for a 900 px image
     * each step is 60 px.
     */
    private var animationStepWidth: Float = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BeforeAfterPhotoPreviewBinding.bind(view)
        // Returning true consumes ACTION_DOWN, so the move events that follow also reach this
        // listener and the divider tracks the finger.
        binding?.originalImage?.setOnTouchListener { _, event ->
            onMoveSlider(event.x)
            true
        }
    }

    /**
     * If binding is null, before onViewCreated or after onDestroyView, both decoded bitmaps are
     * dropped without being shown.
     */
    fun loadPhotos(originalFile: File, processedFile: File) {
        val originalPhotoBitmap = BitmapFactory.decodeFile(originalFile.absolutePath)
        val processedPhotoBitmap = BitmapFactory.decodeFile(processedFile.absolutePath)
        binding?.originalImage?.setImageBitmap(originalPhotoBitmap)
        binding?.processedImage?.setImageBitmap(processedPhotoBitmap)
    }

    fun startAnimation() {
        // Posting defers the work until after layout, when width is no longer 0.
        binding?.originalImage?.post {
            showHideBeforeAfter()
            val slidingDistance = binding!!.originalImage.width.toFloat()

            halfOfScreen = binding!!.originalImage.width / 2.0f
            animationStepWidth = slidingDistance / 15.0f
            // With x equal to the full width, the mask spans the whole image before the leftward
            // pass begins.
            onMoveSlider(slidingDistance)
            animateBarRightToLeft()
        }
    }

    private fun showHideBeforeAfter() {
        AnimationHelper.fadeInFadeOutView(binding?.beforeText, 0L, 4000L)
        AnimationHelper.fadeInFadeOutView(binding?.afterText, 0L, 4000L)
    }

    private fun animateBarRightToLeft() {
        val animDelayInMillis = 40L
        binding?.dividerSlider?.postDelayed({
            binding?.let {
                // Stops once the divider reaches the image's left edge; coerceAtLeast makes the
                // last step land exactly on 0 so the loop ends.
                val pos = it.dividerSlider.x - it.processedImage.x
                if (0.0f < pos) {
                    val newPos = (pos - animationStepWidth).coerceAtLeast(0.0f)
                    onMoveSlider(newPos)
                    animateBarRightToLeft()
                } else {
                    animateBarLeftToMiddle()
                }
            }
        }, animDelayInMillis)
    }

    private fun animateBarLeftToMiddle() {
        val animDelayInMillis = 15L
        binding?.dividerSlider?.postDelayed({
            binding?.let {
                val pos = it.dividerSlider.x - it.processedImage.x
                // For width 900: half is 450 and step is 60, so positions go 60, 120, … 420, then
                // 480 is clamped to 450, and the next check ends the loop.
                if (halfOfScreen > pos) {
                    val newPos = (pos + animationStepWidth).coerceAtMost(halfOfScreen)
                    onMoveSlider(newPos)
                    animateBarLeftToMiddle()
                } else {
                    AnimationHelper.fadeInFadeOutView(it.dragPointer, 0L, 2000L)
                }
            }
        }, animDelayInMillis)
    }

    private fun onMoveSlider(eventX: Float) {
        binding!!.let {
            val height = it.originalImage.height.toFloat()
            val maskRect = RectF(0f, 0f, eventX, height)
            it.originalImage.setMaskRect(maskRect)
            // Divider x is in parent coordinates, so the image's x is added here, and both
            // animation loops subtract it to get back to image coordinates.
            it.dividerSlider.x = eventX + it.processedImage.x
        }
    }

    override fun onDestroyView() {
        // Delayed steps that are still queued see a null binding and stop.
        binding = null
        super.onDestroyView()
    }
}
