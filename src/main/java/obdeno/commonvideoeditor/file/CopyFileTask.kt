package obdeno.commonvideoeditor.file

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that copies the picked content into the given file, reporting the percentage
 * copied; it throws when the content can't be read.
 */
@Suppress("FunctionName")
fun CopyFileTask(
    context: Context,
    uri: Uri,
    file: File,
    onUpdate: suspend (Int) -> Unit
): suspend CoroutineScope.() -> Unit = {
    check(CoroutineOperations.copyUriToFile(context, uri, file, onUpdate)) { "Can't read $uri" }
}
