/*
 * Input file constraints for each feature. Only enhance and animeColorize are required; every
 * other feature's constraint defaults to null when absent.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class InputFileTypes(
    val enhance: FileConstraint,
    val animeColorize: FileConstraint,
    val enhanceProfessional: FileConstraint? = null,
    val upscale: FileConstraint? = null,
    val backgroundRemover: FileConstraint? = null,
    val magicEraser: FileConstraint? = null,
    val upscaleProfessional: FileConstraint? = null,
    val totalRestore: FileConstraint? = null,
    val lighten: FileConstraint? = null,
)
