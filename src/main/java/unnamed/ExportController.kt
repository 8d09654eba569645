/*
 * Runs photo exports (gallery save, HD save through upscaling, and share) and reports each outcome
 * as UI events and analytics. Public entry points claim the shared isExporting flag through
 * tryBeginExport, then start work through launchTracked, whose onFinish lambda clears the flag.
 * The HD path streams upscale progress into upscaleState and then hands the result to
 * saveToGallery. A successful save continues into runExport, which records the save count and
 * clears the first-launch flag; a denied permission goes to showPermissionError.
 */
package unnamed

import android.app.Activity
import belrovo.photoenhancer.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference

internal class ExportController(
    private val scope: CoroutineScope,
    private val mediaSaver: Config,
    private val upscaler: UpscaleProcessor,
    private val activityLauncher: ActivityLauncher,
    private val scheduler: Scheduler,
    private val analytics: Analytics,
    private val uiEvents: UnaryFunction,
) {

    private val dispatcher = Dispatchers.IO

    /**
     * Held weakly so the controller does not keep an Activity alive; while empty, runExport takes
     * its save count from scheduler.run() instead.
     */
    var activityRef = WeakReference<Activity>(null)

    /**
     * Carries each value the upscale flow emits during an HD export and is reset to null once the
     * flow completes.
     */
    private val _upscaleState = MutableStateFlow<Any?>(null)
    val upscaleState: StateFlow<Any?> = _upscaleState.asStateFlow()

    private val _isExporting = MutableStateFlow(false)
    val isExporting: StateFlow<Boolean> = _isExporting.asStateFlow()

    /**
     * Overwritten on every HD export, so it only refers to the latest one.
     */
    var hdExportJob: ExceptionJob? = null

    fun exportPhoto(request: SaveRequest) {
        if (!tryBeginExport()) return
        // When connected, nothing is saved: the flag is released at once and a non-cloud
        // FileExported event is sent.
        if (mediaSaver.isConnected()) {
            _isExporting.value = false
            uiEvents(FileExported(cloud = false))
            return
        }
        launchTracked(scope, analytics, "export_save", onFinish = { _isExporting.value = false }) {
            saveToGallery(request)
        }
    }

    fun exportPhotoHd(request: SaveRequest) {
        if (!tryBeginExport()) return
        hdExportJob = launchTracked(scope, analytics, "export_save_hd", onFinish = { _isExporting.value = false }) {
            upscaleFile(request)
        }
    }

    /**
     * Exceptions other than cancellation become an ErrorStatus carrying their text, so every
     * failure ends in one of the three result branches below.
     */
    suspend fun saveToGallery(data: SaveRequest) {
        val result = try {
            mediaSaver.save(data.file)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not reported to the user or to analytics as a
            // save error.
            throw e
        } catch (e: Exception) {
            ErrorStatus(e.toString())
        }
        when (result) {
            is SaveSuccess -> {
                uiEvents(ShowSnackbar(R.string.saved_to_gallery))
                // Results marked skipTracking still show the snackbar but skip runExport and its
                // first-save bookkeeping.
                if (!result.skipTracking) {
                    runExport(data)
                }
            }

            PermissionDenied -> {
                showPermissionError(data)
            }

            is ErrorStatus -> {
                uiEvents(ShowSnackbar(R.string.error_select_and_try_again))
                // The message is wrapped in an exception only so that logError receives a
                // Throwable.
                val exception = IllegalStateException(result.message)
                val extras = analytics.status.value
                analytics.log(
                    "Photo saved",
                    mapOf(
                        "Saved" to false,
                        "Save error" to exception.toString(),
                        "Launch first time" to extras.isFirstLaunch,
                        "Feature Chosen" to extras.featureChosen,
                        "Job type" to extras.jobType,
                        "Job options" to extras.jobOptions,
                        "Subscription status" to extras.isSubscribed,
                        "Number of faces" to extras.numberOfFaces,
                    )
                )
                analytics.logError("photo_save", exception)
            }
        }
    }

    suspend fun runExport(request: SaveRequest) {
        // Read before runImport clears it, so this save still reports "First saved" as true.
        val isFirstLaunch = scheduler.getState().isFirstLaunch
        // An activity that is finishing or destroyed is treated the same as a missing one.
        val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        val saveCount = try {
            if (activity != null) {
                activityLauncher.createIntent(activity)
            } else {
                scheduler.run()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analytics.logError("export_success_count", e)
            // A failed lookup counts as zero saves, so the first-launch event at the end cannot
            // fire.
            0
        }
        if (isFirstLaunch) {
            try {
                // A failure here is only logged; the analytics below still run.
                scheduler.runImport { it.copy(isFirstLaunch = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                analytics.logError("prefs_first_save", e)
            }
        }
        val extras = analytics.status.value
        analytics.log(
            "Photo saved",
            mapOf(
                "How saved" to "Saved",
                "Saved" to true,
                "Launch first time" to extras.isFirstLaunch,
                "Feature Chosen" to extras.featureChosen,
                "Job type" to extras.jobType,
                "Job options" to extras.jobOptions,
                "Subscription status" to extras.isSubscribed,
                "Number rating window shown" to 0,
                "First saved" to isFirstLaunch,
                "Number of faces" to extras.numberOfFaces,
                "Is edited" to request.isEdited,
                "Version" to request.version,
            )
        )
        analytics.track("saved_photo", emptyMap())
        analytics.track("photo_saved", mapOf(
            "feature" to extras.featureChosen,
            "job_type" to extras.jobType,
            "job_options" to extras.jobOptions,
            "subscribed" to extras.isSubscribed.toString(),
            "version" to request.version.toString()
        ))
        // Both conditions must hold: with a save count of 1 and isFirstLaunch true in analytics
        // status the event fires, while a count of 2, or 0 after an error, skips it.
        if (extras.isFirstLaunch && saveCount == 1) {
            analytics.track("saved_photos_first_launch_1", emptyMap())
        }
    }

    fun showPermissionError(data: SaveRequest) {
        uiEvents(ShowSnackbar(R.string.error_storage_permission_required))
        val extras = analytics.status.value
        analytics.log(
            "Photo saved",
            mapOf(
                "Saved" to false,
                "Save error" to "Android permission not granted",
                "Launch first time" to extras.isFirstLaunch,
                "Feature Chosen" to extras.featureChosen,
                "Job type" to extras.jobType,
                "Job options" to extras.jobOptions,
                "Subscription status" to extras.isSubscribed,
                "Number of faces" to extras.numberOfFaces,
                "Is edited" to data.isEdited,
                "Version" to data.version,
            )
        )
        analytics.track("storage_permission_missing", emptyMap())
    }

    fun sharePhoto(request: SaveRequest) {
        if (!tryBeginExport()) return
        // Analytics are sent before the share starts, so they are recorded even if the share later
        // fails.
        val extras = analytics.status.value
        analytics.log(
            "Photo shared",
            mapOf(
                "How saved" to "Shared",
                "Launch first time" to extras.isFirstLaunch,
                "Feature Chosen" to extras.featureChosen,
                "Subscription status" to extras.isSubscribed,
                "Is edited" to request.isEdited,
                "Version" to request.version,
            )
        )
        analytics.track("share_photo", emptyMap())
        launchTracked(scope, analytics, "export_share", onFinish = { _isExporting.value = false }) {
            mediaSaver.share(request.file)
        }
    }

    /**
     * Returns false while an export is marked in progress, so repeated calls are ignored until
     * onFinish clears the flag.
     */
    fun tryBeginExport(): Boolean {
        if (_isExporting.value) return false
        _isExporting.value = true
        return true
    }

    suspend fun upscaleFile(request: SaveRequest) {
        // Keeps the last emitted result of the upscale flow
        var outcome: UpscaleResult? = null
        // Each emission is both published for the UI and kept in outcome, so only the last value
        // decides what is saved.
        upscaler.prepare(request.file).collect {
            _upscaleState.value = it
            outcome = it
        }
        _upscaleState.value = null
        // If the flow ends without emitting, or its last value is neither type, nothing is saved
        // and no mode is logged.
        when (val result = outcome) {
            is MediaUploaderResult -> {
                // The upscaled file is saved with the original request's isEdited and version.
                val upscaled = SaveRequest(result.outputFile, request.isEdited, request.version)
                saveToGallery(upscaled)
                // This is logged after saveToGallery returns, whichever branch the save took.
                analytics.logPhotoSaved(SaveMode.UPSCALE, request.version)
            }
            is ErrorResult -> {
                // Upscaling failed, so the original photo is saved instead
                saveToGallery(request)
                // Only TOO_LARGE during PREPARING counts as oversize; TOO_LARGE at another stage,
                // or any other error, logs DIRECT_UPSCALE_REJECTED.
                val mode = if (result.error == UpscaleError(ErrorCode2.TOO_LARGE) && result.stage == JobStatus.PREPARING) {
                    SaveMode.DIRECT_OVERSIZE
                } else {
                    SaveMode.DIRECT_UPSCALE_REJECTED
                }
                analytics.logPhotoSaved(mode, request.version)
            }
        }
    }
}
