package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;

public final class IronSourceAdapterSpec extends AdapterSpec {

    public IronSourceAdapterSpec() {
    }

    @Override
    public final String getIdentifier() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return IronSource.class;
    }

    @Override
    public final String getLabel() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ProtoFactory createDelegate() {
        return new NamedProtoFactory(StringFog.decrypt("", ""));
    }
}
