package unnamed;

import com.google.android.gms.measurement.internal.zzlk;

public abstract class AbstractEventListener implements zzlk {
}
