/*
 * A Flow wrapper that, when collected, routes its upstream flow into a downstream collector in one
 * of three modes. Modes 0 and 1 wrap the collector in a MappingCollector, variant 0 or 1, and
 * collect the upstream through it. Mode 0 passes the caller's continuation straight through. Mode
 * 1 keeps its own MapCollectContinuation frame so it can be resumed. Any other mode requires the
 * upstream to be a HotFlowImpl and forwards its values through a RefCollector backed by a fresh
 * ValueRef.
 */
package unnamed

class FlowMapper(
    @JvmField val upstream: Flow,
    @JvmField val mode: Byte
) : Flow {
    override fun collect(collector: FlowCollector, continuation: Continuation2): Any? {
        val mode = this.mode
        var done: Any? = UnitMarker.INSTANCE
        val upstream = this.upstream
        var outcome: Any? = null
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val collected = upstream.collect(MappingCollector(collector, 0), continuation)
                // Passes suspension through; otherwise it returns Unit, not the value the upstream
                // returned.
                return if (collected === suspended) collected else done
            }
            1 -> {
                var frame: MapCollectContinuation? = null
                if (continuation is MapCollectContinuation) {
                    val pending = continuation.label
                    // Same sign-bit re-entry check as in the other frames: a set bit means this
                    // frame is being resumed.
                    if ((pending and Int.MIN_VALUE) != 0) {
                        continuation.label = pending - Int.MIN_VALUE
                        frame = continuation
                    }
                }
                if (frame == null) {
                    frame = MapCollectContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        Coroutines.throwOnFailure(result)
                    } else {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    Coroutines.throwOnFailure(result)
                    val mapping = MappingCollector(collector, 1)
                    // The label is set before collecting, so a resume lands in the label 1 branch.
                    frame.label = 1
                    if (upstream.collect(mapping, frame) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            else -> {
                var frame: SharedCollectContinuation? = null
                if (continuation is SharedCollectContinuation) {
                    val pending = continuation.label
                    if ((pending and Int.MIN_VALUE) != 0) {
                        continuation.label = pending - Int.MIN_VALUE
                        frame = continuation
                    }
                }
                if (frame == null) {
                    frame = SharedCollectContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        Coroutines.throwOnFailure(result)
                        com.inmobi.media.kp.a()
                    }
                } else {
                    Coroutines.throwOnFailure(result)
                    val ref = ValueRef()
                    // Throws a ClassCastException if the upstream is not a HotFlowImpl.
                    val hot: HotFlow = upstream as HotFlowImpl
                    val forwarding = RefCollector(ref, collector, 6)
                    frame.label = 1
                    hot.collect(forwarding, frame)
                    // The return value of hot.collect is not checked; this branch always reports
                    // suspension to its caller.
                    outcome = suspended
                }
                return outcome
            }
        }
    }
}
