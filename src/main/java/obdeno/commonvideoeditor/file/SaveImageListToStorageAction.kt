package obdeno.commonvideoeditor.file

import android.app.Activity
import android.graphics.BitmapFactory
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File

/**
 * Once the write permission is granted, saves each image file to the shared pictures folder under
 * its own name, then runs onSuccess on the main thread.
 */
class SaveImageListToStorageAction(
    private val fileList: List<File>,
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val imageQuality: Int
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        fileList.forEach { file ->
            val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@forEach
            SaveImageToStorageAction(file.extension, file.nameWithoutExtension, activity, bitmap, imageQuality, true) {}.save()
        }
        activity.runOnUiThread(onSuccess)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) =
        SaveImageToStorageAction.permissionDenied(activity)

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
