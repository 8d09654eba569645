package belrovo.photoenhancer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helper: the stand-in photo server, run as its own process on loopback. */
object StandInServer {
    private val urls = mutableMapOf<Long, String>()

    /** The API URL of a stand-in that serves version codes from minVersionCode on. */
    @Synchronized
    fun url(minVersionCode: Long = 0): String = urls.getOrPut(minVersionCode) {
        val process = ProcessBuilder(
            "java", "-Djava.library.path=/usr/lib/jni", "-Djava.awt.headless=true",
            "-cp", System.getProperty("java.class.path"), "photoserver.PhotoServerKt",
            "--port", "0", "--min-version-code", minVersionCode.toString()
        ).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val port = output.readLine().substringAfterLast(' ')
        Thread { output.forEachLine { println("photoserver: $it") } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port/api"
    }

    /** Points the app that the next test starts at the stand-in. */
    fun use(minVersionCode: Long = 0) {
        System.setProperty(App.SERVER_URL_PROPERTY, url(minVersionCode))
    }
}

/** Starts the app as the launcher does. */
fun launchApp(): AppCompatActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    idle()
    return activity
}

/** Runs what is due on the main thread, letting the given time pass. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets time pass on the main thread and the app's other threads until the condition holds. */
fun waitUntil(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        idle(100)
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
    val started = shadowOf(this).nextStartedActivityForResult
    assertTrue("no picker started", started != null && started.intent.action == Intent.ACTION_GET_CONTENT)
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idle()
}

/** A photo with a face, copied into the app's cache as the picker would hand it. */
fun photoWithFace(): File {
    val app = RuntimeEnvironment.getApplication()
    return File(app.cacheDir, "astronaut.png").apply {
        File("/usr/lib/python3/dist-packages/skimage/data/astronaut.png").copyTo(this, overwrite = true)
    }
}
