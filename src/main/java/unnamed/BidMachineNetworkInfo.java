package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.BidMachine;

public final class BidMachineNetworkInfo extends AdNetworkInfo {
    @Override
    public final Class getSdkClass() {
        return BidMachine.class;
    }

    @Override
    public final String getIdentifier() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getNetworkKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ProtoFactory createFactory() {
        return new KeyedProtoFactory(StringFog.decrypt("", ""));
    }
}
