/*
 * Response carrying the id of an uploaded file.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadedFile(
    val id: String,
)
