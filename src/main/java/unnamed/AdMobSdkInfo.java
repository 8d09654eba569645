package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdMobSdkInfo extends SdkInfo {
    public static final String VERSION_INFO_KEY = StringFog.decrypt("", "");

    @Override
    public final String getSdkVersion() {
        return MobileAds.getVersion().toString();
    }

    @Override
    public final Class resolveAdapterClass(String className) {
        if (className.hashCode() == -1938329210 && className.equals(VERSION_INFO_KEY)) {
            return VersionInfo.class;
        }
        return super.resolveAdapterClass(className);
    }

    public AdMobSdkInfo(String name) {
        super(name);
    }
}
