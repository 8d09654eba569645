/*
 * Runs the client side of a server photo-processing job. It checks whether the service accepts
 * this job type and app version, uploads a photo with options to start a job, and checks the job's
 * status or cancels it. It then fetches the result URLs and downloads those images to local files.
 * Every call goes through HttpUtil with callbacks, and failures reach the caller as string
 * resource IDs, mostly R.string.main_error. The usual order is: upload for a job ID, check status
 * until finished, get the result URLs, map them to files with buildFileByUrlToDownload, then
 * download them with downloadImagesSequentially. The job type sent comes from
 * ActiveProcess.jobType, read at the moment of each call.
 */
package obdeno.baseserver.process

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import obdeno.baseserver.file.FileUtil
import obdeno.baseserver.http.AuthUtil
import obdeno.baseserver.http.HttpUtil
import obdeno.baseserver.model.JobStatus
import obdeno.baseserver.model.ServerRoutes
import obdeno.commonvideoeditor.file.ResourceUtil
import obdeno.memelody.baseserver.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONObject
import java.io.File

class ServerRequest {

    companion object {

        fun isServiceAvailable(versionCode: Long, onComplete: (isAvailable: Boolean) -> Unit, unknownHost: () -> Unit) {

            // Only a 200 response reaches onComplete. Other status codes and the empty second
            // callback produce no callback at all, and only the third callback forwards to
            // unknownHost.
            HttpUtil.getRequest(
                ServerRoutes.isServiceAvailableUrl(),
                null,
                mapOf(
                    "job_type" to ActiveProcess.jobType,
                    "version_code" to versionCode.toString(),
                ),
                { response ->
                    if(response.code == 200){
                        // The body is read once as JSON, and org.json's getBoolean throws if
                        // "available" is missing or not a boolean.
                        val isServiceAvailable = JSONObject(response.body!!.string()).getBoolean("available")
                        onComplete(isServiceAvailable)
                    }
                },
                {},
                {
                    unknownHost()
                })
        }

        fun uploadPhoto(
            file: File,
            optionsMap: JSONObject,
            onSuccessJobID: (jobId: Int) -> Unit,
            onFail: (Int) -> Unit
        ) {

            // build multipart body
            val requestBody = HttpUtil.buildPhotoFilePostBody(
                photo = file,
                Pair("job_type", ActiveProcess.jobType),
                options = optionsMap,
            )

            // send request
            HttpUtil.postRequest(
                ServerRoutes.getUploadPhotoUrl(),
                AuthUtil.getIdToken(),
                requestBody,
                { response ->
                    if (response.code == 200) {
                        // The job ID from this 200 response is the key for every later status,
                        // cancel and result call.
                        val jobId = JSONObject(response.body!!.string()).getInt("job_id")
                        onSuccessJobID(jobId)
                    } else {
                        // A non-200 reply and a request error both report the same generic
                        // main_error resource.
                        onFail(R.string.main_error)
                    }
                },
                {
                    onFail(R.string.main_error)
                })
        }

        fun sendCancelJobRequest(jobId: Int) {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("job_id", jobId.toString())
                .build()

            // send request
            HttpUtil.postRequest(
                ServerRoutes.getCancelJobUrl(),
                AuthUtil.getIdToken(),
                requestBody,
                {},
                {})
        }

        fun checkStatusTimer(
            jobId: Int,
            onJobNotCompletedYet: (jobProgressPercent: Int) -> Unit,
            onJobCompleted: () -> Unit,
            onFail: (Int) -> Unit
        ) {
            // Each call makes one status request and picks one outcome. NOT_FOUND fails with
            // check_status_not_found, FINISHED completes, and every other status passes on the
            // server's percent.
            getStatus(
                jobId,
                onStatusReceived = { jobStatus, jobProgressPercent ->
                    if (jobStatus == JobStatus.NOT_FOUND) {
                        onFail(R.string.check_status_not_found)
                    } else if (jobStatus == JobStatus.FINISHED) {
                        onJobCompleted()
                    } else {
                        onJobNotCompletedYet(jobProgressPercent)
                    }
                },
                {
                    onFail(R.string.main_error)
                })

        }

        private fun getStatus(
            jobId: Int,
            onStatusReceived: (jobStatus: JobStatus, jobProgressPercent: Int) -> Unit,
            onError: (Int) -> Unit
        ) {
            // Sent without a token, with job_id as a query parameter. The integer status goes
            // through JobStatus.getStatusById, and percent is forwarded as given.
            HttpUtil.getRequest(
                ServerRoutes.getCheckStatusUrl(),
                null,
                mapOf("job_id" to jobId.toString()),
                { response ->
                    if (response.code == 200) {
                        val jsonBody = JSONObject(response.body!!.string())
                        val jobStatus = jsonBody.getInt("status")
                        val jobProgressPercent = jsonBody.getInt("percent")

                        onStatusReceived(
                            JobStatus.getStatusById(jobStatus),
                            jobProgressPercent
                        )
                    } else {
                        onError(R.string.main_error)
                    }
                },
                {
                    onError(R.string.main_error)
                })
        }

        fun getProcessedResult(
            jobId: Int,
            onResult: (String, Map<String, String>) -> Unit,
            onFail: (Int) -> Unit
        ) {
            HttpUtil.getRequest(
                ServerRoutes.getProcessedResultUrl(),
                AuthUtil.getIdToken(),
                mapOf("job_id" to jobId.toString()),
                { response ->
                    if (response.code == 200) {
                        // Parsing runs in a new MainScope coroutine on Dispatchers.IO, so onResult
                        // is invoked on an IO thread, not the main thread.
                        MainScope().launch(Dispatchers.IO) {
                            // The body can be read only once, so its text is kept and parsed again
                            // below.
                            val responseBody = response.body!!.string()

                            val processedPhotoFileUrl =
                                JSONObject(responseBody).getString("processed_photo_url")

                            val processedFaces =
                                JSONObject(responseBody).getJSONArray("processed_faces_urls")

                            val processedFacesUrls = HashMap<String, String>()
                            for (i in 0 until processedFaces.length()) {

                                // Each array element is itself a JSON string, which is parsed into
                                // an object holding "original_face" and "processed_face".
                                val jsonObject = JSONObject(
                                    JSONObject(responseBody)
                                        .getJSONArray("processed_faces_urls")
                                        .getString(i)
                                )

                                val originalFaceUrl = jsonObject.getString("original_face")
                                val processedFaceUrl = jsonObject.getString("processed_face")
                                // Keyed by the original face URL, so a repeated original URL keeps
                                // only the last processed URL.
                                processedFacesUrls[originalFaceUrl] = processedFaceUrl
                            }

                            onResult(processedPhotoFileUrl, processedFacesUrls)
                        }
                    } else {
                        onFail(R.string.main_error)
                    }
                },
                {
                    onFail(R.string.main_error)
                })
        }

        /**
         * HashMap<url to download, file to save it to>
         */
        fun buildFileByUrlToDownload(
            originalFile: File,
            processedFileUrl: String,
            facesUrls: Map<String, String>
        ): HashMap<String, File> {
            //обработанное фото
            val fileByUrlRemained = HashMap<String, File>()
            // Two face pairs give five entries: the processed photo plus, for each index, the
            // original face URL and its processed URL. Indexes follow the iteration order of
            // facesUrls.keys, and an identical URL appearing twice keeps only its last target
            // file.
            fileByUrlRemained[processedFileUrl] = FileUtil.getProcessedFile(originalFile)

            //обработанные лица
            for ((index, processedFaceUrl) in facesUrls.keys.withIndex()) {
                //оригинал
                fileByUrlRemained[processedFaceUrl] =
                    FileUtil.getOriginalFaceFileByIndex(originalFile, index)

                //обработанная
                fileByUrlRemained[facesUrls[processedFaceUrl]!!] =
                    FileUtil.getProcessedFaceFileByIndex(originalFile, index)
            }
            // Each key is a URL to download and its value is the file to write, which is the form
            // downloadImagesSequentially consumes.
            return fileByUrlRemained
        }

        /**
         * HashMap<url to download, file to save it to>
         */
        fun downloadImagesSequentially(
            fileByUrlRemained: HashMap<String, File>,
            onDownloadComplete: () -> Unit,
            onFail: (Int) -> Unit
        ) {

            // Which entry comes next follows HashMap iteration order, not insertion order. An
            // empty map finishes at once through onDownloadComplete.
            val entry = fileByUrlRemained.entries.firstOrNull()
                ?: return onDownloadComplete()

            // The entry is removed before its request, so the map shrinks by one per step. It is
            // the caller's own map, so after a failure it still holds the entries not yet
            // attempted.
            fileByUrlRemained.remove(entry.key)

            //download entry url to entry file
            HttpUtil.getRequest(
                entry.key,
                null,
                mapOf(),
                { response ->
                    if (response.code == 200) {
                        // If the body does not decode as an image, decodeStream returns null and
                        // bmp!! throws.
                        val bmp = BitmapFactory.decodeStream(response.body!!.byteStream())
                        ResourceUtil.saveBitmapToFile(bmp!!, entry.value, Bitmap.CompressFormat.JPEG)
                        // The next download starts only after this file is saved, so requests run
                        // one at a time until the map is empty.
                        downloadImagesSequentially(fileByUrlRemained, onDownloadComplete, onFail)
                    } else {
                        onFail(R.string.main_error)
                    }
                },
                {
                    onFail(R.string.main_error)
                })
        }
    }
}
