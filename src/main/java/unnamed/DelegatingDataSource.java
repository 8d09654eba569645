/*
 * Forwards reads to a delegate data source, wrapping each update action before passing it on.
 */
package unnamed;

public final class DelegatingDataSource implements DataSource {
    public final DataSource delegate;

    public DelegatingDataSource(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(SuspendAction action, Continuation2 continuation) {
        // The wrapper carries no second value and uses kind 0.
        WrappedUpdate update = new WrappedUpdate(action, null, (byte) 0);
        return delegate.collect(update, continuation);
    }

    @Override
    public final Flow getData() {
        return delegate.getData();
    }
}
