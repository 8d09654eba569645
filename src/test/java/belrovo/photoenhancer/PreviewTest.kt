/*
 * Drives the app through one finished enhance job into its preview, then checks the before/after
 * comparison, the face strip, saving, deleting and the promo. Every test starts with openPreview,
 * which launches the app, runs the job, stores that job's source file in original, opens the
 * result and waits out the sweep. The assertions then compare view bitmaps, files on disk and
 * recorded intents or inserts against original. StandInServer.use() runs once for the whole class
 * before any test.
 */
package belrovo.photoenhancer

import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import obdeno.basefragment.R as FragmentR
import obdeno.basesettings.AppSharedPref
import obdeno.baseserver.file.FileUtil
import obdeno.commonvideoeditor.file.AppFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import obdeno.memelody.baseserver.R as ServerR

/** Preview, reached after a finished job as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    /**
     * openPreview assigns this field. A test that reads it without calling openPreview first makes
     * lateinit throw UninitializedPropertyAccessException.
     */
    private lateinit var original: File

    /**
     * The click comes only after runEnhanceJob has returned its file, so the preview opens on that
     * job's result. The closing wait is needed because the first test reads the divider's resting
     * place.
     */
    private fun openPreview(): AppCompatActivity = launchApp().apply {
        dismissDialog()
        original = runEnhanceJob()
        findViewById<View>(ServerR.id.processViewContainer).performClick()
        idle(3000) // the before/after sweep
    }

    /**
     * The cast fails the test if the view holds no drawable or one that is not a BitmapDrawable,
     * so every use also checks that a bitmap was set.
     */
    private fun AppCompatActivity.bitmapOf(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap

    @Test
    fun beforeAfterShowsBothPhotosAndFollowsTheDivider() {
        val activity = openPreview()
        val processed = FileUtil.getProcessedFile(original)
        // Only widths are compared: the original view's bitmap must be exactly as wide as the
        // source file decoded from disk.
        assertEquals(android.graphics.BitmapFactory.decodeFile(original.path).width, activity.bitmapOf(ServerR.id.original_image).width)
        assertNotNull(activity.bitmapOf(ServerR.id.processed_image))
        assertTrue(processed.exists())

        val image = activity.findViewById<View>(ServerR.id.original_image)
        val divider = activity.findViewById<View>(ServerR.id.divider_slider)
        // The sweep ends with the divider in the middle.
        assertEquals(image.width / 2f, divider.x, 1f)
        // A lone ACTION_MOVE at x = 40, with no ACTION_DOWN before it, must put the divider's x at
        // 40 within half a pixel. So the divider follows the touch x directly.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40f, 10f, 0))
        assertEquals(40f, divider.x, 0.5f)

        // Once the Before/After labels have faded out, a drag that starts on them reaches the divider.
        idle(2000)
        val before = activity.findViewById<View>(ServerR.id.beforeText)
        // The events go to the image's parent rather than to the image, so they are routed through
        // its children as a real touch would be.
        val preview = image.parent as View
        val y = before.y + before.height / 2f
        // The gesture goes down on the Before label's centre and then moves to x = 80 at the same
        // y. The divider only ends at 80 if the gesture passes through to it.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, before.x + before.width / 2f, y, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 80f, y, 0))
        assertEquals(80f, divider.x, 0.5f)
    }

    @Test
    fun theStripListsTheOriginalAndEachFaceAndATapComparesIt() {
        val activity = openPreview()
        val strip = activity.findViewById<RecyclerView>(FragmentR.id.media_container)
        // There are two items, the original at 0 and one face at 1. The single() call below
        // likewise fails unless the job produced exactly one face.
        assertEquals(2, strip.adapter!!.itemCount)
        strip.tapItem(1)
        // The map's keys are face files of this photo's base name, and the key's path is decoded
        // to compare its width with what the view now shows.
        val face = FileUtil.listProcessedByOriginalFaces(original.nameWithoutExtension).keys.single()
        assertEquals(android.graphics.BitmapFactory.decodeFile(face.path).width, activity.bitmapOf(ServerR.id.original_image).width)
    }

    @Test
    fun saveWritesTheEnhancedPhotoToSharedStorage() {
        val activity = openPreview()
        activity.findViewById<View>(R.id.save_to_gallery_button).performClick()
        // The wait ends when the stored success count reads exactly 1, so it relies on no earlier
        // success having been counted.
        waitUntil("the saved photo") { AppSharedPref.getSuccessCount(activity) == 1 }
        // single() also proves that exactly one row was inserted through the content resolver, as
        // recorded by Robolectric's shadow.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The display name is the original's base name plus "-enhanced.jpeg". For a source named
        // photo.png, that gives photo-enhanced.jpeg.
        assertEquals("${original.nameWithoutExtension}-enhanced.jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The check mark has faded in and out again: hidden, it takes no touches.
        idle(1000)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.checkmark_image).visibility)
    }

    @Test
    fun deleteRemovesThePhotoItsResultAndFacesAndGoesBack() {
        val activity = openPreview()
        // The face files of another photo whose name ends in this one's stay.
        val other = File(original.parentFile, "big${original.name}")
        val otherFaces = listOf(FileUtil.getOriginalFaceFileByIndex(other, 1), FileUtil.getProcessedFaceFileByIndex(other, 1))
            .onEach { original.copyTo(it) }
        activity.findViewById<View>(R.id.delete_photo_button).performClick()
        waitUntil("the deletion") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.photo_deleted) }
        // After the deletion, only these two copies may remain among the image files.
        assertEquals(otherFaces.toSet(), AppFileManager.listImageFiles().toSet())
        assertEquals(R.id.fragment_process, activity.navController().currentDestination!!.id)
    }

    @Test
    fun thePromoShowsOnEveryThirdSuccessAndOpensTheStore() {
        val activity = openPreview()
        val promo = activity.findViewById<View>(R.id.ad)
        assertEquals(View.VISIBLE, promo.visibility)
        promo.performClick()
        // This takes the next intent the app started from Robolectric's record of started
        // activities, which here is the store link.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=belrovo.photorestore", store.dataString)

        // Reached again from Saved after one more success, it stays hidden.
        AppSharedPref.increaseSuccessCount(activity)
        // Back leaves the preview. The history icon then opens Saved, and tapping its first item
        // reopens the preview of the same photo.
        activity.onBackPressed()
        idle()
        activity.findViewById<View>(ServerR.id.history).performClick()
        idle(1000)
        activity.findViewById<RecyclerView>(FragmentR.id.media_container).tapItem(0)
        idle()
        assertEquals(R.id.fragment_preview, activity.navController().currentDestination!!.id)
        // With the count now one higher, the promo is GONE rather than INVISIBLE, so it takes no
        // layout space either.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ad).visibility)
    }
}
