/*
 * Size limits for an input file: width, height and megapixels, each optional.
 */
package belrovo.photoenhancer.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class FileConstraint(
    val maxW: Int? = null,
    val maxH: Int? = null,
    val maxMp: Double? = null,
)
