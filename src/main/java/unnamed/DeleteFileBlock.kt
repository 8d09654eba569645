/*
 * Replaces or clears the edited file of one history item, or of one face within it, while holding
 * the store's mutex. It refreshes the store, finds the item by id and copies any new edit into the
 * item's folder. It then saves the updated index and drops the old edit file. The result is the
 * updated item, or null when the id is missing or the face index is out of range.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class DeleteFileBlock(
    private val storageRef: HistoryStore,
    private val indexRef: Int?,
    private val nameRef: String,
    private val fileRef: File?
) : suspend (CoroutineScope) -> HistoryItem? {

    override suspend fun invoke(scope: CoroutineScope): HistoryItem? {
        val store = storageRef
        val mutex = store.mutex
        val faceIndex = indexRef
        val fileName = nameRef
        val editFile = fileRef
        mutex.lock()
        try {
            store.refresh()
            val timestamp = store.timestamp
            val items = store.loaded
            val item = items.value.firstOrNull { it.id == fileName } ?: return null
            if (faceIndex != null) {
                val size = item.faces.size
                // The face index is checked against the item's own faces; with 3 faces, only 0 to
                // 2 pass.
                if (faceIndex < 0 || faceIndex >= size) {
                    return null
                }
            }
            val file = File(store.getDirectory(), fileName)
            // A null editFile clears editedPath; otherwise the copy is named edited-<time>, or
            // <index>-edited-<time> under faces.
            val path: String? = if (editFile != null) {
                if (faceIndex == null) {
                    HistoryStore.copyFile(editFile, file, "edited-" + timestamp()).path
                } else {
                    val facesDir = File(file, "faces")
                    val stamp = timestamp()
                    HistoryStore.copyFile(editFile, facesDir, "$faceIndex-edited-$stamp").path
                }
            } else {
                null
            }
            val oldPath: String? = if (faceIndex == null) {
                item.editedPath
            } else {
                item.faces[faceIndex].editedPath
            }
            val updated: HistoryItem = if (faceIndex == null) {
                item.copy(editedPath = path)
            } else {
                val faces = item.faces.mapIndexed { i, face ->
                    if (i == faceIndex) face.copy(editedPath = path) else face
                }
                item.copy(faces = faces)
            }
            val list = items.value.map { if (it.id == fileName) updated else it }
            // The index is saved before the old file is removed, so if saveIndex throws, the old
            // edit stays on disk.
            store.saveIndex(list)
            // The replaced edit is no longer referenced
            if (oldPath != null && oldPath != path) {
                store.deleteOrphans(listOf(oldPath), list)
            }
            return updated
        } finally {
            mutex.unlock()
        }
    }
}
