/*
 * Per-device counts of successful, cancelled and failed jobs; each count may be null.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceStats(
    val jobsSuccessfulCount: Int? = null,
    val jobsCancelledCount: Int? = null,
    val jobsFailedCount: Int? = null,
)
