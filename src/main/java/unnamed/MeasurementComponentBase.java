/*
 * Base for measurement components whose verifyState takes the scion's h object, passes it to
 * zzic.m, and then calls q on it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

public abstract class MeasurementComponentBase extends MeasurementComponentRoot {
	public MeasurementComponentBase(zzic scion) {
		super(scion);
	}

	@Override
	public final void verifyState() {
		zzhz scheduler = ((zzic) this.scion).h;
		zzic.m(scheduler);
		scheduler.q();
	}
}
