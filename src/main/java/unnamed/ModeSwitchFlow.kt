/*
 * Each collect builds a fresh collector, so counters and the owner token start anew for every
 * collection. Modes 2 and 3 carry an IntRef counter. Mode 3 also carries an owner object that
 * marks its own FlowAbortedException.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through the collector that belongs to the mode.
internal class ModeSwitchFlow(
    private val upstream: Flow<Any?>,
    private val mode: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> {
                upstream.collect(ModeCollector(collector, 0.toByte()))
            }
            1 -> {
                upstream.collect(ModeCollector(collector, 1.toByte()))
            }
            2 -> {
                val count = Ref.IntRef()
                upstream.collect(EventCollector(count, collector, 1.toByte()))
            }
            3 -> {
                // Compared by identity, so an abort carrying any other owner, such as one from a
                // nested flow of the same kind, is rethrown.
                val owner = Any()
                val count = Ref.IntRef()
                try {
                    upstream.collect(LimitCollector(count, collector, owner, 2.toByte()))
                } catch (e: FlowAbortedException) {
                    // Only the abort raised by this collector ends collection quietly
                    if (e.owner !== owner) {
                        throw e
                    }
                }
            }
            // Mode 4 maps to ModeCollector mode 3, and any mode above 4 or below 0 maps to mode 4.
            4 -> {
                upstream.collect(ModeCollector(collector, 3.toByte()))
            }
            else -> {
                upstream.collect(ModeCollector(collector, 4.toByte()))
            }
        }
    }
}
