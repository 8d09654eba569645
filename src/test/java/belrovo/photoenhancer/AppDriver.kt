/*
 * Drives the app under Robolectric the way a user would. StandInServer starts a photo server
 * process for each minimum version code and passes its URL to the app through a system property.
 * launchApp opens the launcher activity. idle and waitUntil advance the paused main looper and the
 * clock while drawing the shown window, so views inside Compose get laid out. shownActivity and
 * frameBitmap are shared by the whole file: frame draws whichever activity launchApp or
 * shownActivityForFrames set last.
 */
package belrovo.photoenhancer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import obdeno.baseserver.process.ActiveProcess
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import obdeno.memelody.baseserver.R as ServerR

/** Test helper: the stand-in photo server, run as its own process on loopback. */
object StandInServer {
    /**
     * Holds one server URL per minimum version code for the whole JVM, so tests that ask for the
     * same code share a process.
     */
    private val urls = mutableMapOf<Long, String>()

    /** The API URL of a stand-in that serves version codes from minVersionCode on. */
    @Synchronized
    fun url(minVersionCode: Long = 0): String = urls.getOrPut(minVersionCode) {
        // Runs the server's main from the test classpath; port 0 lets the system pick a free port.
        val process = ProcessBuilder(
            "java", "-Djava.library.path=/usr/lib/jni", "-Djava.awt.headless=true",
            "-cp", System.getProperty("java.class.path"), "photoserver.PhotoServerKt",
            "--port", "0", "--min-version-code", minVersionCode.toString()
        ).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        // The first line the server prints must end with its port after the last space; nothing
        // else is read from that line.
        val port = output.readLine().substringAfterLast(' ')
        // Keeps draining the merged output on a daemon thread, so the server never blocks on a
        // full pipe and the JVM can still exit.
        Thread { output.forEachLine { println("photoserver: $it") } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port/api"
    }

    /** Points the app that the next test starts at the stand-in. */
    fun use(minVersionCode: Long = 0) {
        // This is a system property, so it holds for every later test in the JVM until it is set
        // again.
        System.setProperty(App.SERVER_URL_PROPERTY, url(minVersionCode))
    }
}

/** Starts the app as the launcher does. */
fun launchApp(): AppCompatActivity {
    val app = RuntimeEnvironment.getApplication()
    // Uses the same launch intent the launcher would send, so the test starts whatever activity
    // the manifest marks as the entry.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    shownActivity = activity
    idle()
    return activity
}

private var shownActivity: Activity? = null

/** Draws the given activity's window in the frames of [idle]. */
fun shownActivityForFrames(activity: Activity) {
    shownActivity = activity
}
private var frameBitmap: Bitmap? = null

/**
 * Runs what is due on the main thread, frame by frame, letting the given time pass. Each task is
 * followed by a frame that draws the window: Compose lays out the views of its AndroidView while
 * it draws, which Robolectric's own frames leave out.
 */
fun idle(millis: Long = 0) {
    val looper = shadowOf(Looper.getMainLooper())
    var left = millis
    // With idle(40): drain, advance 16 ms, drain, advance 16 ms, drain, advance 8 ms, drain, then
    // stop; with 0 it only drains once. A frame is drawn before every task and after each drain.
    while (true) {
        while (!looper.isIdle) {
            frame()
            looper.runOneTask()
        }
        frame()
        if (left <= 0) break
        val step = minOf(16L, left)
        // The clock moves only here, so delayed tasks become due one 16 ms frame at a time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(step))
        left -= step
    }
}

private fun frame() {
    val decor = shownActivity?.window?.decorView ?: return
    // There is nothing to draw until the window has been measured.
    if (decor.width == 0 || decor.height == 0) return
    val bitmap = frameBitmap?.takeIf { it.width == decor.width && it.height == decor.height }
        ?: Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }
    decor.draw(Canvas(bitmap))
}

/** Lets time pass on the main thread and the app's other threads until the condition holds. */
fun waitUntil(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    // The condition is checked before each round, so one that already holds costs nothing; the
    // timeout is wall-clock time, not the looper's clock.
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        idle(100)
        // The real pause gives the app's own threads and the server time to answer and post their
        // results back.
        Thread.sleep(20)
    }
}

fun AppCompatActivity.navController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Closes the shown dialog, as the user's tap outside it does. */
fun dismissDialog() {
    ShadowDialog.getLatestDialog()?.dismiss()
    idle()
}

/** Answers the picker that the app started with the given file. */
fun Activity.pickFile(file: File) {
    // Taking the next started activity removes it from the queue, so each picker is answered once.
    val started = shadowOf(this).nextStartedActivityForResult
    assertTrue("no picker started", started != null && started.intent.action == Intent.ACTION_GET_CONTENT)
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idle()
}

/** A photo with a face, copied into the app's cache as the picker would hand it. */
fun photoWithFace(): File {
    val app = RuntimeEnvironment.getApplication()
    // Always uses the same name in the cache and overwrites the file each time, so repeated calls
    // return one path.
    return File(app.cacheDir, "astronaut.png").apply {
        File("/usr/lib/python3/dist-packages/skimage/data/astronaut.png").copyTo(this, overwrite = true)
    }
}

/** Selects the photo on the entry screen, which opens Process. */
fun Activity.selectPhoto(photo: File) {
    findViewById<View>(R.id.button_select_photo).performClick()
    idle()
    pickFile(photo)
}

/** Taps Process, closing the notice that the first job shows about its ad. */
fun Activity.startProcessing() {
    findViewById<View>(R.id.button_process_photo).performClick()
    idle()
    if (ShadowDialog.getLatestDialog()?.isShowing == true) dismissDialog()
}

/**
 * Runs a job as the user does, from the entry screen: select the photo, process it with the
 * checked mode, and wait for "image ready". Returns the picked original's saved copy.
 */
fun AppCompatActivity.runEnhanceJob(photo: File = photoWithFace()): File {
    selectPhoto(photo)
    startProcessing()
    val ready = getString(ServerR.string.image_ready_click_here)
    waitUntil("the finished job") {
        // processText may not exist until the process screen shows, hence the safe call.
        supportFragmentManager.fragments.isNotEmpty() &&
            findViewById<TextView>(ServerR.id.processText)?.text?.toString() == ready
    }
    return ActiveProcess.selectedFile!!
}

/** Taps the list's item at the position once the list has laid it out. */
fun RecyclerView.tapItem(position: Int) {
    // A holder for the position exists only after layout, which the frames drawn by waitUntil
    // produce.
    waitUntil("item $position of the list") { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}
