/*
 * Response listing the configured job types and the input file constraints for each feature.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class HelloResponse(
    val jobTypes: List<JobTypeConfig>,
    val inputFileTypes: InputFileTypes,
)
