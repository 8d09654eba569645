package obdeno.commonvideoeditor.file

import android.content.Context
import java.io.File

/**
 * The app's working folders; [init] sets them from the application context at start.
 */
class AppFileManager {
    companion object {
        private val IMAGE_EXTENSIONS = listOf("jpeg", "jpg", "png")
        private lateinit var appFilesDir: File
        lateinit var tmpVideosDir: File

        fun init(context: Context) {
            appFilesDir = context.filesDir
            tmpVideosDir = File(context.cacheDir, "tmp_videos").apply { mkdirs() }
        }

        fun getFilesDir(): File = appFilesDir

        /**
         * The non-empty image files of the files folder, newest first.
         */
        fun listImageFiles(): List<File> =
            CoroutineOperations.listAllByExtensions(appFilesDir, IMAGE_EXTENSIONS)
    }
}
