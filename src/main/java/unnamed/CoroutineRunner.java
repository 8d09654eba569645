/*
 * Starts a suspend function as a coroutine whose continuation is built once in the constructor,
 * with this object as both receiver and completion. runCoroutine launches it through the
 * intercepted continuation. If it fails synchronously, the failure is recorded on this coroutine
 * and then rethrown.
 */
package unnamed;

public final class CoroutineRunner extends AbstractCoroutine {
    public final Continuation2 continuation;

    public CoroutineRunner(CoroutineContext coroutineContext, SuspendFunction2 suspendFunction2) {
        super(coroutineContext, false);
        this.continuation = ComposeUtils2.createContinuation(this, this, suspendFunction2);
    }

    @Override
    public final void runCoroutine() {
        try {
            Continuation2 continuation2 = this.continuation;
            try {
                Coroutines2.startCoroutine(ComposeUtils2.intercepted(continuation2), Unit.INSTANCE);
            } catch (Throwable th) {
                if (th instanceof WrappedException) {
                    // WrappedException is unwrapped so that the recorded Failure carries the real
                    // cause.
                    th = ((WrappedException) th).cause;
                }
                resumeWith(new Failure(th));
                throw th;
            }
        } catch (Throwable th2) {
            // Routing through sneakyThrow lets any Throwable leave a method that declares none.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
