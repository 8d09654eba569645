/*
 * Suspending lambda that passes its receiver and a TimeParams of durationMillis to owner.M.
 */
package unnamed

class TimedCollectSuspend(val owner: cz1,
val durationMillis:Long): suspend (x91) -> Unit {
	override suspend operator fun invoke(receiver:x91){
		owner.M.invoke(receiver,TimeParams(durationMillis))
	}
}
