/*
 * Runs one image-processing pass for an input stored under a file id. It shows progress through a
 * StateFlow and sends results through a buffered channel. Construction loads the input, logs its
 * context to analytics and launches the tracked processing job. A missing input finishes at once
 * with a failure. The finished flag makes finish and cancel take effect once, and both finish and
 * onCleared remove the stored input.
 */
package unnamed

import belrovo.photoenhancer.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ImageProcessingSession(
    private val fileId: String,
    private val fileRepository: ProcessingInputStore,
    private val settings: MediaUploader,
    onboardingManager: MediaUploadViewModel,
    private val uploadConfig: ApiClient,
    private val analytics: Analytics,
) : CloseableViewModel() {
    /**
     * Set by the first finish, so later finish and cancel calls return early.
     */
    private var finished = false
    private var processingJob: Job? = null

    private val _state: MutableStateFlow<ProcessingState>
    val state: StateFlow<ProcessingState>

    private val _events: Channel<ProcessingResult>
    val events: EventChannel2

    init {
        val payload = fileRepository.get(fileId)
        _state = MutableStateFlow(
            ProcessingState(
                input = payload?.file,
                stage = Phase.PREPARING,
                progress = 0,
                isProcessing = false,
                isPausedByUser = false
            )
        )
        state = _state.asStateFlow()
        _events = Channel(Channel.BUFFERED)
        events = EventChannel2(_events)
        if (payload == null) {
            // With no payload, the state keeps a null input and no job is launched.
            finish(ResultFailure(null))
        } else {
            try {
                val source = payload.source
                val description = onboardingManager.describe(source, payload.parameters, payload.extras)
                logProcessingContext(
                    analytics,
                    source.label(),
                    description.name,
                    description.params.fields.entries.joinToString(
                        separator = ", ",
                        prefix = "{",
                        postfix = "}",
                        transform = MapEntryLabel(false)
                    )
                )
            } catch (expected: IllegalArgumentException) {
                // An IllegalArgumentException while describing the input is only reported, and
                // processing still launches.
                analytics.reportError("processing_context", expected)
            }
            processingJob = launchTracked(
                scopeOf(this),
                analytics,
                "processing_run",
                null,
                SessionCallback(this, 24),
                ProcessingRun(this, payload, null, 0)
            )
        }
    }

    override fun onCleared() {
        fileRepository.remove(fileId)
    }

    fun cancel() {
        if (finished) {
            return
        }
        // The job is cancelled before finish, so the run stops before the cancelled result is
        // sent.
        processingJob?.cancel(null as CancellationException?)
        analytics.logEvent(ProcessFailure.PROCESS_CANCELLED.eventName(), EventParams.NONE)
        finish(ResultFailure(R.string.process_cancelled))
    }

    fun finish(result: ProcessingResult) {
        if (finished) {
            return
        }
        finished = true
        fileRepository.remove(fileId)
        // trySend never suspends, and if the buffer is full the result is dropped.
        _events.trySend(result)
    }

    fun reset() {
        _state.update { current ->
            current.copy(isPausedByUser = false)
        }
        // Unlike finish, this sends a failure without checking or setting the finished flag.
        _events.trySend(ResultFailure(null))
    }

    suspend fun runFirstUpload(task: FirstUploadTask) {
        try {
            task.invoke()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a first-upload error.
            throw e
        } catch (e: Exception) {
            analytics.reportError("prefs_first_upload", e)
        }
    }
}
