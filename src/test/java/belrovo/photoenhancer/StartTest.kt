/*
 * Launches the app, checks that the entry screen and its photo-selection button are showing, and
 * then draws the whole window into target/start.png.
 */
package belrovo.photoenhancer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    @Test
    fun launcherIntentStartsOnTheEntryScreen() {
        val activity = launchApp()
        dismissDialog()
        idle(2000)

        val button = activity.findViewById<Button>(R.id.button_select_photo)
        assertEquals(activity.getString(R.string.select_photo), button.text.toString())
        assertEquals(R.id.fragment_entry, activity.navController().currentDestination!!.id)

        // The window as it is drawn, for the README's start command.
        val decor = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already have been
        // laid out, which the idle wait above allows for. Native graphics mode makes the draw
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
