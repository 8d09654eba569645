/*
 * Runs one of two flush steps against a shared EventStorage, picked by variant. Variant 0
 * debounces. It sets flushPending before waiting one flush interval, then posts a FLUSH event and
 * clears the flag, so calls made during the wait schedule nothing more. Any other variant flushes
 * the file storage and returns a Result.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class EventFlushJob(private val storage: EventStorage, private val variant: Byte) {
    suspend fun run(scope: CoroutineScope): Any =
        when (variant) {
            0.toByte() -> {
                with(storage) {
                    // Does nothing if the scope is no longer active, flushing is off, or a flush
                    // is already waiting.
                    if (scope.isActive && flushEnabled && !flushPending) {
                        flushPending = true
                        delay(environment.config.flushInterval.toLong(DurationUnit.MILLISECONDS))
                        events.post(StorageEvent(StorageEventType.FLUSH, null))
                        flushPending = false
                    }
                }
                Unit
            }
            else -> {
                val result =
                    try {
                        storage.fileStorage.flush()
                        Result.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // A missing file is only logged and returned as a failure; any other error is
                    // thrown to the caller.
                    if (error !is FileNotFoundException) {
                        throw error
                    }
                    val message = error.message
                    if (message != null) {
                        storage.environment.logger().warn("Event storage file not found: $message")
                    }
                }
                result
            }
        }
}
