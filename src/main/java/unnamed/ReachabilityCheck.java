/*
 * Suspend lambda with five variants, each a predicate that returns a Boolean for the value it
 * receives. invoke makes a fresh copy through create, which keeps the variant and stores the
 * argument as receiver, then runs invokeSuspend with the unit value at once. Variant 0 is true
 * unless the session is closed, 1 tries to resolve a fixed host name, 2 and 3 check connection
 * phase and link status, and the default is true while the link is not connected.
 */
package unnamed;

import java.net.InetAddress;

public final class ReachabilityCheck extends ContinuationBase implements SuspendFunction2 {
    public final byte variant;
    /**
     * Argument stored by create and read by invokeSuspend.
     */
    public Object receiver;

    public ReachabilityCheck(byte variant) {
        // Arity 2 with no completion; instances made this way act as templates that create copies
        // from.
        super(2, null);
        this.variant = variant;
    }

    @Override
    public final Continuation2 create(Object p, Continuation2 p2) {
        // Each case differs only in the variant byte, so a copy runs the same predicate as its
        // template.
        switch (this.variant) {
            case 0: {
                ReachabilityCheck continuation = new ReachabilityCheck(2, p2, (byte) 0);
                continuation.receiver = p;
                return continuation;
            }
            case 1: {
                ReachabilityCheck continuation = new ReachabilityCheck(2, p2, (byte) 1);
                continuation.receiver = p;
                return continuation;
            }
            case 2: {
                ReachabilityCheck continuation = new ReachabilityCheck(2, p2, (byte) 2);
                continuation.receiver = p;
                return continuation;
            }
            case 3: {
                ReachabilityCheck continuation = new ReachabilityCheck(2, p2, (byte) 3);
                continuation.receiver = p;
                return continuation;
            }
            default: {
                ReachabilityCheck continuation = new ReachabilityCheck(2, p2, (byte) 4);
                continuation.receiver = p;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                return ((ReachabilityCheck) create((Object) ((SessionState) p), (Continuation2) p2)).invokeSuspend(unit);
            case 1:
                return ((ReachabilityCheck) create((Object) ((Scope) p), (Continuation2) p2)).invokeSuspend(unit);
            case 2:
                return ((ReachabilityCheck) create((Object) ((ConnectionPhase) p), (Continuation2) p2)).invokeSuspend(unit);
            case 3:
                return ((ReachabilityCheck) create((Object) ((LinkStatus) p), (Continuation2) p2)).invokeSuspend(unit);
            default:
                return ((ReachabilityCheck) create((Object) ((LinkStatus) p), (Continuation2) p2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object p) {
        boolean z;
        byte variant = this.variant;
        boolean z2 = false;
        Object receiver = this.receiver;
        switch (variant) {
            case 0: {
                SessionState sessionState = (SessionState) receiver;
                // A failed result passed in is rethrown before the check runs.
                ResultUtils.throwOnFailure(p);
                if (sessionState instanceof SessionStateClosed) {
                    z2 = true;
                }
                z = !z2;
                break;
            }
            case 1: {
                Scope scope = (Scope) receiver;
                ResultUtils.throwOnFailure(p);
                Object obj;
                try {
                    // getByName blocks the calling thread while resolving; any Throwable, such as
                    // an unknown host, becomes a Failure and the result false, so true means the
                    // name resolved.
                    obj = InetAddress.getByName("example.com");
                }
                catch (Throwable th) {
                    obj = new Failure(th);
                }
                if (obj instanceof Failure) {
                    z2 = true;
                }
                z = !z2;
                break;
            }
            case 2: {
                ConnectionPhase phase = (ConnectionPhase) receiver;
                ResultUtils.throwOnFailure(p);
                // True for a terminal phase or one equal to the initial phase, false otherwise.
                z = Extensions.areEqual(phase, ConnectionPhaseInitial.INSTANCE);
                if (!(phase instanceof ConnectionPhaseTerminal)) {
                    z2 = z;
                }
                else {
                    z2 = true;
                }
                return z2;
            }
            case 3: {
                LinkStatus status = (LinkStatus) receiver;
                ResultUtils.throwOnFailure(p);
                // True while the link is connecting or reconnecting.
                z = status instanceof LinkStatusConnecting;
                if (!z && !(status instanceof LinkStatusReconnecting)) {
                    z2 = z;
                }
                else {
                    z2 = true;
                }
                return z2;
            }
            default: {
                LinkStatus status = (LinkStatus) receiver;
                ResultUtils.throwOnFailure(p);
                // The result is the negation of equality with the connected instance.
                z2 = Extensions.areEqual(status, LinkStatusConnected.INSTANCE);
                z = !z2;
            }
        }
        return z;
    }

    /**
     * Used by create; completion is the continuation of whoever called invoke.
     */
    public ReachabilityCheck(int arity, Continuation2 completion, byte variant) {
        super(arity, completion);
        this.variant = variant;
    }
}
