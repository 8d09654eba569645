/*
 * Response wrapping a single Job under the job key.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class CreatedJob(
    val job: Job,
)
