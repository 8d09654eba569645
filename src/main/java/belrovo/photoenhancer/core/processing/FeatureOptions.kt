/*
 * Models per-feature settings as a sealed interface with one serializable subtype per feature.
 * This lets kotlinx.serialization encode any variant polymorphically with a type discriminator and
 * decode it back to the matching class. Features without settings are data objects; the others are
 * data classes built from option enums and values. Colorize flags default to false, so data that
 * lacks them decodes as off.
 */
package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

/**
 * Per-feature settings, one variant per feature.
 */
@Serializable
sealed interface FeatureOptions {
    @Serializable
    data class Enhance(
        val mode: EnhanceMode,
        val colorize: Boolean = false,
    ) : FeatureOptions

    @Serializable
    data class Upscale(
        val factor: UpscaleFactor,
        val mode: UpscaleMode,
        val method: UpscaleMethod,
    ) : FeatureOptions {
        /**
         * True only for the SuperResolution method.
         */
        fun supportsColorize(): Boolean = method == UpscaleMethod.SuperResolution
    }

    @Serializable
    data class Anime(val colorize: Boolean = false) : FeatureOptions

    @Serializable
    data class Lighten(
        val brightness: Float,
        val contrast: Float,
        val clarity: Float,
        val tone: LightenTone,
    ) : FeatureOptions

    @Serializable
    data class Denoise(
        val model: DenoiseModel,
        val aiStrength: AiStrength,
    ) : FeatureOptions

    @Serializable
    data class Colorize(val model: ColorizeModel) : FeatureOptions

    @Serializable
    data object RemoveBackground : FeatureOptions

    @Serializable
    data object ObjectRemoval : FeatureOptions

    /** Chains tuning, upscale and denoise steps; colorizeOld stays opt-in. */
    @Serializable
    data class TotalRestore(
        val applyTuning: Boolean,
        val applyUpscale: Boolean,
        val applyDenoise: Boolean,
        val colorizeOld: Boolean = false,
    ) : FeatureOptions
}
