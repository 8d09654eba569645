/*
 * Exposes a clock, an Android context and three components from the measurement library through
 * getters; implementations decide where each one comes from.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;

public interface MeasurementServices {
  Clock getClock();
  
  Context getContext();
  
  zzae getEvents();
  
  zzgu getMeasurement();
  
  zzhz getConfig();
}
