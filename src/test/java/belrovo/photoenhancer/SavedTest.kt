/*
 * Checks the Saved screen opened from the top bar's history icon, both before any job and after
 * one. After a job, its grid must hold that single result, and a tap must open a preview bound to
 * the job's source file. Each test launches the app and dismisses the dialog before touching the
 * bar.
 */
package belrovo.photoenhancer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import obdeno.basefragment.R as FragmentR
import obdeno.baseserver.file.FileUtil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import obdeno.memelody.baseserver.R as ServerR

/** Saved, reached from the top bar's history icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    @Test
    fun withNoFinishedJobSavedShowsItsEmptyText() {
        val activity = launchApp()
        dismissDialog()
        activity.findViewById<View>(ServerR.id.history).performClick()
        idle()
        assertEquals(R.id.fragment_saved, activity.navController().currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noSavedPhotosTextView).visibility)
    }

    @Test
    fun savedListsTheProcessedPhotoAndATapOpensItsPreview() {
        val activity = launchApp()
        dismissDialog()
        val original = activity.runEnhanceJob()
        activity.findViewById<View>(ServerR.id.history).performClick()
        idle(1000)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noSavedPhotosTextView).visibility)
        val grid = activity.findViewById<RecyclerView>(FragmentR.id.media_container)
        // One finished job gives exactly one grid item, and the empty text is then GONE.
        assertEquals(1, grid.adapter!!.itemCount)
        grid.tapItem(0)
        idle()
        assertEquals(R.id.fragment_preview, activity.navController().currentDestination!!.id)
        // The preview must be the only child of the navigation host, which is the primary
        // navigation fragment. single() and the cast both fail otherwise.
        val preview = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as PreviewFragment
        assertEquals(original, preview.originalFile)
        // The only processed file on disk must carry the name that getProcessedFile derives from
        // the original.
        assertEquals(FileUtil.getProcessedFile(original).name, FileUtil.listProcessedFiles().single().name)
    }
}
