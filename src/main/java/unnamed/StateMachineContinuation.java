/*
 * Continuation used while collecting target. Each resume stores the incoming value and re-enters
 * Flow2.collectState with this object.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
	public Flow2 owner;
	public ValueCollector channel;
	public SeekTracker session;
	public TaskHandle response;
	public Object result;
	public int resultState;
	public final Flow2 target;

	public StateMachineContinuation(Flow2 safeFlow, Continuation2 continuation2) {
		super(continuation2);
		this.target = safeFlow;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// ORs in the sign bit and keeps the lower bits, so 2 becomes Integer.MIN_VALUE + 2.
		this.resultState |= Integer.MIN_VALUE;
		Flow2.collectState(this.target, null, this);
		// Reports suspension to the caller whatever collectState did.
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
