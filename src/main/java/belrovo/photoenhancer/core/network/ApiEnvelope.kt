/*
 * Generic response wrapper: a success flag plus an optional payload, code and message.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiEnvelope<T> internal constructor(
    val success: Boolean,
    val data: T? = null,
    val code: Int? = null,
    val message: String? = null,
)
