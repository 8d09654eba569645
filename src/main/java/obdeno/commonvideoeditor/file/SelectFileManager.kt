/*
 * Copies a video from a content URI into a local directory on the IO dispatcher and reports
 * progress, success or failure through callbacks. Both the list of copied names and the
 * name-to-URI map are held in the companion object, so every instance shares them. A file is
 * reused only when its name maps to the same source URI and the file is still present and
 * non-empty. onDestroy must be called to cancel copies still running in the scope.
 */
package obdeno.commonvideoeditor.file

import android.content.Context
import android.net.Uri

import java.io.File

import obdeno.commonvideoeditor.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SelectFileManager {
    private val mainScope = MainScope()

    fun copyFile(
        context: Context,
        videoUri: Uri,
        videoDir: File,
        onUpdate: suspend (Int) -> Unit,
        onSuccess: (File) -> Unit,
        onFail: (Int) -> Unit
    ) {
        val fileName = ResourceUtil.getFileNameFromUri(context, videoUri)
        // Copies are stored by file name, so two sources that share a display name map to the
        // same local file.
        var file = File(videoDir, fileName)

        // Reuse a previously copied file if it came from the same source and is still present and non-empty
        if (fileNamesCopied.contains(fileName)) {
            if (copiedSourceUris[fileName] == videoUri && file.exists() && file.length() > 0) {
                onSuccess(file)
                return
            }
            // A stale or mismatched entry is dropped so that the copy below replaces the file.
            fileNamesCopied.remove(fileName)
        }
        file = ResourceUtil.getNewFile(file)
        // The source is recorded before the copy starts, so a later call can match it against this
        // URI.
        copiedSourceUris[fileName] = videoUri
        mainScope.launch(Dispatchers.IO, block = CopyFileTask(context, videoUri, file, onUpdate))
            .invokeOnCompletion(
                CopyFileCompletion(
                    file,
                    fileName,
                    this@SelectFileManager,
                    onSuccess,
                    onFail,
                    videoUri
                )
            )
    }

    /**
     * Picks the error message from the URI authority: a URI from the Google Photos or Google Drive
     * storage providers gets google_photos_not_supported, and any other authority, including null,
     * gets error_while_opening_video.
     */
    internal fun getOnFailMessageResId(videoUri: Uri): Int {
        return when (listOf("com.google.android.apps.photos.contentprovider","com.google.android.apps.docs.storage").contains(videoUri.authority)) {
            true -> {
                R.string.google_photos_not_supported
            }
            else -> {
                R.string.error_while_opening_video
            }
        }
    }

    fun onDestroy() {
        mainScope.cancel()
    }

    companion object {
        internal val fileNamesCopied = mutableListOf<String>()
        private val copiedSourceUris = mutableMapOf<String, Uri>()
        var loadedVideoFile: File? = null
    }
}
