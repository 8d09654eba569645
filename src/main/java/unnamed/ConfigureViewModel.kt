/*
 * A view model drives the configure screen for one source image. It seeds a MutableStateFlow of
 * ContentState from prefs, the processor's enhance spec and billing, and starts four background
 * jobs at construction. One-shot UI events go through a buffered channel. The path through
 * runProcess runs in order: daily-limit gate, optional mask file, upload logging, the process
 * queue, and a result event. The processing flag is cleared whatever the outcome.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import belrovo.photoenhancer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

class ConfigureViewModel(
    private val dependencies: DaoDependencies,
    private val cacheDir: File,
    mode: ProcessMode,
    source: String,
    private val clientName: String,
) : CloseableViewModel() {

    /**
     * This clock is used only to time mask writing.
     */
    private val clock: () -> Long = ConfigureClock

    private val prefs = dependencies.getPrefs()

    /**
     * If the processor throws, the initial state falls back to a default EnhanceSpec. The spec
     * level is clamped to 1..3, so a level of 5 becomes 3. The AI engine is chosen only when the
     * client-name pref is non-blank; otherwise LANCZOS is used.
     */
    private val state = MutableStateFlow(run {
        val hasClient = prefs.getString("photo_upscale_client_name").isNotBlank()
        val hasClientSimple = prefs.getString("simple_upscale_client_name").isNotBlank()
        val imageSpec = runCatching {
            dependencies.getProcessor().getImageSpec(ProcessMode.ENHANCE)
        }.getOrElse { EnhanceSpec() }
        val premium = dependencies.getBilling().state.value is BillingPremium
        val objectRemoval = mode == ProcessMode.OBJECT_REMOVAL
        val enhanceSpec = imageSpec as? EnhanceSpec ?: EnhanceSpec()
        val options = EnhanceOptions(
            enhanceSpec.model,
            enhanceSpec.level.coerceIn(1, 3),
            2,
            2,
            Strength.MILD,
            Quality.STANDARD,
            1,
            if (hasClient) UpscaleEngine.AI else UpscaleEngine.LANCZOS,
            UpscaleFactor.X2,
            BlendMode.NORMAL,
            UpscaleFactor.X2,
            false
        )
        // Colorize, background removal and object removal have no EnhanceKind and map to null.
        val kind: EnhanceKind? = when (mode) {
            ProcessMode.ENHANCE -> EnhanceKind.ENHANCE
            ProcessMode.ANIME -> EnhanceKind.ANIME
            ProcessMode.COLORIZE, ProcessMode.REMOVE_BACKGROUND, ProcessMode.OBJECT_REMOVAL -> null
            ProcessMode.TOTAL_RESTORE -> EnhanceKind.TOTAL_RESTORE
            ProcessMode.LIGHTEN -> EnhanceKind.LIGHTEN
            ProcessMode.DENOISE -> EnhanceKind.DENOISE
            ProcessMode.UPSCALE -> EnhanceKind.UPSCALE
        }
        val hidden = premium || isAdHidden()
        // Both mask boolean flags start true only in object-removal mode.
        val maskState = MaskState(emptyList(), emptyList(), emptyList(), 25, objectRemoval, objectRemoval, null)
        ContentState(
            mode,
            source,
            0,
            0,
            premium,
            options,
            kind,
            hasClient,
            hasClientSimple,
            hidden,
            maskState,
            false,
            false
        )
    })

    private val uiState = state.asStateFlow()

    /**
     * sendEvent uses trySend, which never suspends; if the buffer is full, the event is lost.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<UiEvent>(Channel.BUFFERED)

    val event = _event.receiveAsFlow()

    init {
        viewModelScope.launch(dependencies.getAnalytics(), "configure_open") {
            openProcess(source)
        }
        viewModelScope.launch(dependencies.getAnalytics(), "configure_premium") {
            observePremium()
        }
        viewModelScope.launch(dependencies.getAnalytics(), "configure_prefs") {
            observePrefs()
        }
        viewModelScope.launch(dependencies.getAnalytics(), "configure_sweep_masks", Dispatchers.IO) {
            sweepMasks()
        }
    }

    /**
     * Any throwable from the premium state counts as not premium.
     */
    fun isPremium(): Boolean {
        return try {
            dependencies.premiumState.value.isPremium()
        } catch (e: Throwable) {
            false
        }
    }

    fun isAdHidden(): Boolean {
        val userStatus = dependencies.getUsage().status.value
        // Ads are hidden only when count is 1, limit is 0 and the pref is set; for example, a
        // count of 2 returns false.
        return userStatus.count == 1 && userStatus.limit == 0 && prefs.getBoolean("is_ad_hidden_before_save")
    }

    fun onBillingUpdate(value: BillingState) {
        val premium = value is BillingPremium
        // hidden is recomputed together with premium so that both stay consistent.
        state.update { it.copy(premium = premium, hidden = premium || isAdHidden()) }
    }

    suspend fun checkPrefsAvailable(): Boolean {
        return try {
            // A fetch that takes longer than 2000 ms yields null, which becomes false.
            withTimeoutOrNull(2000L) {
                prefs.fetchAndActivate()
            } ?: false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic Exception catch does not swallow
            // coroutine cancellation.
            throw e
        } catch (value: Exception) {
            Log.w("ConfigureViewModel", "Prefs unavailable", value)
            false
        }
    }

    suspend fun checkDailyLimit(whitelist: Boolean): Boolean {
        return try {
            dependencies.limitRepository.value.dailyLimit.value.check(whitelist)
        } catch (e: CancellationException) {
            throw e
        } catch (value: Exception) {
            // On failure, false is returned, which runProcess reads as limit not reached.
            Log.w("ConfigureViewModel", "Daily limit check failed", value)
            false
        }
    }

    suspend fun createMask(current: ContentState): File? {
        val maskState = current.maskState
        // An invalid mask or an unknown image width re-enables mask editing and shows the edit
        // hint instead of writing a file.
        if (!maskState.isValid() || current.width <= 0) {
            state.update { it.copy(maskState = it.maskState.copy(enabled = true)) }
            sendEvent(ErrorEvent(R.string.mask_edit_description))
            return null
        }
        // A random UUID gives each mask its own file in the masks subfolder of the cache.
        val file = File(File(cacheDir, "masks"), "mask-${UUID.randomUUID()}.png")
        val tpl = clock.invoke()
        val result = withContext(Dispatchers.IO) {
            writeMaskFile(current, file)
        }
        val duration = clock.invoke() - tpl
        // For example, a write taking 650 ms logs its duration, the image size and the number of
        // paths that have points.
        if (duration > 500L) {
            val analytics = dependencies.getAnalytics()
            val pairsCount = current.maskState.paths.count { it.points.isNotEmpty() }
            analytics.track(
                "slow_mask_creation",
                mapOf(
                    Pair("duration_ms", duration),
                    Pair("image_width", current.width),
                    Pair("image_height", current.height),
                    Pair("paths_count", pairsCount)
                )
            )
        }
        // If the write fails, a generic error is sent and no file is returned.
        if (!result) {
            sendEvent(ErrorEvent(R.string.error_generic))
            return null
        }
        return file

    }

    fun sendEvent(value: UiEvent) {
        _event.trySend(value)
    }

    suspend fun runProcess() {
        try {
            val current = uiState.value
            // A true result means the limit is hit, so processing stops; the finally block still
            // clears processing.
            if (checkDailyLimit(current.premium)) {
                sendEvent(LimitReachedEvent(LimitReason.ZERO_COUPONS))
                return
            }
            var maskFile: File? = null
            if (current.kind == ProcessMode.OBJECT_REMOVAL) {
                // A null mask ends the run, since createMask has already sent its own error.
                maskFile = createMask(current) ?: return
            }
            val imageSpec = current.options.get(current.kind)
            logEnhanceResult(current.kind, imageSpec)
            val output = dependencies.processQueue.value.process(
                ImageRequest(File(current.source), current.kind, imageSpec, 1, maskFile, clientName)
            )
            sendEvent(if (isPremium()) SuccessEvent(output) else FailureEvent(output))
        } catch (e: CancellationException) {
            throw e
        } catch (value: Exception) {
            Log.w("ConfigureViewModel", "Process gating failed", value)
            dependencies.getAnalytics().logError("configure_process", value)
            sendEvent(ErrorEvent(R.string.error_generic))
        } finally {
            // This runs on normal return, early return, error and cancellation alike.
            state.update { it.copy(processing = false) }
        }
    }

    fun clearMasks() {
        state.update { it.copy(maskState = it.maskState.copy(enabled = false, preview = null)) }
    }

    fun onMaskConfirm() {
        val maskState = uiState.value.maskState
        // A realistic mask that is invalid asks for a mask. An enabled mask is cleared. Any other
        // case also sends NoMaskEvent.
        if (maskState.realistic && !maskState.isValid()) {
            sendEvent(NoMaskEvent)
            return
        }
        if (maskState.enabled) {
            clearMasks()
            return
        }
        sendEvent(NoMaskEvent)
    }

    suspend fun updateImageSize(source: File) {
        val (width, height) = withContext(Dispatchers.IO) {
            readImageSize(source)
        } ?: Pair(0, 0)
        if (width > 0 && height > 0) {
            state.update { it.copy(width = width, height = height) }
        }
    }

    fun updateMaskState(transform: (MaskState) -> MaskState) {
        // update may retry the transform under contention, so it should have no side effects.
        state.update { it.copy(maskState = transform(it.maskState)) }
    }

    fun logEnhanceResult(kind: ProcessMode, spec: ImageSpec) {
        try {
            val result = dependencies.getProcessor().upload(kind, spec, 1)
            val analytics = dependencies.getAnalytics()
            // Feature entries are joined as a set literal; for example, a=1 and b=2 give "{a=1,
            // b=2}".
            val activeFeatures = result.features.items.entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }

            analytics.logUpload(kind.trackingName(), result.cost, activeFeatures)
        } catch (e: Throwable) {
            // logging is best effort and never blocks processing
        }
    }
}
