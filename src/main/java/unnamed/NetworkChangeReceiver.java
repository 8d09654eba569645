package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public final Context appContext;
    public boolean registered = false;
    public final HashSet listeners = new HashSet();

    public NetworkChangeReceiver(Context context) {
        this.appContext = context.getApplicationContext();
        Logger.debug(LOG_TAG, StringFog.decrypt("", ""));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringFog.decrypt("", ""));
        this.appContext.registerReceiver(this, intentFilter);
    }

    public final void notifyListeners() {
        HashSet hashSet;
        synchronized (this) {
            hashSet = new HashSet(this.listeners);
        }
        for (Listener listener : (HashSet<Listener>) hashSet) {
            listener.getClass();
        }
    }

    public final synchronized boolean isRegistered() {
        return this.registered;
    }

    public static boolean isNetworkConnected(NetworkChangeReceiver receiver, Context context) {
        NetworkInfo activeNetworkInfo = context != null ? ((ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""))).getActiveNetworkInfo() : null;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            String message = StringFog.decrypt("", "") + activeNetworkInfo.getTypeName()
                    + StringFog.decrypt("", "");
            Logger.info(LOG_TAG, message);
            return true;
        }
        return false;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        TaskExecutor.execute(new ReceiveTask(this, intent, context));
    }
}
