package belrovo.photoenhancer.core.processing

import kotlinx.serialization.Serializable

@Serializable
enum class FeatureType {
    Enhance,
    Upscale,
    Anime,
    Lighten,
    Denoise,
    Colorize,
    RemoveBackground,
    ObjectRemoval,
    TotalRestore;

    /**
     * The key is the constant name, so renaming a constant changes its key.
     */
    val key: String
        get() = name

    companion object {
        /** Returns the type whose [key] equals the given one, or null. */
        fun fromKey(key: String): FeatureType? = entries.find { it.key == key }
    }
}
