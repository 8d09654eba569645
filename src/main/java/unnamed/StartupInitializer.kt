/*
 * Wraps each startup task in runStep, which logs a failing step and records it through the store,
 * while cancellation still propagates. The fetch and sign-in steps pass their values out through
 * holder objects, which the caller reads after the step has run.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Runs the app's startup steps one after another.
 * A step that fails is logged and reported instead of stopping the others.
 */
class StartupInitializer(
    @JvmField val flags: RemoteConfigManager,
    @JvmField val analytics: EventTracker,
    @JvmField val store: Analytics,
    @JvmField val configSource: ApiClient,
    @JvmField val logger: AppLogger?,
    @JvmField val timeoutMs: Long
) {

    @JvmField val dispatcher: Callback2 = DefaultCallback.shared
    @JvmField val errorHandler: Executor2 = Main.shared

    suspend fun runStep(stepName: String, step: suspend () -> Unit) {
        try {
            step()
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            logStepFailure(stepName, e)
        }
    }

    fun logStepFailure(stepName: String, e: Exception) {
        Log.w("Startup", "Startup step $stepName failed", e)
        // The step name gets a prefix, so a failed "sign_in" is recorded as "startup_sign_in".
        val eventName = "startup_$stepName"
        store.recordError(eventName, e)
    }

    suspend fun initAmplitude() {
        runStep("amplitude_init", StartupStep(this, null, 0))
        runStep("launch_count", StartupStep(this, null, 1))
    }

    fun initializeExperiment() {
        val launchState = store.state().value as LaunchState
        val initEnabled = flags.getBoolean("initialize_amplitude")

        // Runs only when the flag is on and the stored launch state has no experiment with group
        // "none". It saves both experiment names and sets them as user properties.
        if (initEnabled && !launchState.hasExperiment && launchState.experimentGroup == "none") {
            val exp1 = flags.getString("experiment_name")
            val exp2 = flags.getString("experiment_name_2")
            
            store.update(ExperimentUpdate(0, exp1, exp2))
            store.setUserProperties(MapUtils.mapOf(
                AnalyticsProperty("Experiment group", exp1),
                AnalyticsProperty("Experiment group second", exp2),
                AnalyticsProperty("App name", "Enhancer Android")
            ))
        }
    }

    suspend fun fetchRemoteConfig(): Any? {
        val config = ConfigResultHolder()
        runStep("remote_config_fetch", ResultStep(config, this, null, 0))
        // If the step failed, runStep has already handled the error, and this returns whatever the
        // holder held.
        return config.value
    }

    suspend fun signIn(): Any? {
        val account = SignInResultHolder()
        runStep("sign_in", ResultStep(account, this, null, 1))
        return account.value
    }

    suspend fun startSession(currentPath: String, isInitialLoad: Boolean) {
        // The steps run in order, so the session start comes after the identify step has finished
        // or failed.
        runStep("analytics_identify", SubscriptionStateLoader(currentPath, this, null))
        runStep("session_start", SessionStartStep(this, null))
    }
}
