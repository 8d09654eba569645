package obdeno.commonvideoeditor.file

import android.app.Activity
import java.io.File

/**
 * Saves one video file to the shared movies folder, as [SaveVideoListAction] does.
 */
class SaveVideoAction(videoFile: File, activity: Activity, onSuccess: () -> Unit) :
    SaveVideoListAction(listOf(videoFile), activity, onSuccess)
