/*
 * consumeFling asks the object from parentScroller's R0() when that is non-null, else
 * childScroller. consumePreFling asks only that parent object. Both wrap the consumed Long with
 * pp7.a. requireNestedScope returns scopeFactory's result, or passes a message to Logger3.m and
 * returns null.
 */
package unnamed

class bw4 {

	var parentScroller:fw4?=null
	var childScroller:fw4?=null
	var nestedScope: x91?=null
	var scopeFactory: Callback2 = SwitchTask(this,22.toByte())

    suspend fun consumeFling(available:Long,velocity:Long):pp7 {
		var consumed=0L
		// With no parent object and no child, consumed stays 0.
		if(parentScroller?.R0()==null){
			val child=childScroller
			if(child!=null){consumed=child.B0(available,velocity).j()}
		}else{
			val parent=parentScroller?.R0()
			if(parent!=null){consumed=parent.B0(available,velocity).j()}}
		return pp7.a(consumed)}

    suspend fun consumePreFling(available:Long): pp7 {
		val parent=parentScroller?.R0()
		// When parentScroller or its R0() is null, nothing is consumed before the fling.
		val consumed=if(parent==null){0L}
	    else {parent.b0(available).j()}
		return pp7.a(consumed)}

	fun requireNestedScope(): x91? = scopeFactory.invoke() as x91?
		?: run {
			Logger3.m("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
			return null
		}
}
