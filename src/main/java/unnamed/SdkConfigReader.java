package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

public final class SdkConfigReader extends BaseRequest {
   public final String rootKey;
   public final String sessionId;

   public SdkConfigReader(ConfigSource source) {
      this.rootKey = StringFog.decrypt("", "");
      this.sessionId = StringFog.decrypt("", "") + UUID.randomUUID().toString().replace((CharSequence)StringFog.decrypt("", ""), (CharSequence)"");
      this.configSource = source;
   }

   public final String findNestedString(String key) {
      JSONObject root;
      synchronized(this) {
         root = (JSONObject)this.data;
      }

      JSONObject section = root.optJSONObject(this.rootKey);
      JSONObject container = section;
      if (section == null) {
         container = new JSONObject();
      }

      JSONObject entry = container.optJSONObject(key);
      if (entry != null) {
         return entry.optString(StringFog.decrypt("", ""));
      } else {
         return null;
      }
   }
}
