/*
 * Acts as the permission listener of a save: on a grant it copies every file of fileList into the
 * shared movies directory through SaveImageToStorageAction, then hands onSuccess to the main
 * thread once. A denial goes to SaveImageToStorageAction's denial handling instead, and no file is
 * written.
 */
package obdeno.commonvideoeditor.file

import android.app.Activity
import android.os.Environment
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File

/**
 * Once the write permission is granted, copies each video file to the shared movies folder under
 * its own name, then runs onSuccess on the main thread.
 */
open class SaveVideoListAction(
    private val fileList: List<File>,
    private val activity: Activity,
    private val onSuccess: () -> Unit
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // A file "clip.mp4" is written under that name with the type "video/mp4"; the lambda
        // streams the file's bytes into the output it is handed.
        fileList.forEach { file ->
            SaveImageToStorageAction.writeToSharedStorage(activity, file.name, "video/${file.extension}", Environment.DIRECTORY_MOVIES) { out ->
                file.inputStream().use { it.copyTo(out) }
            }
        }
        // Runs once, after every copy, on the main thread even when the grant arrived on another
        // thread.
        activity.runOnUiThread(onSuccess)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) =
        SaveImageToStorageAction.permissionDenied(activity)

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        // Goes on with the request rather than showing a rationale first.
        token?.continuePermissionRequest()
    }
}
