package obdeno.commonvideoeditor.video

import android.Manifest
import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.PermissionListener

class DexterPermissionUtil {
    companion object {
        /**
         * Asks for the write permission to shared storage and reports the answer to the listener.
         */
        fun grantWriteExternalPermission(activity: Activity, listener: PermissionListener) {
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check()
        }
    }
}
