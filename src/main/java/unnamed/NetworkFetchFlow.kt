/*
 * Suspend block with two jobs chosen by kind. Kind 0 receives one value from a channel, transforms
 * it together with input, and emits the result to a collector, throwing on a failed receive. Kind
 * 1 turns an HTTP response into a SourceResult: it first writes the response to the cache and
 * serves the cached entry if one results. Otherwise it reads the body into a buffer and serves
 * that, or returns null when the buffer is empty. The untyped fields hold different constructor
 * arguments per kind, while saved and input carry values across suspensions.
 */
package unnamed

class NetworkFetchFlow : SuspendBlock, Callback2 {

    /**
     * Kind 0 resumes at labels 0 to 3 and kind 1 at labels 0 to 2; any other label is an illegal
     * resume.
     */
    var label: Byte = 0
    var saved: Any? = null
    val kind: Byte
    val target: Any?
    val source: Any?
    val operation: Any?
    val owner: Any?
    var input: Any? = null

    /**
     * For kind 0, input is set here and passed unchanged to the transform.
     */
    constructor(
        channel: ReceiveSource,
        collector: ValueCollector,
        transform: Callback3,
        value: Any?,
        flowOwner: FlowOwner,
        completion: Completion?
    ) : super(2, completion) {
        kind = 0
        source = channel
        target = collector
        operation = transform
        input = value
        owner = flowOwner
    }

    /**
     * For kind 1, input stays null until create stores the response argument.
     */
    constructor(
        responseRef: ObjectHolder,
        fetcher: HttpFetcher,
        resultRef: ObjectHolder,
        request: HttpRequest,
        completion: Completion?
    ) : super(2, completion) {
        kind = 1
        target = responseRef
        source = fetcher
        operation = resultRef
        owner = request
    }

    /**
     * Kind 0 copies reuse the original input and ignore u, while kind 1 copies take u as the
     * response to process.
     */
    override fun create(u: Any?, q: Completion?): Completion {
        val kind = this.kind
        val owner = this.owner
        val operation = this.operation
        val source = this.source
        val target = this.target
        return when (kind.toInt()) {
            0 -> NetworkFetchFlow(
                source as ReceiveSource,
                target as ValueCollector,
                operation as Callback3,
                input,
                owner as FlowOwner,
                q
            )
            else -> {
                val flow = NetworkFetchFlow(
                    target as ObjectHolder,
                    source as HttpFetcher,
                    operation as ObjectHolder,
                    owner as HttpRequest,
                    q
                )
                flow.input = u
                flow
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> (create(o as UnitValue?, o1 as Completion?) as NetworkFetchFlow).invokeSuspend(unit)
            else -> (create(o as HttpResponse?, o1 as Completion?) as NetworkFetchFlow).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(b: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var result = b
        when (kind.toInt()) {
            0 -> {
                val label = this.label
                val collector: ValueCollector
                when (label.toInt()) {
                    // Label 3 is the resume after emit, so only a possible failure is left to
                    // report.
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    2 -> {
                        collector = saved as ValueCollector
                        ResultChecks.throwOnFailure(result)
                    }
                    0, 1 -> {
                        val received: Any?
                        if (label.toInt() == 1) {
                            ResultChecks.throwOnFailure(result)
                            // A resumed receive arrives wrapped in a ResultBox, whose holder is
                            // the raw channel result.
                            received = (result as ResultBox).holder
                        } else {
                            ResultChecks.throwOnFailure(result)
                            this.label = 1
                            received = (source as ReceiveSource).receiveResult(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        val flowOwner = owner as FlowOwner
                        // A failed receive throws the close cause when there is one, and otherwise
                        // an AbortException for the owner.
                        if (received is FailedResult) {
                            val closed = if (received is ClosedResult) received else null
                            var cause: Throwable? = null
                            if (closed != null) {
                                cause = closed.cause
                            }
                            throw cause ?: AbortException(flowOwner)
                        }
                        collector = target as ValueCollector
                        val transform = operation as Callback3
                        val value = input
                        // NULL_VALUE marks a null element in the channel and is turned back into
                        // null before the transform.
                        val item = if (received === Internals.NULL_VALUE) null else received
                        // The collector is saved because the transform may suspend, and the resume
                        // at label 2 reads it back.
                        saved = collector
                        this.label = 2
                        result = transform.invoke(value, item, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // saved is cleared and the label set to 3 before emit, so a resume after emission
                // only checks for failure.
                saved = null
                this.label = 3
                if (collector.emit(result, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val resultRef = operation as ObjectHolder
                val responseRef = target as ObjectHolder
                val fetcher = source as HttpFetcher
                val response = input as HttpResponse
                val label = this.label
                val origin = DataOrigin.NETWORK
                if (label.toInt() != 2) {
                    val holder: ObjectHolder
                    if (label.toInt() == 1) {
                        holder = saved as ObjectHolder
                        ResultChecks.throwOnFailure(result)
                    } else if (label.toInt() == 0) {
                        ResultChecks.throwOnFailure(result)
                        // The cached snapshot, the previous response and the new response go to
                        // writeToCache, and the write result is stored into responseRef on both
                        // the direct and the resumed path.
                        val snapshot = responseRef.element as CacheSnapshot?
                        val previous = resultRef.element as HttpResponse?
                        input = response
                        saved = responseRef
                        this.label = 1
                        result = fetcher.writeToCache(snapshot, previous, response, this)
                        if (result === suspended) {
                            return suspended
                        }
                        holder = responseRef
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder.element = result
                    val written = responseRef.element
                    // A non-null snapshot means the cache now holds the entry, so the network
                    // response is released and the source is opened from the cache. Its MIME type
                    // is resolved from the url and the cached Content-Type.
                    if (written != null) {
                        HttpFetcher.releaseResponse(response)
                        // Serve the freshly cached entry instead of the network body
                        resultRef.element = fetcher.toResponse(written as CacheSnapshot)
                        val entry = responseRef.element as CacheSnapshot
                        val cachedSource = fetcher.openSource(entry)
                        val url = fetcher.url
                        var contentType: String? = null
                        val cachedResponse = resultRef.element as HttpResponse?
                        if (cachedResponse != null) {
                            val headers = cachedResponse.headers
                            if (headers != null) {
                                contentType = headers.contentType()
                            }
                        }
                        val mimeType = HttpFetcher.resolveMimeType(url, contentType)
                        return SourceResult(cachedSource, mimeType, origin)
                    }
                    val body = response.body
                    // With no cache entry, the body is required, and a null body fails with an
                    // illegal state.
                    if (body == null) {
                        Failures.illegalState("body == null")
                        return null
                    }
                    input = response
                    saved = null
                    this.label = 2
                    // The label is set to 2 so a suspended read resumes in the else branch below,
                    // with the buffer in result.
                    result = BodyReaders.readBuffer(body, this)
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                val buffer = result as DataBuffer
                // The response is released once its body has been buffered, before the size check.
                HttpFetcher.releaseResponse(response)
                // An empty buffer gives null instead of a SourceResult, so a 0-byte body produces
                // no source.
                if (buffer.size > 0L) {
                    val decodeSource = Internals.toSource(buffer, fetcher.fileSystem())
                    val mimeType = HttpFetcher.resolveMimeType(fetcher.url, response.headers.contentType())
                    return SourceResult(decodeSource, mimeType, origin)
                }
                return null
            }
        }
    }
}
