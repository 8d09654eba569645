/*
 * Wraps an ApiService for a job workflow: creating a job from an upload request, downloading
 * result images, timed batch downloads, processing and file uploads. Network responses pass
 * through handleResponse. It returns the payload on success and otherwise throws a LoadException
 * tagged with the current phase. Pending states wait on the sender's await result before throwing.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.Locale

class UploadManager(
    val api: ApiService,
    val config: ClientConfig,
    val sender: Distribution,
    val listener: Callback,
) {
    suspend fun upload(request: UploadRequest, fields: Map<String, String>): Any? {
        // A null or blank token fails before any request is made.
        val token = config.environment.tokenStore.getToken()?.takeIf { it.isNotBlank() }
            ?: throw LoadException(ErrorType.UNAUTHORIZED, Phase.UPLOADING)

        return execute(
            CreateJobRequest(
                request.name,
                token,
                config.environment.clientId,
                config.environment.remoteConfig.getString("job_api_client_name"),
                config.environment.regionInfo.let { it.primaryCountry ?: it.fallbackCountry ?: "US" },
                config.environment.languageProvider.current().code,
                fields,
                request.tags.toList(),
            )
        )
    }

    suspend fun download(url: String, dir: File, name: String, mode: Int): Any? {
        // The extension is the text after the last dot, with any query dropped and lowercased. For
        // example, "a/b.PNG?x=1" gives "png". Unknown or missing extensions leave the format null,
        // and the file is saved with a jpg extension.
        val format = when (url.substringAfterLast('.', "").substringBeforeLast('?').lowercase(Locale.ROOT)) {
            "jpg" -> FileFormat.JPEG
            "png" -> FileFormat.PNG
            "jpeg" -> FileFormat.JPEG
            "webp" -> FileFormat.WEBP
            else -> null
        }
        val extension = format?.extension ?: "jpg"
        return handleResponse(
            response = downloadFile(url, mode, File(dir, "$name.$extension")),
            phase = Phase.DOWNLOADING,
        )
    }

    suspend fun uploadBatch(map: Map<String, String>, file: File, length: Long): List<Any?> {
        val list = ListUtils.toList(map)
        if (list.isEmpty()) {
            return emptyList()
        }
        // Gives up on the whole batch once the timeout runs out
        return withTimeoutOrNull(length) {
            // Downloads run one after another in list order. If the timeout fires partway through,
            // the whole call returns an empty list and downloads that already finished are
            // discarded.
            list.map { (url, name) -> download(url, file, name, 0) }
        } ?: emptyList()
    }

    suspend fun processBatch(
        list: List<String>,
        counters: JobCounters,
        timeInfo: TimeInfo,
        job: Job,
        reporter: Reporter
    ): Any? =
        Processor(
            api,
            counters,
            listener
        ).run(
            list,
            Sender(
                timeInfo,
                reporter,
                job
            )
        ).let {
            // A pending result that is not ready fails with NOT_READY. A ready one waits on the
            // sender and wraps its result in the thrown error.
            when (it) {
                is Success -> it.value
                is Failure -> throw LoadException(it.error, Phase.PROCESSING)
                is Pending -> throw LoadException(
                    if (!it.ready) ErrorType.NOT_READY else Wrapped(sender.await()),
                    Phase.PROCESSING,
                )
            }
        }

    suspend fun handleResponse(response: ApiResponse, phase: Phase): Any? = when (response) {
        is ApiResult -> response.value
        is ApiError -> throw LoadException(
            when {
                // A 401 maps to UNAUTHORIZED in any phase. A 400 counts as a server rejection only
                // while uploading. Other codes keep their code and message.
                response.code == 401 -> ErrorType.UNAUTHORIZED
                response.code == 400 && phase == Phase.UPLOADING -> ErrorResult2(ErrorCode2.SERVER_REJECTED)
                else -> ErrorDetails(response.code, response.message)
            },
            phase,
        )

        ApiResultEmpty -> throw LoadException(ErrorType.EMPTY, phase)
        is ApiPending -> throw LoadException(
            Wrapped(sender.await()),
            phase,
        )

        is ApiFailure -> throw LoadException(ErrorDetails(null, null), phase)
    }

    suspend fun uploadFile(
        key: String,
        fileName: String,
        file: File,
        format: FileFormat,
        version: Version,
        job: Job
    ): Any? =
        api.send(
            file,
            format.contentType,
            key,
            fileName,
            DispatchLambda(
                version,
                Accumulator().apply { value = -1 },
                job,
                12
            )
        ).let {
            handleResponse(
                it,
                Phase.UPLOADING
            )
        }

    private suspend fun execute(body: CreateJobRequest): Any? =
        handleResponse(api.post(body), Phase.UPLOADING)

    private suspend fun downloadFile(url: String, mode: Int, target: File): ApiResponse =
        api.download(url, mode, target)
}
