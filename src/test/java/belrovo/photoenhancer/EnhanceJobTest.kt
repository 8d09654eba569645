/*
 * Runs one whole enhance job against the photo server started by StandInServer, from app launch to
 * the preview screen, checking the coupon count, the processed file and its single face crop.
 */
package belrovo.photoenhancer

import android.view.View
import obdeno.basesettings.AppSharedPref
import obdeno.baseserver.file.FileUtil
import obdeno.baseserver.process.ActiveProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import obdeno.memelody.baseserver.R as ServerR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceJobTest {
    companion object {
        /**
         * Runs once before any test, so launchApp finds the server URL already set.
         */
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    @Test
    fun photoIsEnhancedFromEntryToPreview() {
        val activity = launchApp()
        // Closes the dialog shown at launch before the entry screen is used.
        dismissDialog()
        val original = activity.runEnhanceJob()
        assertEquals(R.id.fragment_process, activity.navController().currentDestination!!.id)
        // The assertion expects 4 free coupons to be left after the job.
        assertEquals(4, AppSharedPref.getFreeCoupons(activity))

        activity.findViewById<View>(ServerR.id.processViewContainer).performClick()
        idle()
        assertEquals(R.id.fragment_preview, activity.navController().currentDestination!!.id)
        assertTrue(FileUtil.getProcessedFile(original).length() > 0)
        assertEquals(1, FileUtil.listProcessedByOriginalFaces(original.nameWithoutExtension).size)
    }
}
