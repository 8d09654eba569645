/*
 * Server job record. Id, type and status are required; queue position, error and output details
 * default to null.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
data class Job(
    val id: String,
    val type: String,
    val status: JobStatus,
    val queuePosition: Int? = null,
    val error: String? = null,
    val outputUrl: String? = null,
    val outputFormat: String? = null,
    val outputW: Int? = null,
    val outputH: Int? = null,
    val createdAt: String? = null,
)
