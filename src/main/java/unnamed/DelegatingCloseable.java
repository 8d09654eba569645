/*
 * Close action that forwards execute to the wrapped target; a null target fails only when execute
 * runs.
 */
package unnamed;

public final class DelegatingCloseable extends CloseAction {
    public final CloseTarget closeable;

    public DelegatingCloseable(CloseTarget closeable2) {
        this.closeable = closeable2;
    }

    @Override
    public final void execute() {
        this.closeable.execute();
    }
}
