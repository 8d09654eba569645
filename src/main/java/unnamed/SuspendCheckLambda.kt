package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun holderCheckLambda(holder: TargetHolder, checkId: Int): suspend CoroutineScope.() -> Unit = {
    holder.checker.check(checkId)
}

internal fun visibleCheckLambda(checkId: Int, target: CheckTarget): suspend CoroutineScope.() -> Unit = {
    if (checkId >= 0) {
        val layout = target.layoutInfo()
        val entry: CheckEntity? = layout.entries.firstOrNull { it.id == checkId }
        // Only acts when the entry is missing or not fully inside the visible range
        if (entry == null || entry.offset < layout.startOffset || entry.offset + entry.size > layout.endOffset) {
            target.bringIntoView(checkId)
        }
    }
}
