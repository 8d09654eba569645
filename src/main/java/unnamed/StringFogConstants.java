package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringFogConstants extends ProtoFactory {

    public static final String FIRST_VALUE = StringFog.decrypt("", "");

    public static final String SECOND_VALUE = StringFog.decrypt("", "");

    public static final String THIRD_VALUE = StringFog.decrypt("", "");

    public static final String FOURTH_VALUE = StringFog.decrypt("", "");

    public StringFogConstants(String str) {
        super(str);
    }
}
