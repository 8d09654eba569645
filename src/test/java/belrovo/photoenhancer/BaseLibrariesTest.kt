/*
 * Exercises base-library calls directly on a bare AppCompatActivity whose content is one
 * FrameLayout with the id CONTAINER, into which fragments are added. The tests cover file listing,
 * copying and deletion; copying a picked video and its cache; saving to shared storage; the
 * playback controls; the loading overlay; the media grids; the options hint; and the timer text.
 * Each test waits with idle or waitUntil for the work that a call hands to other threads or posts
 * to the main looper.
 */
package belrovo.photoenhancer

import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import java.io.File
import kotlinx.coroutines.runBlocking
import obdeno.basefragment.FragmentContainerUtil
import obdeno.basefragment.mediaitem.MediaItemFragment
import obdeno.basefragment.mediaitem.OnItemClickListener
import obdeno.basefragment.mediaitem.model.SelectableFile
import obdeno.basefragment.mediaitem.model.SelectableType
import obdeno.baseserver.process.WorkflowScenarios
import obdeno.basesettings.AppSharedPref
import obdeno.commonvideoeditor.file.AppFileManager
import obdeno.commonvideoeditor.file.CoroutineOperations
import obdeno.commonvideoeditor.file.ResourceUtil
import obdeno.commonvideoeditor.file.SelectFileManager
import obdeno.commonvideoeditor.file.SortedBy
import obdeno.commonvideoeditor.layout.PlaybackUtil
import obdeno.commonvideoeditor.layout.ProgressMessageFragment
import obdeno.commonvideoeditor.video.MediaPlayerUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import obdeno.basefragment.R as FragmentR
import obdeno.commonvideoeditor.R as EditorR

