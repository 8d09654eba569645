package belrovo.photoenhancer.core.data

import kotlinx.serialization.Serializable

/**
 * One completed enhancement, persisted to the history store.
 *
 * histories is the ordered chain of (tool, setting) steps the file went through.
 * outputPath can be empty; callers must check it before use.
 */
@Serializable
data class HistoryItem(
    val id: String,
    val thumbnailPath: String,
    val histories: List<HistoryStep>,
    val outputPath: String = "",
    val timestampMillis: Long,
)
