package belrovo.photoenhancer.core.data

import belrovo.photoenhancer.core.processing.FeatureOptions
import belrovo.photoenhancer.core.processing.FeatureType
import kotlinx.serialization.Serializable

/**
 * One (tool, setting) step of a [HistoryItem]'s chain.
 */
@Serializable
data class HistoryStep(
    val tool: FeatureType,
    val options: FeatureOptions,
)
