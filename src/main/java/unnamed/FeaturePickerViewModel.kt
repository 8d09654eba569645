/*
 * Backs a feature picker screen. contentState combines feature availability, remote config and
 * whether a feature is pending into a PickerState, whose list comes from buildFeatureList.
 * setPendingFeature chooses a feature and writes its key to the saved state so it outlives
 * recreation. onUriPicked then sends the picked Uri, paired with that feature, on the events
 * channel that eventReceiver exposes. Construction tracks an entry event and starts
 * loadConstraints.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.viewModelScope

import belrovo.photoenhancer.core.processing.FeatureType

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.random.Random

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FeaturePickerViewModel(
    private val analytics: Analytics,
    private val featureRepository: MediaUploader,
    private val constraintChecker: ImageSource,
    private val settings: RemoteConfigManager,
    private val sessionStore: PreferencesStore,
    featureAvailability: FeatureAvailability,
    private val savedState: SavedStateStore,
    private val parentState: HistoryStore?,
) : CloseableViewModel() {

    /**
     * Mirrors the parent's entries, or an empty list when there is no parent, and stays shared for
     * five seconds after the last subscriber leaves.
     */
    val entryFlow = MappedFlow(
        if (parentState != null) {
            parentState.entryFlow
        } else {
            MutableStateFlow(emptyList<Any>())
        },
        5,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList<Any>())

    // Pending feature, restored from the saved state
    private val pendingFeatureState = MutableStateFlow<FeatureType?>(
        (savedState.get("pending_feature") as String?)?.let { FeatureType.fromKey(it) }
    )

    // Events channel
    private val events = Channel<Any>(Channel.BUFFERED)
    val eventReceiver: EventFlow = EventFlow(events)

    private val headerState: Clock2 = HeaderState.Default
    private var initialized = false

    /**
     * Started eagerly so a value exists before any collector. The initial state reports nothing
     * available, config not loaded and no pending feature.
     */
    val contentState = combine(featureAvailability, settings.configFlow, pendingFeatureState) { isAvailable, configLoaded, pendingFeature ->
        PickerState(
            buildFeatureList(),
            isAvailable,
            configLoaded,
            pendingFeature != null,
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        PickerState(
            buildFeatureList(),
            false,
            false,
            false,
        )
    )

    init {
        analytics.track("entry_page", emptyMap())

        // Load constraints
        viewModelScope.launch {
            loadConstraints()
        }
    }

    fun onUriPicked(uri: Uri?) {
        // With no pending feature the Uri is ignored; a null Uri clears the pending feature
        // instead of sending an event.
        val feature = pendingFeatureState.value ?: return

        if (uri == null) {
            setPendingFeature(null)
            return
        }

        viewModelScope.launch {
            events.send(uri to feature)
        }
    }

    suspend fun loadConstraints() {
        try {
            featureRepository.init()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analytics.track("constraints_load_error", mapOf("error" to e.toString()))
        }
    }

    fun setPendingFeature(feature: FeatureType?) {
        pendingFeatureState.value = feature
        savedState.put(feature?.key(), "pending_feature")
    }

    fun buildFeatureList(): ArrayList<FeatureItem> {
        val featureItems = FeatureCatalog.featureItems

        val isShuffled = settings.getBoolean("is_feature_list_shuffled")
        val orderedItems = if (isShuffled) {
            val stored = FeatureCatalog.lastResult.get()

            // With no stored order, the first feature stays first and the rest are shuffled. With
            // two or fewer features nothing moves, so [A, B] stays [A, B].
            val effective = stored ?: run {
                val featureTypes =
                    featureItems.map { it.type }
                val fixedFirst =
                    featureTypes.firstOrNull()
                val candidates =
                    if (featureTypes.size > 2)
                        featureTypes.drop(1).shuffled(Random)
                    else
                        featureTypes.drop(1)
                val order =
                    if (fixedFirst != null)
                        listOf(fixedFirst) + candidates
                    else
                        candidates

                // Store the order once; the first stored order wins for all callers
                while (!FeatureCatalog.lastResult.compareAndSet(null, order) && FeatureCatalog.lastResult.get() == null) {
                }
                FeatureCatalog.lastResult.get() ?: order
            }

            val byType =
                featureItems.associateBy { it.type }

            effective.mapNotNull {
                byType[it]
            }
        } else {
            featureItems
        }

        // Items whose type is in constrainedTypes are kept without asking constraintChecker; every
        // other item is kept only if it reports available.
        return orderedItems.filter { item ->
            item.type in FeatureCatalog.constrainedTypes || constraintChecker.isAvailable(item.type)
        }.toCollection(arrayListOf())
    }
}
