package obdeno.commonvideoeditor.file

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import obdeno.commonvideoeditor.R
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File
import java.io.OutputStream

/**
 * Once the write permission is granted, saves the bitmap to the shared pictures folder as
 * "<imageName>.<extensionStr>". onSuccess runs on the main thread, unless the save is part of a
 * batch, whose own listener reports the end.
 */
class SaveImageToStorageAction(
    private val extensionStr: String,
    private val imageName: String,
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val imageQuality: Int,
    private val isBatch: Boolean,
    private val onSuccess: () -> Unit
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        save()
        if (!isBatch) activity.runOnUiThread(onSuccess)
    }

    fun save() {
        val isPng = extensionStr.equals("png", ignoreCase = true)
        val mimeType = if (isPng) "image/png" else "image/jpeg"
        writeToSharedStorage(activity, "$imageName.$extensionStr", mimeType, Environment.DIRECTORY_PICTURES) {
            bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, imageQuality, it)
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) =
        permissionDenied(activity)

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }

    companion object {
        internal fun permissionDenied(activity: Activity) {
            activity.runOnUiThread {
                Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Writes a new item of the given folder of shared storage: through the media store from
         * Android 10 on, as a plain file of the public folder before it.
         */
        @Suppress("DEPRECATION")
        internal fun writeToSharedStorage(
            activity: Activity,
            displayName: String,
            mimeType: String,
            folder: String,
            write: (OutputStream) -> Unit
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = if (folder == Environment.DIRECTORY_MOVIES) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
                }
                val uri = activity.contentResolver.insert(collection, values)!!
                activity.contentResolver.openOutputStream(uri)!!.use(write)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }
                File(dir, displayName).outputStream().use(write)
            }
        }
    }
}
