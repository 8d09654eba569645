package obdeno.commonvideoeditor.file

import java.io.File

class FileUtil {
    companion object {
        fun deleteIfExists(file: File?) {
            if (file != null && file.exists()) file.delete()
        }
    }
}
