package obdeno.commonvideoeditor.file

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlinx.coroutines.CompletionHandler

/**
 * Runs when a copy of [CopyFileTask] ends: a finished copy is remembered by its name and handed
 * on; a failed one is deleted and reported with its message. Both callbacks run on the main
 * thread.
 */
class CopyFileCompletion(
    private val file: File,
    private val fileName: String,
    private val selectFileManager: SelectFileManager,
    private val onSuccess: (File) -> Unit,
    private val onFail: (Int) -> Unit,
    private val videoUri: Uri
) : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        Handler(Looper.getMainLooper()).post {
            if (cause == null && file.length() > 0) {
                SelectFileManager.fileNamesCopied.add(fileName)
                SelectFileManager.loadedVideoFile = file
                onSuccess(file)
            } else {
                FileUtil.deleteIfExists(file)
                onFail(selectFileManager.getOnFailMessageResId(videoUri))
            }
        }
    }
}
