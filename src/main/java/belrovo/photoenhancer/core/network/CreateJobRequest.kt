/*
 * Request body naming a job type, with its configuration as raw JSON.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class CreateJobRequest(
    val type: String,
    val config: JsonObject,
)
