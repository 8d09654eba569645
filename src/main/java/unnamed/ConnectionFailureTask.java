/*
 * Client task that, on connection progress, reports a ConnectionResult with code 16 and no
 * resolution or message to the stored callbacks through onReportServiceBinding.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionFailureTask extends ClientTask {

    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ConnectionFailureTask(zabf zabf, BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
        super(zabf);
        this.callbacks = connectionProgressReportCallbacks;
    }

    @Override
    public final void onConnectionProgress() {
        BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks = this.callbacks;
        // The code is fixed; nothing about the actual connection is inspected.
        connectionProgressReportCallbacks.onReportServiceBinding(new ConnectionResult(16, null, null));
    }
}
