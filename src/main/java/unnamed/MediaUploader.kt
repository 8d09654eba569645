/*
 * Takes a media job from image import through upload and job creation, and reports failures and
 * counters along the way. Picked or saved images go through worker classes on the IO dispatcher.
 * Their size and dimension limits come from server stats, read in buildImageOptions or
 * processImage. UploadManager then uploads the files and creates the job. A ProcessingState is
 * passed to each step and updated in order: status, then file, then result or completion. Failures
 * are wrapped in LoadException tagged with a job phase, and reportFailure and reportError turn
 * them into analytics events.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

class MediaUploader(
    val client: ApiService,
    val imageProcessor: FeatureRequestFactory,
    val serverApi: ServerApi,
    val config: Config,
    val analytics: HistoryStore,
    val jobTimer: DailyLimitTracker,
    val jobScheduler: ApiClient,
    clientConfig: ClientConfig,
    distribution: Distribution,
    val importAction: ImportAction,
    val storage: StorageDirs,
    val scope: CoroutineScope,
    val eventLogger: Analytics,
) {

    companion object {
        @JvmField
        val MIN_VERSION = Version(1, 3, 1)

        @JvmField
        val MAX_VERSION = Version(3, 4, 1)

        /**
         * Deletes the direct children of the directory whose last-modified time is below the
         * cutoff. A null listing, as for a non-directory, does nothing. Each file's failure,
         * including an AssertionError, is skipped so the remaining files are still tried.
         */
        @JvmStatic
        fun deleteFilesOlderThan(file: File, time: Long) {
            file.listFiles()?.filter { f -> f.lastModified() < time }?.forEach { f ->
                try {
                    FileUtils.delete(f)
                } catch (ex: Exception) {
                    // skip
                } catch (ex: AssertionError) {
                    // skip
                }
            }
        }
    }

    val jobCounters = JobCounters(31)
    val clock: () -> Long = DiskCache(15)
    val ioDispatcher = Dispatchers.IO

    /**
     * Receives the same clock that processImage uses to time the save step.
     */
    val imageUploader = UploadManager(client, clientConfig, distribution, clock)

    @Suppress("EmptyCatchBlock")
    suspend fun runImportAction() {
        // Failures of the import action are ignored; only cancellation propagates.
        try {
            importAction.invoke()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still works; the broad Exception catch below
            // would otherwise swallow it.
            throw e
        } catch (e: Exception) {
        }
    }

    @Throws(LoadException::class)
    suspend fun uploadFromMap(value: Map<*, *>, file: File): ProcessingFlowBlock? {
        // A map with no URL fails in the DOWNLOADING phase with empty error details.
        val url = findUrl(value) ?: throw LoadException(
            details = ErrorDetails(null, null),
            part = JobStatus.DOWNLOADING,
        )

        return imageUploader.download(url, file, "result", 3)
    }

    fun startUpload(
        state: ProcessingState,
        file: File,
    ) {

        val url = state.url
        // Counters are reported only for a non-cached state that has a URL. The import action is
        // launched every time. Both launches are fire-and-forget on scope, so this method returns
        // at once and the two coroutines have no fixed order.
        if (!state.isCached() && url != null) {
            scope.launch {
                reportJobCounters()
            }
        }
        scope.launch(ioDispatcher) {
            runImportAction()
        }
    }

    suspend fun importPickedImage(
        uri: Uri,
        opts: ProcessMode,
    ): Any? {

        // Options are built first, which may fetch stats from the server, then ImportUriJob runs
        // on IO against the cache directory. Any non-cancellation failure is logged under
        // "import_picked" and mapped to UNREADABLE, so callers get a FailureWrapper instead of an
        // exception.
        val nk: ImportResult = try {
            val pm = buildImageOptions(ii = opts)

            withContext(context = ioDispatcher) {
                ImportUriJob(
                    directory = storage.cacheDir,
                    config = config,
                    uri = uri,
                    pm = pm,
                ).run()
            }
        } catch (e: CancellationException) {

            throw e
        } catch (e: Exception) {

            eventLogger.logError(
                tag = "import_picked",
                throwable = e,
            )
            FailureResult(code = ErrorCode2.UNREADABLE)
        }

        return when (nk) {
            is OkFileResult -> SuccessWrapper(file = nk.file)
            is FailureResult -> FailureWrapper(error = nk.error())
        }
    }

    fun reportError(
        state: ProcessingState,
        jn: JobError,
        jo: JobStatus,
    ) {

        // Without a job id nothing is reported.
        val jid = state.jobId ?: return
        val msg = ErrorMessages.messageFor(error = jn, phase = jo)

        // Only ErrorDetails carries an HTTP status; every other error reports a null code.
        val code = when (jn) {
            is ErrorDetails -> jn.httpStatus
            else -> null
        }

        Reporter.report(
            analytics = eventLogger,
            jobId = jid,
            errorMessage = msg,
            httpCode = code,
        )
    }

    suspend fun reportJobCounters() {
        // Stores a TimedCall holding the tracker's current count, then updates the scheduler. Only
        // IOException is caught and logged under "job_counters"; other exceptions propagate to the
        // caller.
        try {
            val currentCount = jobTimer.clock.invoke()

            jobTimer.store.update(
                TimedCall(
                    quotaTracker = jobTimer,
                    totalCount = currentCount,
                ),
            )

            val batch = ByteDispatchFunction(3)

            jobScheduler.update(batch)
        } catch (e: IOException) {

            eventLogger.logError(
                tag = "job_counters",
                throwable = e,
            )
        }
    }

    suspend fun processBatch(
        job: Job,
        list: List<*>,
        counters: JobCounters,
        state: ProcessingState,
    ): BatchResult {

        // The status is set before the StatusUpdate is built, so the emitted event carries
        // PROCESSING.
        state.updateStatus(JobStatus.PROCESSING)

        val nn = StatusUpdate(
            id = state.status,
            currentValue = state.progress.current,
        )

        (job as ProcessingJob).events.emit(nn)

        val rf = state.progress

        // Lets UploadManager move the shared state through later phases while it works.
        val onStatus = { status: JobStatus -> state.updateStatus(status) }

        val result = imageUploader.processBatch(list, counters, rf, job, onStatus)
        // Runs only if processBatch returns normally; a thrown error leaves the state uncompleted.
        state.complete()
        return result
    }

    suspend fun runPipeline() {

        // Runs in order: import action, server refresh, then PrefetchWorker on IO, which receives
        // this uploader.
        runImportAction()
        serverApi.refresh()

        withContext(context = ioDispatcher) {

            PrefetchWorker(uploader = this@MediaUploader).run()
        }
    }

    suspend fun processImage(
        job: Job,
        image: UploadRequest,
        request: ImageRequest,
        file: File,
        state: ProcessingState,
    ): CreatedJob {

        runImportAction()

        val stats = serverApi.request(image.url)

        val x = imageUploader.handleResponse(stats, state.status)

        // Fails with EmptyResult in the current phase when the server response has no usable key.
        val y1 = findKey(x) ?: throw LoadException(
            details = EmptyResult,
            part = state.status,
        )

        val cj = x.getValue(y1) as ImageStats
        val ii = request.mode

        // Limits come from the server's stats for this request; file names are removed only in
        // REMOVE_BACKGROUND mode.
        val pm = ProcessOptions(
            minFileSizeBytes = cj.minFileSizeBytes,
            minWidthAndHeight = cj.minWidthAndHeight,
            maxWidthAndHeight = cj.maxWidthAndHeight,
            maxFileSizeBytes = cj.maxFileSizeBytes,
            shouldRemoveFileName = ii == ProcessMode.REMOVE_BACKGROUND,
        )

        val time = clock.invoke()

        val nk: ImportResult = try {
            withContext(context = ioDispatcher) {
                SaveWorker(
                    file = file,
                    config = config,
                    directory = request.imageFile,
                    pm = pm,
                ).run()
            }
        } catch (e: IOException) {
            // Only an IOException from the save becomes ProcessingIoError; other exceptions
            // propagate unchanged.
            throw LoadException(
                details = ProcessingIoError,
                part = state.status,
            )
        }

        val duration = clock.invoke() - time

        // The timing covers just the save step. For example, 1500 ms logs "slow_image_processing"
        // with the source file size, while exactly 1000 ms does not.
        if (duration > 1000L) {
            val params = mapOf(
                "duration_ms" to duration,
                "image_size" to request.imageFile.length(),
            )

            eventLogger.logEvent("slow_image_processing", params)
        }

        return when (nk) {
            is OkFileResult -> {
                // The processed file is recorded before the status moves to UPLOADING and the
                // event is emitted.
                state.updateFile(nk.file)

                state.updateStatus(JobStatus.UPLOADING)
                val nn = StatusUpdate(
                    id = state.status,
                    currentValue = MIN_VERSION.minor,
                )
                (job as ProcessingJob).events.emit(nn)

                // The main image is uploaded with MIN_VERSION under the stats key; a mask below
                // uses MAX_VERSION as PNG.
                val uploaded = imageUploader.upload(image.url, y1, nk.file, nk.format, MIN_VERSION, job)
                val uploads = mutableMapOf(y1 to uploaded)

                // A mask is uploaded as a second PNG part when the request has one.
                val maskFile = request.maskFile
                if (maskFile != null) {
                    // The mask key is the first response key matched by StringUtils.contains on
                    // "mask". A request with a mask but no such key fails with EmptyResult.
                    val maskKey = x.keys.firstOrNull { key -> StringUtils.contains(key as String, "mask", true) } as String?
                        ?: throw LoadException(
                            details = EmptyResult,
                            part = state.status,
                        )

                    val mask = withContext(context = ioDispatcher) {
                        // A null result from MaskWorker fails as UNREADABLE.
                        MaskWorker(config, maskFile, request.imageFile, nk.file, file).run()
                    } ?: throw LoadException(
                        details = ErrorResult2(code = ErrorCode2.UNREADABLE),
                        part = state.status,
                    )

                    uploads[maskKey] = imageUploader.upload(image.url, maskKey, mask, ImageFormat.PNG, MAX_VERSION, job)
                }

                val g = imageUploader.createJob(image, uploads)

                // The first created id is stored in the state and emitted with the image URL;
                // first() throws if ids is empty.
                state.updateResult(g.ids.first())
                job.events.emit(JobCreatedEvent(g.ids.first(), image.url))

                g
            }

            is FailureResult -> {
                // The failure's error code is carried into a LoadException in the current phase.
                val zm = ErrorResult2(code = nk.error())
                throw LoadException(
                    details = zm,
                    part = state.status,
                )
            }
        }
    }

    fun reportFailure(
        qn: LoadException,
        state: ProcessingState,
    ) {

        // When createJobException yields null, nothing is logged. Otherwise its properties are
        // added to analytics before the error is logged under "job_api".
        val env = createJobException(
            details = qn.reason,
            emptyPayload = qn.details,
            jid = state.jobId,
        ) ?: return
        val value = env.toMap(label = state.url)
        eventLogger.addProperties(value)
        eventLogger.logError(
            tag = "job_api",
            throwable = env,
        )
    }

    @Throws(LoadException::class)
    fun prepareImage(
        ii: ProcessMode,
        hi: ImageSpec,
        i: Int,
    ): UploadRequest {
        // An IllegalArgumentException from the builder and a blank URL both become EmptyResult in
        // the PREPARING phase. Other exceptions propagate.
        val bo: UploadRequest? = try {

            imageProcessor.buildRequest(ii = ii, hi = hi, i = i)

        } catch (e: IllegalArgumentException) {
            null
        }
        return bo?.takeIf {

            !StringUtils.isBlank(it.url)
        } ?: throw LoadException(
            details = EmptyResult,
            part = JobStatus.PREPARING,
        )
    }

    fun buildImageOptions(ii: ProcessMode): ProcessOptions {

        // Any failure while building the request gives a null URL. A missing URL, fetch result or
        // key falls back to a default ImageStats. serverApi.fetch is outside runCatching, so its
        // exceptions propagate.
        val s = runCatching {
            imageProcessor.buildRequest(
                ii = ii,
                hi = imageProcessor.createOptions(ii = ii),
                i = 1,
            ).url
        }.getOrNull()

        val map = s?.let { url -> serverApi.fetch(url = url) }
        val cj = map?.let(::findKey)
            ?.let { key -> map.get(key = key) as ImageStats? }
            ?: ImageStats()

        val z2 = ii == ProcessMode.REMOVE_BACKGROUND

        return ProcessOptions(
            minFileSizeBytes = cj.minFileSizeBytes,
            minWidthAndHeight = cj.minWidthAndHeight,
            maxWidthAndHeight = cj.maxWidthAndHeight,
            maxFileSizeBytes = cj.maxFileSizeBytes,
            shouldRemoveFileName = z2,
        )
    }

}
