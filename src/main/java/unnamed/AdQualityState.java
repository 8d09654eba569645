package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdQualityState {

    public String sessionId = "";
    public String appVersion = "";
    public String defaultValue = StringFog.decrypt("", "");
    public boolean enabled = true;

    public String advertiserId = "";
    public boolean trackingLimited = false;
    public ISAdQualityDeviceIdType deviceIdType;

    public final ConcurrentHashMap extras = new ConcurrentHashMap<>();

    public boolean initialized = false;

    public String lastError = "";
}
