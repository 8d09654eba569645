package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppLovinAdapterInfo extends AdapterSpec {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return AppLovinSdk.class;
    }

    @Override
    public final String getId() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ProtoFactory createAdapter() {
        return new AppLovinAdapter(StringFog.decrypt("", ""));
    }
}
