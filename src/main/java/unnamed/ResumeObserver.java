/*
 * Lifecycle callback that, on each resume, marks the owner's host handler as active by calling
 * setActive(true).
 */
package unnamed;

public final class ResumeObserver extends Lifecycle {
    public final ViewModelOwner owner;

    public ResumeObserver(ViewModelOwner viewModelOwner) {
        this.owner = viewModelOwner;
    }

    @Override
    public final void onResume() {
        ActiveStateHandler handler = this.owner.host.handler;
        String tag = ActiveStateHandler.TAG;
        handler.setActive(true);
    }
}
