/*
 * Case 0 collects the data store flow into source.latestValue and returns Unit, while other cases
 * return zh7.G applied to that flow.
 */
package unnamed

suspend fun consumeFlowCoroutine(source: FlowHolder, caseIndex: Byte): Any? {
    return when (caseIndex) {
        0.toByte() -> {
            val flow = source.dataStore.data
            flow.collect(AtomicReferenceCollector(source.latestValue, 1))
            Unit
        }
        else -> {
            val flow = source.dataStore.data
            zh7.G(flow)
        }
    }
}
