/*
 * Response holding a country value that may be null.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class CountryResponse(
    val country: String?,
)
