package unnamed;

public final class ContinuationSingleton implements Continuation2 {
    public final byte kind;

    public static final ContinuationSingleton COMPLETED = new ContinuationSingleton((byte) 0);
    public static final ContinuationSingleton RESUMED = new ContinuationSingleton((byte) 1);

    public ContinuationSingleton(byte kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final ExecutionContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
