/*
 * Variant 0 activates the named request and returns Unit. Other variants run a TimeoutBlock under
 * a time limit. A timeout, or a null result from the block, yields TimeoutFailure(name,
 * "timeout").
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

internal class TimeoutCall(private val variant: Byte, private val manager: RequestManager, private val name: String) {
    suspend fun run(): Any? =
        when (variant) {
            0.toByte() -> {
                manager.activate(name)
                Unit
            }
            else -> {
                // Gives up after 15 seconds and reports a timeout instead
                withTimeoutOrNull(
                    15000L,
                ) {
                    TimeoutBlock(
                        manager,
                        name,
                        null,
                        1,
                    ).run()
                } ?: TimeoutFailure(name, "timeout")
            }
        }
}
