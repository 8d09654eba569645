/*
 * Helpers for loading bundled assets, managing MediaPlayer instances, resolving display names and
 * descriptors for content URIs, and writing bitmaps to files. All members sit in a companion
 * object and keep no state between calls. The four save methods each build an action object and
 * pass it to DexterPermissionUtil.grantWriteExternalPermission, so the actual write is carried out
 * inside that action rather than here. getFileNameFromUri tries the content resolver first, then
 * the URI path, and always returns a name stripped of apostrophes and slashes.
 */
package obdeno.commonvideoeditor.file

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import obdeno.commonvideoeditor.video.DexterPermissionUtil

import java.util.Locale

class ResourceUtil {
    companion object {
        /**
         * Builds the asset path from the word, so "Ice Cream" becomes "words/ice_cream.png"; a
         * missing asset raises IOException and the method returns null instead of throwing.
         */
        fun loadWordImageFromAsset(context: Context, word: String): Drawable? {
            val path = "words/" + word.lowercase(Locale.getDefault()).replace(" ", "_") + ".png"
            val istr: InputStream
            val d = try {
                istr = context.assets.open(path)
                Drawable.createFromStream(istr, null)
            } catch (ioe: IOException) {
                null
            }
            return d
        }

        fun releaseMediaPlayer(mp: MediaPlayer?) {
            // A player that exists but is not playing is released without being stopped.
            if (mp != null) {
                if (mp.isPlaying) mp.stop()
                mp.release()
            }
        }

        fun setMediaPlayerSourceFromAssets(
            context: Context,
            mp: MediaPlayer?,
            audioName: String
        ) {
            // openFd only works for assets stored uncompressed in the package. The offset and
            // length select the asset's bytes inside the package file that the descriptor points
            // to.
            val assetFileDescritor = context.assets.openFd(audioName)
            mp?.setDataSource(
                assetFileDescritor.fileDescriptor,
                assetFileDescritor.startOffset,
                assetFileDescritor.length
            )
            // MediaPlayer holds its own reference to the data source, so the descriptor can be
            // closed once setDataSource returns; it is opened and closed even when the player is
            // null.
            assetFileDescritor.close()
        }

        fun getParcelDescriptorFromUri(context: Context, videoFileUri: Uri): ParcelFileDescriptor? {
            return try {
                context.contentResolver.openFileDescriptor(
                    videoFileUri, "r"
                )
            } catch (ex: Exception) {
                // The exception is recorded to Crashlytics and then rethrown, so callers still
                // have to handle a failed open.
                Firebase.crashlytics.recordException(ex)
                throw ex
            }
        }

        /**
         * Only deletes an existing file at that path; the returned File is the same object and
         * nothing is created on disk.
         */
        fun getNewFile(file: File): File {
            if (file.exists()) file.delete()
            return file
        }

        // Falls back to the last path segment when the content resolver cannot provide a display name
        fun getFileNameFromUri(context: Context, fileUri: Uri): String {
            return toPlainFileName((try {
                // A null cursor or a null name makes the !! throw, and a missing column or an
                // empty cursor makes getString throw; every one of these lands in the catch and
                // falls back to the path segment.
                getFileNameWithCursor(context, fileUri)!!
            } catch (ex: Exception) {
                getFileNameFromUriSegment(fileUri)!!
            }).replace('\'','_'))
        }

        /**
         * Turns slashes into underscores so the name cannot point into another directory, for
         * example "a/b.mp4" becomes "a_b.mp4", and a bare "." or ".." becomes "_" or "__".
         */
        private fun toPlainFileName(name: String): String {
            val base = name.replace('/', '_')
            return if (base == "." || base == "..") base.replace('.', '_') else base
        }

        private fun getFileNameWithCursor(context: Context, fileUri: Uri): String? {
            val cursor: Cursor? =
                context.contentResolver.query(fileUri, null, null, null, null)
            // On an empty cursor moveToFirst leaves no current row, and the following getString
            // throws.
            cursor?.moveToFirst()
            val fileName = cursor?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor?.close()
            return fileName
        }

        private fun getFileNameFromUriSegment(fileUri: Uri): String? {
            val split = fileUri.path!!.split("/")
            // For a path such as "/media/video/42" this yields "42"; a path ending in "/" yields
            // an empty string.
            return split.getOrNull(split.lastIndex)
        }

        fun saveVideoList(activity: Activity, fileList: List<File>, onSuccess: () -> Unit) {
            DexterPermissionUtil.grantWriteExternalPermission(
                activity,
                SaveVideoListAction(fileList, activity, onSuccess)
            )
        }

        fun saveVideo(activity: Activity, videoFile: File, onSuccess: () -> Unit) {
            DexterPermissionUtil.grantWriteExternalPermission(
                activity,
                SaveVideoAction(videoFile, activity, onSuccess)
            )
        }

        fun saveImageListToStorage(
            activity: Activity, fileList: List<File>, imageQuality: Int = 100,
            onSuccess: () -> Unit
        ) {
            DexterPermissionUtil.grantWriteExternalPermission(
                activity,
                SaveImageListToStorageAction(fileList, activity, onSuccess, imageQuality)
            )
        }


        fun saveImageToStorage(
            activity: Activity, bitmap: Bitmap,
            imageName: String, extensionStr: String, imageQuality: Int = 100,
            isBatch: Boolean = false,
            onSuccess: () -> Unit
        ) {
            DexterPermissionUtil.grantWriteExternalPermission(
                activity,
                SaveImageToStorageAction(
                    extensionStr,
                    imageName,
                    activity,
                    bitmap,
                    imageQuality,
                    isBatch,
                    onSuccess
                )
            )

        }

        fun saveBitmapToFile(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat) {
            val out = FileOutputStream(file)
            // Quality is fixed at 100 no matter what; for PNG the value has no effect because that
            // format is lossless.
            bitmap.compress(format, 100, out)
            out.flush()
            out.close()
        }
    }
}
