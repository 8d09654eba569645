/*
 * Runs one of three suspend actions picked by variant, casting target to the type that action
 * needs. Variant 0 measures a duration on a ScrollHost. Variant 1 persists the stored value
 * through an OnboardingViewModel's settings, logging failures. Any other variant loads a record
 * from a RecordRepository.
 */
package unnamed

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class OnboardingSuspendFunction(
    private val target: Any,
    private val value: Long,
    private val variant: Byte,
) {

    constructor(host: ScrollHost) : this(host, 0L, 0)

    // Variant 0 takes its position from the argument; variants 1 and 2 use the stored value
    suspend fun invoke(argument: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val host = target as ScrollHost
                return TimeMeasure.measureDuration(host.region, (argument as TimeParams).packedValue)
            }
            1 -> {
                val viewModel = target as OnboardingViewModel
                try {
                    viewModel.settings.update(DefaultFlag(5, value))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("OnboardingViewModel", "Persisting paywall_shown_time failed", e)
                    viewModel.analytics.recordException("onboarding_paywall_time", e)
                }
                return Unit
            }
            else -> {
                val repository = target as RecordRepository
                val result = repository.load(value)
                if (result is LoadedResult) {
                    // lastLoaded is set under the lock before onLoaded is launched, so the
                    // launched work starts after it is stored.
                    synchronized(repository.lock) {
                        repository.lastLoaded = result
                    }
                    repository.scope.launch {
                        repository.onLoaded(result)
                    }
                }
                return result
            }
        }
    }
}
