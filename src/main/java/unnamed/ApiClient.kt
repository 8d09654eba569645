/*
 * Keeps an in-memory copy of stored daily-usage preferences as a StateFlow and sends every change
 * through a persistent store. The constructor assembles the store from layered sources and seeds
 * the flow with defaults. edit runs a block through store.updateData, maps the resulting snapshot
 * with fromPrefs, publishes it and marks the client ready. snapshot reads the published value
 * synchronously, blocking briefly if no edit has finished yet. The count methods run edit with a
 * block holding an integer ref and return that ref afterwards.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

public class ApiClient(context: Context, scope: Scope) {
    private final val store: DelegatingDataSource
    private final val settingsFlow: MutableStateFlow<DailyUsageState>
    /**
     * Completed by the first edit to finish, and snapshot waits on it; later complete calls change
     * nothing.
     */
    private final val readyDeferred: CompletableDeferred<Boolean>
    public val settings: StateFlow<DailyUsageState>

    init {
        val accumulator = Accumulator(23.toByte())
        val extensions = Extensions(accumulator)
        val launcher = IntentLauncher(context, 0.toByte())
        @Suppress("UNUSED_VARIABLE")
        val storageCompanion = Callback2.Companion
        val serializer = SentinelType.DEFAULT
        val fileProducer = Dispatch(launcher, 7.toByte())
        val producer = StorageLambdas.defaultProducer
        val storage = Callback2(serializer, producer, fileProducer)
        val empties = Empties.DEFAULT
        val list = listOf(TaskCoroutine(empties, null, 8.toByte()))
        val dataUtils = DataUtils(storage, list, extensions, scope)
        val source = DelegatingDataSource(dataUtils)
        // The store wraps DataUtils inside two DelegatingDataSource layers.
        this.store = DelegatingDataSource(source)
        // Seed values equal what fromPrefs yields when every key is null, so early readers see the
        // same defaults as an empty store.
        this.settingsFlow = MutableStateFlow(
            DailyUsageState(
                false,
                null,
                0,
                0,
                0,
                true,
                true,
                false,
                "",
                0L,
                0L,
                false,
                0L,
                null,
                null,
                null,
                null,
                true,
                true,
                true,
                true,
                true,
                false,
                0L
            )
        )
        this.readyDeferred = CompletableDeferred()
        this.settings = this.settingsFlow.asStateFlow()
        scope.launch(block = Coroutines2(this, null, 6.toByte()))
    }

    /**
     * Returns what the block left in the ref once edit has returned; IntRef starts at 0, so an
     * untouched ref gives 0.
     */
    public suspend fun editCount(): Int {
        val count = Ref.IntRef()
        edit(IntRefLambda(count, 12.toByte()))
        return count.element
    }

    public suspend fun editSecondCount(): Int {
        val count = Ref.IntRef()
        edit(IntRefAction(count, 23.toByte()))
        return count.element
    }

    public fun snapshot(): DailyUsageState {
        if (!readyDeferred.isCompleted) {
            val onMain = Looper.myLooper() == Looper.getMainLooper()
            // On the main thread, a call made before any edit finishes blocks at most 500 ms;
            // other threads wait up to 2000 ms.
            val timeout = if (onMain) 500L else 2000L
            // Waits a short while for the first read before falling back to the defaults
            val ready: Boolean? = runBlocking(Ranges.context) {
                withTimeoutOrNull(timeout) { readyDeferred.await() }
            }
            // On timeout the current value is still returned, which is the seeded defaults unless
            // an edit has published in the meantime.
            if (ready == null) {
                Log.w("Prefs", "snapshot() before prefs were read (main=$onMain); using defaults")
            }
        }
        return settingsFlow.value
    }

    public suspend fun edit(block: EditBlock) {
        // The store's result is cast to PrefsSnapshot, so any other type throws ClassCastException
        // before anything is published.
        val prefs = store.updateData(TransformWrapper(EditTransform(this, block, null), null, 1.toByte()))
        val state = fromPrefs(prefs as PrefsSnapshot)
        // Published before readiness is signalled, so a snapshot woken by the deferred sees this
        // state.
        settingsFlow.value = state
        readyDeferred.complete(true)
    }

    public companion object {
        /**
         * Casts each entry to its expected type and replaces a null with the default; a value of
         * another type throws ClassCastException. label, firstNote, secondNote, optionalCount and
         * optionalTimestamp have no default and stay null.
         */
        @JvmStatic
        public fun fromPrefs(prefs: PrefsSnapshot): DailyUsageState {
            val firstFlag = prefs.get(PrefKeys.firstFlag) as Boolean? ?: false
            val label = prefs.get(PrefKeys.label) as String?
            val firstCount = prefs.get(PrefKeys.firstCount) as Int? ?: 0
            val secondCount = prefs.get(PrefKeys.secondCount) as Int? ?: 0
            val thirdCount = prefs.get(PrefKeys.thirdCount) as Int? ?: 0
            val firstOption = prefs.get(PrefKeys.firstOption) as Boolean? ?: true
            val secondOption = prefs.get(PrefKeys.secondOption) as Boolean? ?: true
            val secondFlag = prefs.get(PrefKeys.secondFlag) as Boolean? ?: false
            val text = prefs.get(PrefKeys.text) as String? ?: ""
            val firstTimestamp = prefs.get(PrefKeys.firstTimestamp) as Long? ?: 0L
            val secondTimestamp = prefs.get(PrefKeys.secondTimestamp) as Long? ?: 0L
            val thirdFlag = prefs.get(PrefKeys.thirdFlag) as Boolean? ?: false
            val thirdTimestamp = prefs.get(PrefKeys.thirdTimestamp) as Long? ?: 0L
            // Read here but passed last, since DailyUsageState takes its arguments by position.
            val fourthTimestamp = prefs.get(PrefKeys.fourthTimestamp) as Long? ?: 0L
            val firstNote = prefs.get(PrefKeys.firstNote) as String?
            val secondNote = prefs.get(PrefKeys.secondNote) as String?
            val optionalCount = prefs.get(PrefKeys.optionalCount) as Int?
            val optionalTimestamp = prefs.get(PrefKeys.optionalTimestamp) as Long?
            val thirdOption = prefs.get(PrefKeys.thirdOption) as Boolean? ?: true
            val fourthOption = prefs.get(PrefKeys.fourthOption) as Boolean? ?: true
            val fifthOption = prefs.get(PrefKeys.fifthOption) as Boolean? ?: true
            val sixthOption = prefs.get(PrefKeys.sixthOption) as Boolean? ?: true
            val seventhOption = prefs.get(PrefKeys.seventhOption) as Boolean? ?: true
            val fourthFlag = prefs.get(PrefKeys.fourthFlag) as Boolean? ?: false
            return DailyUsageState(
                firstFlag,
                label,
                firstCount,
                secondCount,
                thirdCount,
                firstOption,
                secondOption,
                secondFlag,
                text,
                firstTimestamp,
                secondTimestamp,
                thirdFlag,
                thirdTimestamp,
                firstNote,
                secondNote,
                optionalCount,
                optionalTimestamp,
                thirdOption,
                fourthOption,
                fifthOption,
                sixthOption,
                seventhOption,
                fourthFlag,
                fourthTimestamp
            )
        }
    }
}
