package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

/**
 * Builds clients for GMS telemetry logging service zap.
 */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object o,
            ConnectionCallbacks callbacks,
            OnConnectionFailedListener onConnectionFailedListener
    ) {
        TelemetryLoggingOptions options = (TelemetryLoggingOptions) o;
        return new zap(context, looper, clientSettings, options, callbacks, onConnectionFailedListener);
    }

}
