/*
 * Mediated native ad mapper whose trackViews checks the root view: it throws NullPointerException
 * through throw null when the view is a zzh or has an entry in zzc.a.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.zzc;
import com.google.android.gms.ads.formats.zzh;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdViewMapper extends UnifiedNativeAdMapper {
	@Override
	public final void trackViews(View view, Map clickableViews, Map nonClickableViews) {
		if (view instanceof zzh) {
			throw null;
		}
		if ((zzc) zzc.a.get(view) != null) {
			throw null;
		}
	}
}
