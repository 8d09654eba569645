package belrovo.photoenhancer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.rewarded.RewardedAd
import java.io.File
import obdeno.ads.AdFactoryRewarded
import obdeno.baseserver.file.FileUtil
import obdeno.baseserver.fragment.JobProgressFragment
import obdeno.baseserver.http.AuthUtil
import obdeno.baseserver.model.ServerRoutes
import obdeno.baseserver.process.ActiveProcess
import obdeno.baseserver.process.ServerRequest
import obdeno.basesettings.AppSharedPref
import obdeno.commonvideoeditor.file.AppFileManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import obdeno.memelody.baseserver.R as ServerR

/** The rules and error paths that the enhance job rests on, each reached from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JobRulesTest {
    /**
     * JUnit 4 runs a BeforeClass method only if it is static, and in Kotlin a JvmStatic function
     * in the companion object compiles to one.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    // Static state of the running program that a new process starts without.
    @Before
    fun newProcess() {
        JobProgressFragment.isUpdateNeededChecked = false
        ActiveProcess.isRunning = false
        ActiveProcess.clickToPreview = false
    }

    /**
     * The stub's switches live in its companion object and outlive a single test, so tests that
     * change them cannot leak into the next.
     */
    @After
    fun watchAds() {
        RewardedAd.userWatchesToEnd = true
        RewardedAd.loadFails = false
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Returns the message only while the full-screen blocking container is visible and null
     * otherwise, so waitUntil can use a non-null result as its signal.
     */
    private fun blockingText(activity: android.app.Activity): String? {
        val container = activity.findViewById<View>(ServerR.id.full_screen_blocking_container)
        return if (container.visibility == View.VISIBLE) activity.findViewById<TextView>(ServerR.id.blocking_text).text.toString() else null
    }

    /**
     * The returned activity is the launched one after its first dialog is dismissed and the photo
     * is selected, ready for a mode click or startProcessing.
     */
    private fun openProcess(photo: File) = launchApp().apply {
        dismissDialog()
        selectPhoto(photo)
    }

    /** The photo as the app saved it for a job, in its files folder. */
    private fun savedPhoto() = File(AppFileManager.getFilesDir(), "astronaut.jpeg").also { photoWithFace().copyTo(it) }

    private fun photoWithoutFace(): File {
        // A 400 by 300 image of one flat colour, so the face-mode test can count on no face being
        // found.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 140, 200)) }
        return File(RuntimeEnvironment.getApplication().cacheDir, "sky.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun selectingWhileAJobRunsOnlyShowsTheToast() {
        val activity = launchApp()
        dismissDialog()
        // With the running flag set, the click must only toast process_running and must start no
        // activity for a result.
        ActiveProcess.isRunning = true
        activity.findViewById<View>(R.id.button_select_photo).performClick()
        idle()
        assertEquals(activity.getString(ServerR.string.process_running), toast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun selectingWithoutCouponsOrSubscriptionOpensSubscription() {
        val activity = launchApp()
        dismissDialog()
        AppSharedPref.setFreeCoupons(activity, 0)
        // 3_600_000 ms puts the remaining time one hour after now.
        AppSharedPref.setRemainingTime(activity, System.currentTimeMillis() + 3_600_000)
        activity.findViewById<View>(R.id.button_select_photo).performClick()
        idle()
        assertEquals(R.id.fragment_subscription, activity.navController().currentDestination!!.id)
    }

    @Test
    fun modeButtonsSetTheJobTypeAndTheFaceRule() {
        // Both plus modes give the job type enhance_plus, so only isFaceRequired tells the
        // whole-photo mode apart from the no-background mode.
        val activity = openProcess(photoWithFace())
        // The whole-photo mode is checked at first.
        assertEquals("enhance_plus", ActiveProcess.jobType)
        assertFalse(ActiveProcess.isFaceRequired)
        activity.findViewById<View>(R.id.enhanceButton).performClick()
        assertEquals("enhance", ActiveProcess.jobType)
        assertTrue(ActiveProcess.isFaceRequired)
        activity.findViewById<View>(R.id.enhancePlusNoBackgroundButton).performClick()
        assertEquals("enhance_plus", ActiveProcess.jobType)
        assertTrue(ActiveProcess.isFaceRequired)
    }

    @Test
    fun aVersionTheServerNoLongerServesShowsTheUpdateScreen() {
        ServerRoutes.setServerUrl(StandInServer.url(minVersionCode = 2))
        val activity = launchApp()
        waitUntil("the update screen") { blockingText(activity) != null }
        assertEquals(activity.getString(ServerR.string.update_needed), blockingText(activity))
        activity.findViewById<View>(ServerR.id.update_from_play_store_button).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=belrovo.photoenhancer", store.dataString)
    }

    @Test
    fun anUnknownServerHostShowsTheNotReachableScreen() {
        // Names under the .invalid top-level domain never resolve, so the first request fails at
        // the host lookup.
        ServerRoutes.setServerUrl("http://photo-server.invalid/api")
        val activity = launchApp()
        waitUntil("the blocking screen") { blockingText(activity) != null }
        assertEquals(activity.getString(ServerR.string.service_not_reachable), blockingText(activity))
    }

    @Test
    fun aFaceModeWithoutFacesFailsAndCleansUp() {
        val activity = openProcess(photoWithoutFace())
        // The face mode on a photo with no face must end with the no_faces_detected toast, the
        // running flag cleared and no image files left in the app's folder.
        activity.findViewById<View>(R.id.enhanceButton).performClick()
        activity.startProcessing()
        waitUntil("the failure") { toast() == activity.getString(ServerR.string.no_faces_detected) }
        assertFalse(ActiveProcess.isRunning)
        assertEquals(emptyList<File>(), AppFileManager.listImageFiles())
    }

    @Test
    fun anAdNotWatchedToTheEndCancelsTheJob() {
        // The stub then skips the reward listener but still posts the shown and dismissed
        // callbacks, and the job must cancel and clean up as in the face case.
        RewardedAd.userWatchesToEnd = false
        val activity = openProcess(photoWithFace())
        activity.startProcessing()
        waitUntil("the cancel") { toast() == activity.getString(ServerR.string.ad_reward_not_watched) }
        assertFalse(ActiveProcess.isRunning)
        assertEquals(emptyList<File>(), AppFileManager.listImageFiles())
    }

    @Test
    fun anAdLoadThatFailsWhileTheJobWaitsForItStillGrantsTheJob() {
        val activity = launchApp()
        dismissDialog()
        // With ads not free and no ad loaded, the reward needs a load. Because loadFails is set,
        // that load will post onAdFailedToLoad.
        AdFactoryRewarded.isAdFree = false
        AdFactoryRewarded.loadedRewardedAd = null
        RewardedAd.loadFails = true
        // The Process screen's load is still under way when the uploaded job asks for the reward.
        AdFactoryRewarded.preLoadAdIfNeeded(activity)
        var granted = false
        // The reward is requested before idle, while the preloaded load is still posted and not
        // yet run. After idle the load has failed, and the grant callback must still have run.
        AdFactoryRewarded.showRewardedAd(activity, { granted = true }, {})
        idle()
        assertTrue(granted)
    }

    @Test
    fun anUploadTheServerRefusesGivesTheSettingsBarBack() {
        val activity = openProcess(photoWithFace())
        ActiveProcess.jobType = "restore" // a job type this server does not serve
        activity.startProcessing()
        waitUntil("the error") { toast() == activity.getString(ServerR.string.main_error) }
        // After the error toast, idle lets the remaining posted UI work run before the visibility
        // of the process view and settings bar is checked.
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(ServerR.id.processViewContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ServerR.id.settings_bar).visibility)
    }

    @Test
    fun aSecondTapOnSettingsWhileProcessIsLeftIsIgnored() {
        val activity = openProcess(photoWithFace())
        val settings = activity.findViewById<View>(ServerR.id.settings)
        settings.performClick()
        // Both clicks land before the looper runs, so a second navigation could be queued, yet the
        // current destination must still be the settings screen.
        settings.performClick()
        idle()
        assertEquals(R.id.fragment_settings, activity.navController().currentDestination!!.id)
    }

    @Test
    fun withoutANetworkTheJobDoesNotStart() {
        val activity = openProcess(photoWithFace())
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the connectivity check see no network, so a dialog with
        // network_failed must show and no job may start.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.startProcessing()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(ServerR.string.network_failed), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(ActiveProcess.isRunning)
    }

    @Test
    fun aJobTheServerDoesNotKnowFailsWhenPolled() {
        val context = RuntimeEnvironment.getApplication()
        val photo = savedPhoto()
        ActiveProcess.startJob(context, 987654, photo.absolutePath)
        newProcess()

        val activity = launchApp()
        dismissDialog()
        // Polling the unknown id must toast check_status_not_found, clear the running flag and
        // delete the saved photo.
        waitUntil("the failure") { toast() == activity.getString(ServerR.string.check_status_not_found) }
        assertFalse(ActiveProcess.isRunning)
        assertFalse(photo.exists())
    }

    @Test
    fun aJobStillRunningAtRestartResumesItsPolling() {
        // A job uploaded by the app before it stopped, and the state it saved.
        val context = RuntimeEnvironment.getApplication()
        val photo = savedPhoto()
        ActiveProcess.jobType = "enhance_plus"
        var jobId = -1
        // A real upload needs a signed-in user. jobId stays at -1 until the upload's success
        // callback sets it, so the wait below ends only on a server-assigned id.
        AuthUtil.authenticateAnonymousUser { signedIn ->
            assertTrue(signedIn)
            ServerRequest.uploadPhoto(photo, JSONObject().put("background", "true"), { jobId = it }, {})
        }
        waitUntil("the upload") { jobId > 0 }
        ActiveProcess.startJob(context, jobId, photo.absolutePath)
        newProcess()

        val activity = launchApp()
        dismissDialog()
        val processText = activity.findViewById<TextView>(ServerR.id.processText)
        // After the simulated restart the app must resume polling the saved id until the job
        // finishes. It then shows the ready text and leaves a non-empty processed file for the
        // photo.
        waitUntil("the finished job") { processText.text.toString() == activity.getString(ServerR.string.image_ready_click_here) }
        assertTrue(FileUtil.getProcessedFile(photo).length() > 0)
    }
}
