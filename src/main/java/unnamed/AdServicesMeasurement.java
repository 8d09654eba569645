/*
 * Wraps an Android MeasurementManager in a ServiceWrapper, and the byte argument picks how that
 * manager is obtained before the superclass receives it.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class AdServicesMeasurement extends ServiceWrapper {
    public AdServicesMeasurement(Context context, byte b) {
        // The manager is built in a static helper because nothing can run on the instance before
        // the superclass constructor.
        super(createManager(context, b));
    }

    // Variant 1 looks the manager up as a system service, any other uses MeasurementManager.get
    private static MeasurementManager createManager(Context context, byte b) {
        switch (b) {
            case 1:
                return MediaDispatcher.asMeasurementManager(context.getSystemService(MediaDispatcher.measurementManagerClass()));
            default:
                return MeasurementManager.get(context);
        }
    }
}
