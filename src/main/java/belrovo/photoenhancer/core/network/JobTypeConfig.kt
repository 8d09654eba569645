/*
 * Settings for one job type: its name, plus an optional price, enabled flag and megapixel limit.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class JobTypeConfig(
    val dartName: String,
    val pricePerAttempt: Double? = null,
    val enabled: Boolean? = null,
    val maxMp: Double? = null,
)
