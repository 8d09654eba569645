/*
 * Manages image files in the app's files directory through a naming scheme. An original "name.ext"
 * has a processed copy "name-photo-processed.ext" and face files "index-name-face-original.ext"
 * and "index-name-face-processed.ext". saveUriToFile imports a picked image as a JPEG off the main
 * thread. The other helpers derive related names from that scheme, pair face files by their index
 * and delete a photo together with all files derived from it.
 */
package obdeno.baseserver.file

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import obdeno.commonvideoeditor.file.AppFileManager.Companion.getFilesDir
import obdeno.commonvideoeditor.file.AppFileManager.Companion.listImageFiles
import obdeno.commonvideoeditor.file.FileUtil.Companion.deleteIfExists
import obdeno.commonvideoeditor.file.ResourceUtil.Companion.getFileNameFromUri
import obdeno.commonvideoeditor.file.ResourceUtil.Companion.saveBitmapToFile
import obdeno.commonvideoeditor.image.BitmapUtil.Companion.getBitmapFromUri
import obdeno.commonvideoeditor.image.BitmapUtil.Companion.getResizedBitmapByLargest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileUtil {

    companion object{
        private const val PROCESSED_SUFFIX = "-photo-processed"
        private const val FACE_ORIGINAL_SUFFIX = "-face-original"
        private const val FACE_PROCESSED_SUFFIX = "-face-processed"
        private const val JPEG_EXTENSION = "jpeg"

        /**
         * Tries "name.jpeg" from the URI's display name, then "name (1).jpeg", "name (2).jpeg" and
         * so on, returning the first free name. For example, if photo.jpeg and photo (1).jpeg
         * exist, it returns photo (2).jpeg. It only checks that the name is free and does not
         * create the file.
         */
        fun getUniqueJpegFileFromUri(context: Context, photoUri: Uri) : File {
            val fileName = getFileNameFromUri(context, photoUri)
            val imageFileWithoutExtension = File(getFilesDir(), fileName).nameWithoutExtension
            var file = File(getFilesDir(), "$imageFileWithoutExtension.$JPEG_EXTENSION")
            var duplicateIndex = 1
            while(file.exists()){
                file =File(getFilesDir(), "$imageFileWithoutExtension ($duplicateIndex).$JPEG_EXTENSION")
                duplicateIndex++
            }
            return file
        }

        /**
         * Keeps the part of the name before the processed suffix, so "cat-photo-processed.jpeg"
         * maps to "cat.jpeg". A name without the suffix comes back unchanged.
         */
        fun getOriginalFile(processedFile: File): File {
            val originalFileName = getOriginalFileName(processedFile.nameWithoutExtension)
            return File(getFilesDir(), "$originalFileName.${processedFile.extension}")
        }

        fun getProcessedFile(originalFile: File): File {
            return File(getFilesDir(), "${originalFile.nameWithoutExtension}$PROCESSED_SUFFIX.${originalFile.extension}")
        }

        /**
         * The leading index is what getFileByIndex later parses back to pair each original face
         * with its processed face.
         */
        fun getOriginalFaceFileByIndex(originalFile: File, index: Int): File {
            return File(getFilesDir(), "$index-${originalFile.nameWithoutExtension}$FACE_ORIGINAL_SUFFIX.${originalFile.extension}")
        }
        fun getProcessedFaceFileByIndex(originalFile: File, index: Int): File {
            return File(getFilesDir(), "$index-${originalFile.nameWithoutExtension}$FACE_PROCESSED_SUFFIX.${originalFile.extension}")
        }

        fun listProcessedFiles(): List<File> {
            return listImageFiles().filter {
                it.nameWithoutExtension.endsWith(PROCESSED_SUFFIX)
            }
        }

        /**
         * Each pair is keyed by the original face file. As a side effect, any face file whose
         * partner at the same index is missing gets deleted. For example, originals at 0 and 1
         * with processed faces at 0 and 2 give {original 0 → processed 0}, and original 1 and
         * processed 2 are removed.
         */
        fun listProcessedByOriginalFaces(originalFileName: String): HashMap<File, File> {
            val imageFiles = listImageFiles()
            val originalFaceFiles = getFileByIndex(imageFiles, "$originalFileName$FACE_ORIGINAL_SUFFIX")
            val processedFaceFiles = getFileByIndex(imageFiles, "$originalFileName$FACE_PROCESSED_SUFFIX")

            val resultMap = HashMap<File, File>()
            for((index, originalFace) in originalFaceFiles){
                val processedFace = processedFaceFiles[index]
                if (processedFace == null){
                    deleteIfExists(originalFace)
                }else{
                    resultMap[originalFace] = processedFace
                }
            }

            // This loop writes the same pairs again, which the HashMap simply overwrites. It is
            // needed to find processed faces that have no original.
            for((index, processedFace) in processedFaceFiles){
                val originalFace = originalFaceFiles[index]
                if(originalFace == null){
                    deleteIfExists(processedFace)
                }else{
                    resultMap[originalFace] = processedFace
                }
            }
            return resultMap
        }

        // Face files are named "<index>-<name><suffix>", keyed here by their leading index
        private fun getFileByIndex(imageFiles: List<File>, suffix: String): Map<Int, File> {
            // A file matches only if everything after its first dash equals "<name><suffix>"
            // exactly. Dashes inside the name are fine, e.g. "0-my-cat-face-original" matches
            // "my-cat-face-original".
            return imageFiles.filter {
                it.nameWithoutExtension.substringAfter("-") == suffix
            }.map {
                // A matching prefix that is not an integer throws NumberFormatException. If two
                // files share an index, toMap keeps the last one.
                Pair(it.nameWithoutExtension.split("-")[0].toInt(), it)
            }.toMap()
        }

        /**
         * Faces are listed first, which also clears orphaned face files. The processed photo's
         * name is derived from the original before the original itself is deleted.
         */
        fun deleteAllRelatedToOriginalFile(originalFile: File){
            val relatedFaceFiles = listProcessedByOriginalFaces(originalFile.nameWithoutExtension)
            relatedFaceFiles.forEach{(originalFaceFile, processedFaceFile ) ->
                deleteIfExists(originalFaceFile)
                deleteIfExists(processedFaceFile)
            }
            val processedPhoto = getProcessedFile(originalFile)
            deleteIfExists(processedPhoto)
            deleteIfExists(originalFile)
        }

        private fun getOriginalFileName(processedFileName: String): String? {
            return processedFileName.split(PROCESSED_SUFFIX).firstOrNull()
        }

        /**
         * The work runs on the IO dispatcher, and both callbacks are delivered on the main thread.
         * Any exception goes to onFailed with its message, including the NullPointerException from
         * !! when no bitmap can be read.
         */
        fun saveUriToFile(activity: Activity, uri: Uri, onFailed : (String) -> Unit, onComplete : (File) -> Unit){
            MainScope().launch (Dispatchers.IO){
                try {
                    val selectedFile = getUniqueJpegFileFromUri(activity, uri)
                    val originalImage = getBitmapFromUri(activity.contentResolver, uri)!!
                    val smallImage = getResizedBitmapByLargest(originalImage, 1024)
                    // The image is always compressed as JPEG, which matches the .jpeg name chosen
                    // in getUniqueJpegFileFromUri.
                    saveBitmapToFile(smallImage, selectedFile, Bitmap.CompressFormat.JPEG)
                    withContext(Dispatchers.Main){
                        onComplete(selectedFile)
                    }
                } catch (e: Exception){
                    withContext(Dispatchers.Main){
                        val message = "Error while saving photo to file: ${e.message}"
                        onFailed(message)
                    }
                }
            }
        }
    }
}
