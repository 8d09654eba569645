package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants {
    public static final String label = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }
}
