/*
 * execute sets running while lt4.k runs a TaskCoroutine over this object and the action.
 * notifyListeners casts each element of the event's list to vh5 and calls its a().
 */
package unnamed

abstract class ScopedExecutor
	(
	val dispatcher: Region, val block: az2,
    @JvmField var listener: zq1?
) {
	var running = false
	val mutex = StateHolder(12.toByte())
	fun setListener(listener: zq1?) { this.listener = listener
	}
	suspend fun execute(action: az2) {
		running = true
		lt4.k(TaskCoroutine(this, action, null, 27.toByte()))
		running = false
	}
	companion object {@JvmStatic fun notifyListeners(event: oh5) {
		val changes = event.a
		for (index in 0 until changes.size){
		val change = changes[index] as vh5
		change.a()
	}
	}
	}
}
