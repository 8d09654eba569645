/*
 * Walks a linked list of store entries as a resumable step machine. The first run reads the
 * store's link array and head index. Each step publishes the entry index on the sink, hands the
 * entry's value to the collector and suspends. Each resume restores the saved link array, source,
 * sink and next index, so one entry is delivered per resumption until the end marker Int.MAX_VALUE
 * is reached.
 */
package unnamed

// Walks the store's linked entries, handing one value to the collector per resumption.
class ArrayCursorLambda(
    @JvmField val source: ArraySource,
    @JvmField val sink: ArraySink,
    completion: Continuation?
) : ArrayContinuationBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {

    lateinit var savedSink: ArraySink

    lateinit var savedSource: ArraySource

    /**
     * Link array captured on the first run; later steps keep walking this same array and do not
     * re-read store.links, while values are read from the store on every step.
     */
    lateinit var savedLinks: LongArray

    @JvmField
    var index: Int = 0

    @JvmField
    var resumed: Boolean = false

    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: Continuation): Continuation {
        val lambda = ArrayCursorLambda(source, sink, completion)
        lambda.collector = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ArrayCollector, p2 as Continuation) as ArrayCursorLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val wasResumed = this.resumed
        val next: Int
        val links: LongArray
        val cursor: ArraySource
        val target: ArraySink
        val context: ArrayCollector
        if (wasResumed) {
            if (!wasResumed) {
                SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            next = this.index
            links = this.savedLinks
            cursor = this.savedSource
            target = this.savedSink
            context = this.collector as ArrayCollector
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            context = this.collector as ArrayCollector
            cursor = source
            val buffer = cursor.store
            links = buffer.links
            next = buffer.head
            target = sink
        }
        // Int.MAX_VALUE ends the walk, and an empty store whose head already equals it completes
        // with Unit at once.
        if (next != Int.MAX_VALUE) {
            // The upper half of each link word holds the index of the following entry.
            val entryValue = (links[next] shr 31 and 0x7fffffffL).toInt()
            target.currentIndex = next
            val item = cursor.store.values[next]
            this.collector = context
            this.savedSink = target
            this.savedSource = cursor
            this.savedLinks = links
            // For a link word equal to (5L shl 31) or 3, the next resumption delivers entry 5.
            this.index = entryValue
            this.resumed = true
            context.emitItem(this, item)
            // Suspension is reported whatever emitItem returns, so the next entry is only handled
            // after this continuation is resumed.
            return PointVector.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
