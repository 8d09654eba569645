package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzgub;

import java.util.ArrayList;

public final class NasUriMapper implements zzgub {
    public final Uri uri;

    public NasUriMapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object input) {
        String nasValue = (String) input;
        ArrayList arrayList = zzap.H;
        return TextUtils.isEmpty(nasValue) ? this.uri : zzap.w0(this.uri, "nas", nasValue);
    }
}
