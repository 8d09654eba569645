/*
 * Captures the arguments of an activity resize so they can run later as a Runnable, passing them
 * unchanged to the owner's listener.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityResizedRunnable implements Runnable {
    public final int resizeFlags;

    public final ActivityHost owner;

    public final Bundle extras;

    public final int stackId;

    public ActivityResizedRunnable(ActivityHost owner, int stackId, int resizeFlags, Bundle extras) {
        this.owner = owner;
        this.stackId = stackId;
        this.resizeFlags = resizeFlags;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.owner.listener.onActivityResized(this.stackId, this.resizeFlags, this.extras);
    }
}
