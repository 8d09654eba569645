package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;

public final class PresageAdapter extends ProtoFactory {
    public static final String firstAdapterKey = StringFog.decrypt("", "");
    public static final String secondAdapterKey = StringFog.decrypt("", "");
    public static final String thirdAdapterKey = StringFog.decrypt("", "");
    public static final String interstitialActivityKeyA = StringFog.decrypt("", "");
    public static final String interstitialActivityKey = StringFog.decrypt("", "");
    public static final String uiInterstitialKey = StringFog.decrypt("", "");
    public static final String uiInterstitialKeyB = StringFog.decrypt("", "");
    public static final String oguryKey = StringFog.decrypt("", "");
    public static final String presageKey = StringFog.decrypt("", "");
    public static final String presageSdkKey = StringFog.decrypt("", "");
    public static final String presageInterstitialKey = StringFog.decrypt("", "");
    public static final String presageInterstitialCallbackKey = StringFog.decrypt("", "");
    public static final String optinVideoKey = StringFog.decrypt("", "");
    public static final String optinVideoCallbackKey = StringFog.decrypt("", "");
    public static final String rewardItemKey = StringFog.decrypt("", "");
    public static final String adConfigKey = StringFog.decrypt("", "");

    @Override
    public final String getSdkConfig() {
        String config = fetchSdkConfig();
        if (config != null) {
            return config.split(StringFog.decrypt("", ""))[0];
        }
        return null;
    }

    @Override
    public final HashMap getAdapters() {
        HashMap map = new HashMap();
        PrimaryPresageAdapter firstAdapter = new PrimaryPresageAdapter();
        map.put(firstAdapterKey, firstAdapter);
        SecondaryPresageAdapter secondAdapter = new SecondaryPresageAdapter();
        map.put(secondAdapterKey, secondAdapter);
        TertiaryPresageAdapter thirdAdapter = new TertiaryPresageAdapter();
        map.put(thirdAdapterKey, thirdAdapter);
        return map;
    }

    // Dispatches on the key's hash code, then confirms the match with equals.
    @Override
    public final Class resolveClass(String name) {
        switch (name.hashCode()) {
            case -2101347995:
                if (name.equals(adConfigKey)) {
                    return AdConfig.class;
                }
                return null;
            case -1907784110:
                if (name.equals(optinVideoKey)) {
                    return PresageOptinVideo.class;
                }
                return null;
            case -1704786309:
                if (name.equals(interstitialActivityKey)) {
                    return InterstitialActivity.class;
                }
                return null;
            case -938422005:
                if (name.equals(presageSdkKey)) {
                    return PresageSdk.class;
                }
                return null;
            case -610604286:
                if (name.equals(rewardItemKey)) {
                    return RewardItem.class;
                }
                return null;
            case -126768170:
                if (name.equals(interstitialActivityKeyA)) {
                    return InterstitialActivity.class;
                }
                return null;
            case 76142724:
                if (name.equals(oguryKey)) {
                    return Ogury.class;
                }
                return null;
            case 698887547:
                if (name.equals(presageInterstitialKey)) {
                    return PresageInterstitial.class;
                }
                return null;
            case 1067648736:
                if (name.equals(presageInterstitialCallbackKey)) {
                    return PresageInterstitialCallback.class;
                }
                return null;
            case 1346371759:
                if (name.equals(presageKey)) {
                    return Presage.class;
                }
                return null;
            case 1871097647:
                if (name.equals(uiInterstitialKeyB)) {
                    break;
                }
                return null;
            case 2109755994:
                if (name.equals(uiInterstitialKey)) {
                    break;
                }
                return null;
            case 2128976055:
                if (name.equals(optinVideoCallbackKey)) {
                    return PresageOptinVideoCallback.class;
                }
                return null;
            default:
                return null;
        }
        return io.presage.interstitial.ui.InterstitialActivity.class;
    }

    public PresageAdapter(String str) {
        super(str);
    }

    // Reads the SDK version reflectively, falling back to the Presage SDK call.
    @Override
    public final String fetchSdkConfig() {
        try {
            Class<?> cls = Class.forName(StringFog.decrypt("", ""));
            String version = (String) cls.getMethod(StringFog.decrypt("", ""), (Class<?>[]) null).invoke(null, (Object[]) null);
            return version;
        } catch (Exception exc) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
    }
}
