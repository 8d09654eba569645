/*
 * Enables or disables an app component through the package manager and logs the outcome; any
 * exception is caught and logged instead of thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentToggler {
    public static final String TAG = Logger2.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enable) {
        final String LOG_TAG = TAG;
        try {
            // States 1 and 2 are the enabled and disabled settings, and flag 1 asks the system not
            // to kill the app.
            context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, componentClass.getName()),
                enable ? 1 : 2,
                1);
            Logger2.get().debug(LOG_TAG, componentClass.getName() + " " + (enable ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger2.get().debug(LOG_TAG, IntMath.concat(componentClass.getName(), " could not be ", enable ? "enabled" : "disabled"), e);
        }
    }
}
