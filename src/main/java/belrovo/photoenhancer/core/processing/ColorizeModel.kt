package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

/**
 * Encoded by constant name, so renaming a constant breaks stored data.
 */
@Serializable
enum class ColorizeModel {
    Artistic,
    Stable,
}
