/*
 * Gets the permission to write to shared storage for a listener the caller passes in, such as
 * SaveVideoListAction, choosing by API level between an immediate grant and a runtime request
 * through Dexter.
 */
package obdeno.commonvideoeditor.video

import android.Manifest
import android.app.Activity
import android.os.Build
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class DexterPermissionUtil {
    companion object {
        /**
         * Asks for the write permission to shared storage and reports the answer to the listener.
         * From Android 10 on, shared storage takes new media without that permission, so it is
         * reported granted at once.
         */
        fun grantWriteExternalPermission(activity: Activity, listener: PermissionListener) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The grant is called synchronously on the caller's thread with a response built
                // here, so the listener's work finishes before this method returns.
                return listener.onPermissionGranted(
                    PermissionGrantedResponse(PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                )
            }
            // Below Android 10, Dexter asks the user and later calls the listener's granted,
            // denied or rationale method.
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check()
        }
    }
}
