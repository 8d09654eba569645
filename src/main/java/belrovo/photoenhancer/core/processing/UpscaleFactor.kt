/*
 * Upscale factor choices X1_5, X2 and X3, serialized by constant name.
 */
package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

@Serializable
enum class UpscaleFactor {
    X1_5,
    X2,
    X3,
}
