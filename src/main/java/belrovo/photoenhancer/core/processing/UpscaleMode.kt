package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

/**
 * What an upscale works on: the whole photo or its faces.
 */
@Serializable
enum class UpscaleMode {
    Full,
    Face,
}
