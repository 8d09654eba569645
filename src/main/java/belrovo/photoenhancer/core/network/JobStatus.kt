/*
 * Job lifecycle states; each constant encodes to and decodes from the lowercase name given in its
 * SerialName.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class JobStatus {
    @SerialName("queued")
    QUEUED,

    @SerialName("processing")
    PROCESSING,

    @SerialName("completed")
    COMPLETED,

    @SerialName("failed")
    FAILED,

    @SerialName("cancelled")
    CANCELLED,
}
