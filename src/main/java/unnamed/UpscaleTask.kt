/*
 * Runs one upscale job for a single input image: it reads the current request, fetches the server
 * response to pick a media key, checks the file's size and format, uploads and submits it, waits
 * on the batch, then downloads the chosen output. Progress, the final image or an error all go out
 * through the executor's send. A ProcessingState holds the phase, ids and start time for the whole
 * run, and the phase current at a failure is attached to the reported error. A per-run temp
 * directory is created first and handed to startUpload in the finally block on every exit path.
 */
package unnamed

import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException

class UpscaleTask(
    private val processor: MediaUploader,
    private val inputFile: File
) {
    suspend fun run(executor: JobExecutor) {
        val runState = ProcessingState(processor)
        // A random UUID name keeps concurrent runs from sharing a temp directory; the result of
        // mkdirs is not checked.
        val tempDir = File(processor.storage.tempRoot, UUID.randomUUID().toString())
        tempDir.mkdirs()
        
        try {
            executor.send(StatusUpdate(Phase.PREPARING, 0))
            val imageProcessor = processor.imageProcessor
            val modelRequest = imageProcessor.currentRequest()
            
            // A blank id ends the run before any server call and is reported as EmptyResult in the
            // current phase.
            if (modelRequest.id.isBlank()) {
                throw LoadException(EmptyResult, runState.phase)
            }
            
            runState.requestId = modelRequest.id
            Reporter.processingStarted(processor.eventLogger, modelRequest.id, "hd_upscale", processor.jobScheduler.current().source)
            
            val imageUploader = processor.imageUploader
            val serverApi = processor.serverApi
            val pluginResponse = serverApi.fetch(modelRequest.id)
            
            val mediaUrls = imageUploader.handleResponse(pluginResponse, runState.phase)
            val firstMediaUrl = mediaUrls.preferredKey()
            
            if (firstMediaUrl == null) {
                throw LoadException(EmptyResult, runState.phase)
            }
            
            val constraint = constraintFor(firstMediaUrl, mediaUrls)
            // The size limit depends on the chosen media key and is checked before format
            // detection, so an oversized file reports TOO_LARGE even if it is also unreadable.
            if (inputFile.length() > constraint.maxFileSizeBytes) {
                throw LoadException(FileError(FileErrorCode.TOO_LARGE), runState.phase)
            }
            
            val format = ImageFormat.detect(inputFile)
            if (format == null) {
                throw LoadException(FileError(FileErrorCode.UNREADABLE), runState.phase)
            }
            
            runState.updatePhase(Phase.UPLOADING)
            val binded = imageUploader.uploadFile(
                modelRequest.id,
                firstMediaUrl,
                inputFile,
                format,
                MediaUploader.Companion,
                executor
            )
            
            // Only the one chosen key is bound, in an immutable single-entry map.
            val mediaMap = Collections.singletonMap(firstMediaUrl, binded)
            val ready = imageUploader.submit(modelRequest, mediaMap)
            
            // first() throws NoSuchElementException on an empty list, which falls through to the
            // generic Exception branch.
            runState.resultId = ready.resultIds.first()
            val jobIds = processor.processBatch(executor, ready.resultIds, JobCounters.DEFAULT, runState)
            
            runState.updatePhase(Phase.DOWNLOADING)
            executor.send(StatusUpdate(runState.phase, runState.progress.percent))
            processor.storage.outputDir.mkdirs()
            
            val jobResultMap = jobIds.outputs
            // With output keys "a" and "x-photo-processed", the second entry's URL is chosen; with
            // only "a", the fallback below takes the first value.
            val filteredEntry = jobResultMap.entries.firstOrNull { it.key.contains("-photo-processed") }
            var downloadUrl = filteredEntry?.value
            
            // Fall back to the first result if no processed-photo entry is found
            if (filteredEntry == null || downloadUrl == null) {
                val firstValue = jobResultMap.values.firstOrNull()
                downloadUrl = firstValue
            }
            
            // Reached only when there are no outputs, or every candidate value is null.
            if (downloadUrl == null) {
                throw LoadException(ErrorDetails(null, null), runState.phase)
            }
            
            val downloadedFile = imageUploader.download(
                downloadUrl,
                processor.storage.outputDir,
                "hd_upscale_${System.currentTimeMillis()}",
                3
            )
            
            // Duration is measured on processor.clock() from the state's start time.
            runState.requestId?.let {
                Reporter.processingFinished(processor.eventLogger, it, processor.clock() - runState.startTime)
            }
            
            executor.send(StatusUpdate(runState.phase, 100))
            executor.send(ProcessedImage(null, downloadedFile, null, ResultSource.DEFAULT))
        } catch (e: LoadException) {
            processor.reportFailure(e, runState)
            processor.reportError(runState, e.reason, e.details)
            executor.send(ErrorResult(e.reason, e.details))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            processor.eventLogger.logException("processing_run_${runState.phase.name.lowercase()}", e)
            processor.reportError(runState, null, runState.phase)
            executor.send(ErrorResult(ErrorDetails(null, e::class.java.simpleName), runState.phase))
        } catch (e: OutOfMemoryError) {
            processor.eventLogger.logException("processing_run_oom_${runState.phase.name.lowercase()}", e)
            processor.reportError(runState, null, runState.phase)
            executor.send(ErrorResult(ErrorDetails(null, e::class.java.simpleName), runState.phase))
        } finally {
            // Runs after success, any reported failure, and cancellation alike.
            processor.startUpload(runState, tempDir)
        }
    }
}
