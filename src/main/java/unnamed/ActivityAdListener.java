/*
 * Relays the ad's shown, dismissed and error callbacks to the activity's UI thread, then passes
 * each one on to the superclass handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

public final class ActivityAdListener extends BundleAdCallback {
    public final Activity activity;
    public final String placementId;
    public final String adUnitId;
    public final HashMap extras;
    public final AdPresenter listener;

    public ActivityAdListener(AdPresenter listener, ExpressionListParser expressionListParser, Activity activity, String placementId, String adUnitId, HashMap hashMap) {
        super(expressionListParser);
        this.activity = activity;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.extras = hashMap;
        this.listener = listener;
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        // Activity.runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise, so this runnable may run before or after super.onDismissed.
        AdEventRunnable runnable = new AdEventRunnable(this, (byte) 1);
        this.activity.runOnUiThread(runnable);
        super.onDismissed(bundle);
    }

    @Override
    public final void onError(Bundle bundle) {
        HashMap extras = this.extras;
        Activity activity = this.activity;
        String placementId = this.placementId;
        String adUnitId = this.adUnitId;
        // The error task gets the activity, both ids and the extras map instead of the bundle.
        AdErrorRunnable errorTask = new AdErrorRunnable(this, activity, placementId, adUnitId, extras, (byte) 1);
        activity.runOnUiThread(errorTask);
        super.onError(bundle);
    }

    @Override
    public final void onShown(Bundle bundle) {
        // Same runnable class as onDismissed, told apart only by the byte, 0 here and 1 there.
        AdEventRunnable runnable = new AdEventRunnable(this, (byte) 0);
        this.activity.runOnUiThread(runnable);
        super.onShown(bundle);
    }
}
