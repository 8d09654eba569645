/*
 * Runs single asynchronous steps of the app as standalone suspending helpers: removing analytics
 * plugins, collecting a session's state on the next frame, recording build and install properties,
 * saving a flag, blinking an indicator, starting enhance and HD export work, pumping fling frames
 * and restoring purchases. Each helper gets its collaborators as parameters and shares no state
 * with the others. Most helpers wait on a job, a frame or a dispatcher switch before they read
 * state. Wherever exceptions are caught, cancellation is rethrown so the caller's coroutine still
 * stops.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.ContextThemeWrapper
import com.amplitude.core.platform.Plugin
import belrovo.photoenhancer.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun removePlugins(host: PluginHost) {
    val pipeline = host.pipeline
    // Joining the setup job and any pending pipeline job first makes plugin removal run only after
    // that work has finished.
    host.setupJob.join()
    pipeline.pendingJob?.join()
    val plugins = host.findPlugins(Plugin::class.java) as ArrayList<Plugin>

    for (plugin in plugins) {
        try {
            // A failed removal is logged and the loop moves on to the next plugin. Cancellation is
            // rethrown instead of being logged.
            pipeline.remove(plugin)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            host.logger().error("Failed to remove " + plugin.javaClass.simpleName + ": " + e)
        }
    }

}


suspend fun startSession(session: Session, recorder: Recorder) {
    // Wait for the next frame before collecting the session state.
    FrameClocks.clockOf(coroutineContext).awaitFrame(FrameCallback(TypedSwitchFunction(8), 3))
    // With no state flow, the function returns after the frame wait without collecting anything.
    val flow = session.stateFlow() ?: return
    val listener = Listener(recorder, 0)
    Flow2.collect(flow as Flow2, listener)

}


suspend fun recordConfig(loader: ConfigLoader) {
    val tracker = loader.analytics()
    val emptyDefaults = Defaults.EMPTY
    val installer = loader.installerPackage()
    val versionCode = AnalyticsProperty("version_code", 342)
    val versionName = AnalyticsProperty("version_name", "1.342")
    val buildType = AnalyticsProperty("build_type", "release")
    // Example: "com.android.vending" maps to "play", a null installer maps to
    // "unknown_or_sideload", and any other package maps to "other_store".
    val installSource = if (installer == "com.android.vending") "play" else if (installer == null) "unknown_or_sideload" else "other_store"
    tracker.setUserProperties(MapUtils.mapOf(versionCode, versionName, buildType, AnalyticsProperty("install_source", installSource)))
    loader.initialize()
    // Exit reporting is set up only after initialization plus this 5-second pause. Cancellation
    // during the pause skips it entirely.
    delay(5000L)
    val exitReporter = loader.exitReporterLazy.value as AppExitReporter
    val repository = loader.repository()
    val reportingEnabled = repository.settings.isReportingEnabled()
    // Reporting is enabled only when both the settings flag and the daily usage state allow it.
    val enabled = (reportingEnabled as Boolean) && (loader.repository().store.state.value as DailyUsageState).reportingAllowed
    // Below API 30 the function ends here and no exit reporter task runs.
    if (Build.VERSION.SDK_INT >= 30) {
        withContext(Main.dispatcher, ResumableTask(exitReporter, enabled, null))
    }

}


suspend fun saveDisclaimer(viewModel: ConfigureViewModel) {
    // A failed update is logged and proceed() still runs. A cancellation is rethrown, so proceed()
    // is skipped.
    val result = runCatching({ var repository = viewModel.dependencies.repository();repository.update(TypedSwitchFunction(27))})
    val e = result.exceptionOrNull()
    if (e != null) {
        if (e is CancellationException) {
            throw e
        } else if (e !is CancellationException) {
            Log.w("ConfigureViewModel", "Saving disclaimer flag failed", e)
        }

    }

    viewModel.proceed()

}

// Blinks the indicator until cancelled; it is hidden again when the coroutine ends.
suspend fun fadeProgress(job: Job?, blink: ValueState) {
    if (job != null) {
        // Cancelling and joining the earlier job lets its cleanup finish before this coroutine
        // sets alpha, so that cleanup cannot hide the indicator after it is shown.
        job.cancel(null)
        job.join()
    }

    try {
        blink.alpha.set(1.0f)
        if (!blink.blinking) {
            // When not blinking, the indicator stays fully visible until cancelled.
            awaitCancellation()
        }
        delay(500L)
        // After an initial 500 ms visible, each cycle takes 1 second: 500 ms hidden, then 500 ms
        // visible.
        do {
            blink.alpha.set(0.0f)
            delay(500L)
            blink.alpha.set(1.0f)
            delay(500L)
        } while (true)

    } catch (e: Throwable) {
        // Every exit, cancellation included, leaves the indicator hidden.
        blink.alpha.set(0.0f)
        throw e
    }

}


suspend fun runEnhance(ctx: ContextThemeWrapper, runner: EnhanceRunner) {
    Permission.DEFAULT.request(ctx)
    withContext(ReloadDispatcher.dispatcher, EnhanceTask(runner, null, 0))

}


suspend fun exportHd(controller: ExportController, request: SaveRequest) {
    try {
        // The body returns a Boolean. False means the input is missing, which is reported with the
        // request version and turned into an error event.
        val ok = withContext(controller.ioDispatcher, Body(request, null, 4))
        if (!(ok as Boolean)) {
            controller.errorReporter.report("save_hd", IllegalStateException("Save HD: input missing (v" + request.version + ")"))
            controller.onEvent.invoke(Error(R.string.error_something_went_wrong))
            return
        } else {
            val limits: Config = controller.limits
            val progress = controller.progress
            // Below the limit, progress shows PREPARING at 0 and the HD save runs. At the limit, a
            // Success(true) event is sent without saving.
            if (!limits.isReached()) {
                progress.value = Status2(JobStatus.PREPARING, 0)
                controller.saveHd(request)
                return
            } else {
                controller.onEvent.invoke(Success(true))
                return
            }
        }
    } finally {
        // Progress and the saving flag are reset on every path, including the early returns and
        // cancellation.
        controller.progress.value = null
        controller.saving.value = false
    }

}


suspend fun CoroutineScope.flingLoop(scroller: FlingScroller) {
    val scope = this
    try {
        // If the scope is already inactive, the job is cleared and no frame is received.
        if (!scope.coroutineContext.isActive) {
            scroller.job = null
            return
        }

        val frames = scroller.frames
        var next: Any? = frames.receive()
        do {
            val frame = next as Frame
            // The thresholds are recomputed from density on every frame.
            val largePx = scroller.density.toPx(6.0f)
            val smallPx = scroller.density.toPx(1.0f)
            val state = scroller.state
            scroller.handleFrame(state, frame, largePx, smallPx)
            // The activity check runs after each handled frame. receive() then suspends until the
            // next frame arrives.
            if (!scope.coroutineContext.isActive) {
                break
            }

            next = scroller.frames.receive()
        } while (true)
    } catch (e: Throwable) {
        // The job reference is cleared on an exceptional exit too, just as on a normal exit.
        scroller.job = null
        throw e
    }

    scroller.job = null
}


suspend fun restorePurchase(controller: PaywallFlowController) {
    val success = RestoreResult.RestoreSuccess
    controller.messages.show(Message2(R.string.restore_in_progress))
    var result: RestoreResult
    try {
        result = controller.billing.restore() as RestoreResult
    } catch (e: CancellationException) {
        // Clear the restoring flag before propagating the cancellation.
        val viewState = controller.viewState
        // This retry loop re-reads and copies the state until compareAndSet succeeds, so a
        // concurrent change is not overwritten.
        do {
            val current = viewState.value
        } while (!viewState.compareAndSet(current, current.copy(isRestoring = false)))
        throw e
    } catch (e: Exception) {
        controller.errorReporter.report("paywall_restore", e)
        // Any other exception is reported and turned into an "UNEXPECTED" failure, so the flag
        // reset and messaging below still run.
        result = RestoreResult.RestoreFailure("UNEXPECTED", e.message)
    }


    val viewState = controller.viewState
    do {
        val current = viewState.value
    } while (!viewState.compareAndSet(current, current.copy(isRestoring = false)))

    if (result == success) {
        controller.messages.show(Message2(R.string.restore_success))
    } else if (result == RestoreResult.RestoreNone) {
        controller.messages.show(Message2(R.string.restore_nothing_found))
    } else if (result is RestoreResult.RestoreFailure) {
        // A failure with code "BUSY" shows no message. Every other failure shows restore_failed.
        if ((result as RestoreResult.RestoreFailure).code != "BUSY") {
            controller.messages.show(Message2(R.string.restore_failed))
        }

    } else {
        throw NoWhenBranchMatchedException()
    }

    if (result == success) {
        // The success callback runs only after the success message has been shown.
        controller.onRestoreSuccess()
    }

}

suspend fun waitWorker(job: Job, worker: Worker) {
    // process() starts only once join() returns, that is, once the job has completed or been
    // cancelled.
    job.join()
    worker.process()
}
