/*
 * Adapts a Runnable to Action2, so execute runs it on the calling thread.
 */
package unnamed;

public final class RunnableAction extends Action2 {

    public final Runnable runnable;

    public RunnableAction(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        runnable.run();
    }
}
