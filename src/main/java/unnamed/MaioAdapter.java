package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends ProtoFactory {

    public static final String ADAPTER_KEY = StringFog.decrypt("", "");

    public static final String MAIO_ADS_NAME = StringFog.decrypt("", "");

    public static final String MAIO_INSTANCE_NAME = StringFog.decrypt("", "");

    public static final String MAIO_LISTENER_NAME = StringFog.decrypt("", "");

    public static final String MAIO_LISTENER_INTERFACE_NAME = StringFog.decrypt("", "");

    public static final String AD_ACTIVITY_NAME = StringFog.decrypt("", "");

    public static final String AD_FULLSCREEN_NAME = StringFog.decrypt("", "");

    public static final String HTML_AD_ACTIVITY_NAME = StringFog.decrypt("", "");

    public static final String HTML_AD_ACTIVITY_ALT_NAME = StringFog.decrypt("", "");

    public MaioAdapter(String str) {
        super(str);
    }

    @Override
    public final String j() {
        return MaioAds.getSdkVersion();
    }

    @Override
    public final HashMap l() {
        HashMap map = new HashMap();
        AdapterFactory factory = new AdapterFactory();
        map.put(ADAPTER_KEY, factory);
        return map;
    }

    @Override
    public final Class m(String str) {
        switch (str.hashCode()) {
            case -1799290762:
                if (str.equals(MAIO_ADS_NAME)) {
                    return MaioAds.class;
                }
                return null;
            case -1455130644:
                if (str.equals(AD_FULLSCREEN_NAME)) {
                    return AdFullscreenActivity.class;
                }
                return null;
            case -1303622385:
                if (str.equals(MAIO_LISTENER_INTERFACE_NAME)) {
                    return MaioAdsListenerInterface.class;
                }
                return null;
            case -1069735125:
                if (str.equals(MAIO_INSTANCE_NAME)) {
                    return MaioAdsInstance.class;
                }
                return null;
            case -278703286:
                if (str.equals(MAIO_LISTENER_NAME)) {
                    return MaioAdsListener.class;
                }
                return null;
            case 357386522:
                if (str.equals(HTML_AD_ACTIVITY_NAME)) {
                    return HtmlBasedAdActivity.class;
                }
                return null;
            case 1819361677:
                if (str.equals(AD_ACTIVITY_NAME)) {
                    return AdFullscreenActivity.class;
                }
                return null;
            case 1914325723:
                if (str.equals(HTML_AD_ACTIVITY_ALT_NAME)) {
                    return HtmlBasedAdActivity.class;
                }
                return null;
            default:
                return null;
        }
    }
}
