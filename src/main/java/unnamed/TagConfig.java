package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TagConfig extends BaseTagConfig {
   @Override
   public final String getKey() {
      return StringFog.decrypt("", "");
   }

   @Override
   public final ProtoFactory createHandler() {
      return new NamedProtoFactory(StringFog.decrypt("", ""));
   }

   public TagConfig(byte variant) {
      super(variant);
   }
}
