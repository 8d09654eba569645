/*
 * Maps numeric job status ids to enum constants: 0, 1 and 2 give CREATED, STARTED and FINISHED,
 * and any other id gives NOT_FOUND.
 */
package obdeno.baseserver.model

@Suppress("unused")
enum class JobStatus {
    NOT_FOUND,

    CREATED,
    STARTED,
    FINISHED;

    companion object {
        fun getStatusById(id: Int): JobStatus {
            // Ids differ from ordinals; CREATED has ordinal 1 but id 0.
            return when (id) {
                0 -> CREATED
                1 -> STARTED
                2 -> FINISHED
                else -> NOT_FOUND
            }
        }
    }
}
