/*
 * User update body: display name and email preferences, each null unless set.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateUserRequest(
    val displayName: String? = null,
    val receiveAppEmails: Boolean? = null,
    val receiveNewsEmails: Boolean? = null,
)