/** The base libraries' calls that no screen of the app makes, used as their callers would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseLibrariesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A plain activity, not the app's own, so each library screen is tested on its own.
     */
    private fun host(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        return activity
    }

    /**
     * The file is written with its own name as its text unless other text is given, so a copy's
     * content shows which file it came from.
     */
    private fun file(name: String, text: String = name) = File(AppFileManager.getFilesDir(), name).apply { writeText(text) }

    @Test
    fun fileOperationsListCopyAndDeleteOffTheMainThread() {
        val dir = AppFileManager.getFilesDir()
        file("b.mp4"); file("a.mp4"); file("c.txt"); File(dir, "empty.mp4").createNewFile()
        // The assertion expects the text file and the zero-length video to be left out, and the
        // names to come in order even though b.mp4 was written first.
        assertEquals(listOf("a.mp4", "b.mp4"), CoroutineOperations.listFiles(dir, endsWith = ".mp4").map { it.name })
        assertEquals(listOf("a.mp4", "b.mp4"), CoroutineOperations.listAllByExtensions(dir, listOf("mp4"), SortedBy.NAME).map { it.name })

        val copy = File(dir, "copy.txt")
        // c.txt holds its own name as text, which is what the copy must read back.
        assertTrue(runBlocking { CoroutineOperations.copyUriToFile(app, Uri.fromFile(File(dir, "c.txt")), copy) })
        assertEquals("c.txt", copy.readText())

        // Deletion runs off the main thread, so the test polls until the listing is empty.
        CoroutineOperations.deleteFilesAsync(dir, endsWith = ".mp4")
        waitUntil("the deletion") { CoroutineOperations.listFiles(dir, endsWith = ".mp4").isEmpty() }
        CoroutineOperations.deleteFileAsync(copy)
        waitUntil("the deletion") { !copy.exists() }
    }

    @Test
    fun aPickedVideoIsCopiedOnceAndThenTakenFromTheNameCache() {
        val source = file("clip.mp4", "video bytes")
        val videoDir = AppFileManager.tmpVideosDir
        val manager = SelectFileManager()
        var copied: File? = null
        // The fourth argument receives the copied file, and the fifth receives a string resource
        // id on failure.
        manager.copyFile(app, Uri.fromFile(source), videoDir, {}, { copied = it }, {})
        waitUntil("the copy") { copied != null }
        assertEquals("video bytes", copied!!.readText())
        // The copy is also kept as the loaded video.
        assertEquals(copied, SelectFileManager.loadedVideoFile)

        // The same name again is answered from the cache, without a new copy.
        source.writeText("changed")
        var cached: File? = null
        // There is no wait here: the cached answer arrives during the call, and the old content
        // proves no new copy was made.
        manager.copyFile(app, Uri.fromFile(source), videoDir, {}, { cached = it }, {})
        assertEquals(copied, cached)
        assertEquals("video bytes", cached!!.readText())

        // Resource ids are never 0, so 0 means no failure has been reported yet.
        var failure = 0
        manager.copyFile(app, Uri.fromFile(File(app.cacheDir, "missing.mp4")), videoDir, {}, {}, { failure = it })
        waitUntil("the failure") { failure != 0 }
        assertEquals(EditorR.string.error_while_opening_video, failure)
    }

    @Test
    fun videosAndImagesAreSavedToSharedStorage() {
        val activity = host()
        var saved = 0
        ResourceUtil.saveVideo(activity, file("clip.mp4")) { saved++ }
        ResourceUtil.saveVideoList(activity, listOf(file("one.mp4"), file("two.mp4"))) { saved++ }
        ResourceUtil.saveImageListToStorage(activity, listOf(photoWithFace())) { saved++ }
        idle()
        // onSuccess runs once per call, not once per file, so there are 3 successes for four
        // files.
        assertEquals(3, saved)
        val inserts = shadowOf(activity.contentResolver).insertStatements
        // The inserts follow the order of the calls and of the files within each list, and each is
        // stored under its file's name.
        assertEquals(listOf("clip.mp4", "one.mp4", "two.mp4", "astronaut.png"),
            inserts.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts[0].uri)
        // The image, which is the fourth insert, goes to the images collection, while the videos
        // go to the video collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts[3].uri)
    }

    @Test
    fun playbackShowsTheVideoLengthAndFollowsPlayAndPause() {
        val activity = host()
        val positions = mutableListOf<Int>()
        var duration = 0
        val playback = PlaybackUtil(Uri.parse("file:///clip.mp4"), { duration = it }, { positions.add(it) })
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, playback).commitNow()

        // The shadow player reports a duration of 90_500 ms for the data source "clip"; the
        // VideoView's prepared listener is then called by hand with that player.
        val dataSource = DataSource.toDataSource("clip")
        ShadowMediaPlayer.addMediaInfo(dataSource, ShadowMediaPlayer.MediaInfo(90_500, 0))
        val player = MediaPlayer().apply { setDataSource("clip"); prepare() }
        shadowOf(activity.findViewById<VideoView>(EditorR.id.playback_video_view)).onPreparedListener.onPrepared(player)
        assertEquals(90_500, duration)
        // The slider counts in seconds, so 90_500 ms gives 90.5.
        assertEquals(90.5f, activity.findViewById<Slider>(EditorR.id.player_seek_bar).valueTo)
        // The text drops the leftover 500 ms, because 90_500 ms is 1 minute 30 seconds.
        assertEquals("1:30", activity.findViewById<TextView>(EditorR.id.video_duration_text).text.toString())

        val playPause = activity.findViewById<View>(EditorR.id.play_pause_button)
        playPause.performClick()
        assertTrue(player.isPlaying)
        playPause.performClick()
        assertFalse(player.isPlaying)
        // Across one play and one pause, the position callback fired once.
        assertEquals(1, positions.size)
    }

    @Test
    fun theLoadingOverlayShowsItsMessageAndHides() {
        val activity = host()
        ProgressMessageFragment.showLoadingMessage(activity.supportFragmentManager, CONTAINER, "Copying")
        idle()
        assertEquals("Copying", activity.findViewById<TextView>(EditorR.id.processing_text).text.toString())
        ProgressMessageFragment.hideLoadingMessage(activity.supportFragmentManager)
        idle()
        // Hiding takes the overlay's views out of the hierarchy rather than just changing their
        // visibility.
        assertNull(activity.findViewById(EditorR.id.processing_text))
    }

    @Test
    fun theOtherGridsUseTheirLayoutsAndTheScrollListenerReportsThePosition() {
        val activity = host()
        // Lets idle draw this host; without it the list would lay out no children for
        // getChildAt(0) to return.
        shownActivityForFrames(activity)
        lateinit var fragment: MediaItemFragment
        fragment = FragmentContainerUtil.initFragmentContainer(activity.supportFragmentManager, CONTAINER) {}
        idle()
        // Twelve entries, all of the same photo file.
        val items = (1..12).map { SelectableFile(photoWithFace(), SelectableType.IMAGE_FILE) }
        val none = object : OnItemClickListener {
            override fun onItemClick(item: SelectableFile, position: Int, view: androidx.cardview.widget.CardView) {}
        }
        val list = activity.findViewById<RecyclerView>(FragmentR.id.media_container)
        val cases = listOf(
            Triple({ fragment.populateSelectableGrid2(items, none) }, 2, FragmentR.id.media_item_image),
            Triple({ fragment.populateSelectableGrid3Badge(items, none) }, 3, FragmentR.id.media_item_name),
            Triple({ fragment.populateSelectableGrid1Audio(items, none) }, 1, FragmentR.id.media_item_name),
        )
        // Each layout is checked by its span count and by a view id that its item layout must
        // contain.
        for ((populate, columns, viewId) in cases) {
            populate()
            idle()
            assertEquals(columns, (list.layoutManager as GridLayoutManager).spanCount)
            assertNotNull(list.getChildAt(0).findViewById(viewId))
        }

        fragment.populateHorizontalSelectable(items, none, isSmall = true)
        idle()
        assertEquals(LinearLayoutManager.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)
        var position = -1
        fragment.setMediaContainerScrollListener { position = it }
        list.scrollToPosition(8)
        idle()
        // The listener reports a position above 0 once the list has scrolled toward item 8.
        assertTrue(position > 0)
    }

    @Test
    fun theOptionsHintShowsOnTheThirdJobOnly() {
        val activity = host()
        // After two counted jobs the hint must not show yet.
        repeat(2) { AppSharedPref.increaseTimesProcessed(activity) }
        WorkflowScenarios.showOptionsTextIfNeeded(activity)
        assertNull(ShadowDialog.getLatestDialog())
        AppSharedPref.increaseTimesProcessed(activity)
        WorkflowScenarios.showOptionsTextIfNeeded(activity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dismissDialog()
        WorkflowScenarios.showOptionsTextIfNeeded(activity)
        // There were three explicit increments but the count is 4, so the calls to
        // showOptionsTextIfNeeded added one between them.
        assertEquals(4, AppSharedPref.getTimesProcessed(activity))
    }

    @Test
    fun timerTextsShowMinutesHoursAndMilliseconds() {
        assertEquals("0:00", MediaPlayerUtil.milliSecondsToTimer(0))
        assertEquals("1:23", MediaPlayerUtil.milliSecondsToTimer(83_250))
        assertEquals("1:23.250", MediaPlayerUtil.milliSecondsToTimer(83_250, true))
        // 3_665_000 ms is more than an hour, so the hours appear and the minutes get two digits.
        assertEquals("1:01:05", MediaPlayerUtil.milliSecondsToTimer(3_665_000))
    }

    companion object {
        /**
         * The id of the host's FrameLayout, the container that every fragment here is added to.
         */
        private const val CONTAINER = 0x7f0f0001
    }
}
