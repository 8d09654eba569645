/*
 * The order in which file listings are sorted: by name or by modification time.
 */
package obdeno.commonvideoeditor.file

enum class SortedBy {
    NAME,
    MODIFIED
}
