/*
 * Resolves the file pair for a stored history item and deletes files for it. With a null face it
 * uses the item's own paths; otherwise it uses the face at that index. A pair is returned only if
 * its primary path is an existing regular file.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext

internal class HistoryFileLookup(
    private val repository: HistoryStore,
    private val itemId: String,
    private val face: Int?,
) {
    suspend fun resolveFiles(): FilePair? {
        ItemLookup.lookup(repository)
        val item = repository.findItem(itemId)
        if (item != null) {
            val faceIndex = face
            if (faceIndex == null) {
                val file = File(item.primaryPath())
                val pair = FilePair(file, File(item.secondaryPath()))
                if (file.isFile) return pair
            } else {
                // An out-of-range face index gives null from getOrNull, so the lookup returns null
                // instead of throwing.
                val candidate = item.faces().getOrNull(faceIndex)
                if (candidate != null) {
                    val file = File(candidate.primaryPath())
                    val pair = FilePair(file, File(candidate.secondaryPath()))
                    if (file.isFile) return pair
                }
            }
        }
        return null
    }

    suspend fun deleteFile(file: File) {
        val deleted =
            withContext(repository.baseContext + Dispatchers2.IO) {
                DeleteFileBlock(repository, face, itemId, file).run()
            }
        // A null result from the block still removes the file, then reports the item as gone.
        if (deleted == null) {
            file.delete()
            throw IOException("History item $itemId (face $face) no longer exists")
        }
    }

}
