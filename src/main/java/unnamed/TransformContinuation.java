package unnamed;

public final class TransformContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ImageEditorSession session;

    public TransformContinuation(ImageEditorSession imageEditorSession, Continuation3 continuation3) {
        super(continuation3);
        this.session = imageEditorSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.session.transform(this);
    }
}
