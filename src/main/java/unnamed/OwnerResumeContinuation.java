package unnamed;

public final class OwnerResumeContinuation extends Continuation3 {
    public SignInState L$0;
    public Object result;
    public int label;
    public final AuthTokenProvider this$0;

    public OwnerResumeContinuation(AuthTokenProvider authTokenProvider, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = authTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInAnonymously(this);
    }
}
