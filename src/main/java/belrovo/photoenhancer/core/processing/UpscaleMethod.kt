/*
 * Upscale methods, each carrying a backend name, label, ambition flag and endpoint. Only MediaLab
 * is ambitious, and serialization writes just the constant name.
 */
package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

@Serializable
enum class UpscaleMethod(
    val backendName: String,
    val label: String,
    val isAmbitious: Boolean,
    val endpoint: String,
) {
    Enhancement("ENHANCEMENT", "Enhancement", isAmbitious = false, endpoint = "upscale:latest"),
    SuperResolution("SUPER_RESOLUTION", "Super Resolution", isAmbitious = false, endpoint = "upscaleColor:latest"),
    MediaLab("MEDIA_LAB", "Media.Lab", isAmbitious = true, endpoint = "upscaleMedia:latest");
}
