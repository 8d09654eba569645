package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class DefaultTypeAdapter extends TypeAdapterBase {
    public DefaultTypeAdapter(String str) {
        super(str);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getTypeName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap createMap() {
        return new HashMap();
    }

    @Override
    public final Class findClass(String str) {
        return null;
    }
}
