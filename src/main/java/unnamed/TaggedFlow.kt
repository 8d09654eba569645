/*
 * Flow that passes each collection of the source through a TaggedCollector built from the
 * downstream collector and the tag.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaggedFlow(
    private val source: Flow<Any?>,
    private val tag: String,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(TaggedCollector(collector, tag, 1))
    }
}
