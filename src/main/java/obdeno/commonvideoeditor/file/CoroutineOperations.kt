package obdeno.commonvideoeditor.file

import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use this class for file operations that have to run in the background. The asynchronous
 * functions are dispatched onto the coroutine IO dispatcher.
 *
 */
class CoroutineOperations {

    companion object {

        /**
         * One scope is shared by all operations; once cancelScope runs, every later launch on it
         * is dropped.
         */
        private val mainScope = MainScope()

        /**
         * This function removes the file in the background, thus frees up unused resource.
         */
        fun deleteFileAsync(file: File?) {
            // A null file makes this a no-op, and a failed delete is ignored.
            mainScope.launch(IO) { file?.delete() }
        }

        /**
         * This function removes the files in the background, thus frees up unused resources.
         */
        fun deleteFilesAsync(
            filesDir: File,
            startsWith: String = "",
            endsWith: String = "",
            containsStr: String = "",
            sortedBy: SortedBy = SortedBy.NAME
        ) {
            mainScope.launch(IO) {
                listFiles(filesDir, startsWith, endsWith, containsStr, sortedBy)
                    .forEach { it.delete() }
            }
        }

        /**
         * Copies the asset with the given resource id into the output file in the background.
         *
         * @param onSuccess Called once the copy is done
         */
        fun copyResToFile(context: Context, @RawRes resId: Int, outputFile: File, onSuccess: () -> Unit) {
            mainScope.launch(IO) {
                // Both streams are closed before onSuccess runs. onSuccess runs on the IO thread,
                // not the main thread.
                context.resources.openRawResource(resId).use { input -> outputFile.outputStream().use { input.copyTo(it) } }
                onSuccess.invoke()
            }
        }

        /**
         * Loads the given video content into a new file within the predefined tmpVideosDir.
         *
         * @param onSuccess Receives the copied file for further processing
         */
        fun copyVideoUriToDir(context: Context, uri: Uri, onSuccess: (file: File) -> Unit) {
            // Only the last path segment is kept, so a provider name such as "a/../b.mp4" still
            // names an entry directly inside tmpVideosDir.
            val fileName = baseFileName(ResourceUtil.getFileNameFromUri(context, uri))
            val outputFile = ResourceUtil.getNewFile(File(AppFileManager.tmpVideosDir, fileName))

            // A fresh scope is used here, so cancelScope does not stop this copy. A null stream
            // skips the copy, but onSuccess still gets the file.
            MainScope().launch(IO) {
                context.contentResolver.openInputStream(uri)?.use { input -> outputFile.outputStream().use { input.copyTo(it) } }
                onSuccess(outputFile)
            }
        }

        /**
         * Keeps only the last path segment of the given name so that it names an entry of the
         * target directory itself.
         */
        private fun baseFileName(name: String): String {
            val baseName = File(name).name
            // An empty name, "." or ".." would not name a file inside the directory, so these
            // throw IllegalArgumentException.
            require(baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                "Invalid file name: $name"
            }
            return baseName
        }

        /**
         * This function involves the [copyInputStream] function.
         */
        suspend fun copyUriToFile(
            context: Context,
            videoUri: Uri,
            inputFile: File,
            onUpdate: suspend (percentage: Int) -> Unit = {}
        ): Boolean {
            // Runs on IO within the shared scope, so after cancelScope this call fails instead of
            // copying.
            return withContext(mainScope.coroutineContext + IO) {
                copyInputStream(context.contentResolver.openInputStream(videoUri), inputFile, onUpdate)
            }
        }

        @Suppress("BlockingMethodInNonBlockingContext")
        private suspend fun copyInputStream(
            inputStream: InputStream?,
            inputFile: File,
            onUpdate: suspend (percentage: Int) -> Unit = {}
        ): Boolean {
            // A null stream from the resolver means the URI could not be opened; false is returned
            // before any file is created.
            if (inputStream == null) return false

            val deferred = mainScope.async(IO) {
                inputFile.createNewFile()
                val fileOutputStream = inputFile.outputStream()

                val buffer = ByteArray(8192) // 8kb
                // Only an estimate of what can be read without blocking. It may be 0 or less than
                // the full size, so the percentage can stay at 0 or go above 100.
                val totalBytes = inputStream.available()
                var totalReadBytes = 0L

                do {
                    val bytes = inputStream.read(buffer)

                    if (bytes <= 0) {           // -1 at the end of the file's reached
                        break
                    }

                    fileOutputStream.write(buffer, 0, bytes)

                    totalReadBytes += bytes
                    // Example: 40960 bytes read of 81920 gives 50.
                    val percentage = if (totalBytes > 0) (totalReadBytes * 100 / totalBytes).toInt() else 0

                    // Currently, it is called at every iteration of the copy operation
                    onUpdate(percentage)

                } while (true)

                // Streams are closed only on success; an exception in read or write leaves them
                // open.
                inputStream.close()
                fileOutputStream.close()
                true
            }

            return deferred.await()
        }

        /**
         * This function lists the files by the given file extension list.
         */
        fun listAllByExtensions(
            filesDir: File,
            extensions: List<String>,
            sortedBy: SortedBy = SortedBy.MODIFIED
        ): List<File> {
            val fileList = filesDir.listFiles() { dir, filename ->
                File(dir, filename).length() > 0 && extensions.contains(filename.substringAfterLast('.', ""))
            }?.toList() ?: emptyList()

            return sortFileList(fileList, sortedBy)
        }

        /**
         * Lists the non-empty files whose names match the given filters.
         */
        fun listFiles(
            filesDir: File,
            startsWith: String = "",
            endsWith: String = "",
            containsStr: String = "",
            sortedBy: SortedBy = SortedBy.NAME
        ): List<File> {
            // Empty filters match every name, so the defaults select all non-empty files.
            val fileList = filesDir.listFiles { dir, filename ->
                File(dir, filename).length() > 0 && filename.startsWith(startsWith)
                        && filename.endsWith(endsWith)
                        && filename.contains(containsStr)
            }?.filter { it.isFile }?.toList() ?: emptyList()

            return sortFileList(fileList, sortedBy = sortedBy)
        }

        private fun sortFileList(fileList: List<File>, sortedBy: SortedBy = SortedBy.NAME) =
            (if (sortedBy == SortedBy.MODIFIED) fileList.sortedByDescending { it.lastModified() }
            else fileList.sortedBy { it.name }).toMutableList()

        /**
         * Cancels the shared scope together with its running jobs.
         */
        fun cancelScope() {
            mainScope.cancel()
        }
    }
}
