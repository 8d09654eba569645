/*
 * Broadcast receiver that logs each received intent under the ConstraintProxy tag. It then starts
 * the androidx.work SystemAlarmService with action ACTION_CONSTRAINTS_CHANGED, carrying nothing
 * from the incoming intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
   public static final String TAG = Logger2.createTag("ConstraintProxy");

   @Override
   public final void onReceive(Context context, Intent intent) {
      Logger2.get().log(TAG, String.format("onReceive : %s", intent), new Throwable[0]);
      String action = ProxyConstants.ACTION;
      Intent serviceIntent = new Intent(context, SystemAlarmService.class);
      serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
      context.startService(serviceIntent);
   }
}
