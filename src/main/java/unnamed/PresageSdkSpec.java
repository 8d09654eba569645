package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.presage.Presage;

public final class PresageSdkSpec extends AdapterSpec {
    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return Presage.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ProtoFactory createAdapter() {
        return new PresageAdapter(StringFog.decrypt("", ""));
    }
}
