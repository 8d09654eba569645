package belrovo.photoenhancer

import android.view.View
import android.widget.TextView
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
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    @Test
    fun photoIsEnhancedFromEntryToPreview() {
        val activity = launchApp()
        dismissDialog()
        activity.findViewById<View>(R.id.button_select_photo).performClick()
        idle()
        activity.pickFile(photoWithFace())
        assertEquals(R.id.fragment_process, activity.navController().currentDestination!!.id)

        activity.findViewById<View>(R.id.button_process_photo).performClick()
        idle()
        dismissDialog() // the rewarded-ad notice of the first job

        val processText = activity.findViewById<TextView>(ServerR.id.processText)
        waitUntil("the finished job") {
            processText.text.toString() == activity.getString(ServerR.string.image_ready_click_here)
        }
        assertEquals(4, AppSharedPref.getFreeCoupons(activity))

        activity.findViewById<View>(ServerR.id.processViewContainer).performClick()
        idle()
        assertEquals(R.id.fragment_preview, activity.navController().currentDestination!!.id)
        val original = ActiveProcess.selectedFile!!
        assertTrue(FileUtil.getProcessedFile(original).length() > 0)
        assertEquals(1, FileUtil.listProcessedByOriginalFaces(original.nameWithoutExtension).size)
    }
}
