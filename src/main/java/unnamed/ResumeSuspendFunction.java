package unnamed;

public final class ResumeSuspendFunction extends SuspendStepBase {
    public ResumeSuspendFunction(ResultCallback callback, ParentFrame parent) {
        super(callback, parent);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        return obj;
    }
}
