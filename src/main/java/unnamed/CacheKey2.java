package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class CacheKey2 {
   public static final String SEPARATOR = StringFog.decrypt("", "");
   public static final String VERSION_TAG;
   public final String namespace;
   public final String name;
   public final String version;
   public String token;
   public boolean enabled;
   public boolean active;

   public CacheKey2(String namespace, String name, String version, String token) {
      this.namespace = namespace;
      this.name = name;
      this.version = version;
      this.token = token;
      this.enabled = true;
      this.active = true;
   }

   public final String baseKey() {
      String base = StringFog.decrypt("", "");
      if (this.enabled) {
         PrefsHolder prefs = SdkRegistry.getPrefs();
         JSONObject data;
         synchronized (prefs) {
            data = (JSONObject) prefs.data;
         }

         String value = data.optString(prefs.key);
         if (!TextUtils.isEmpty(value)) {
            return StringUtils.finish("0A==\n", "/8CP2rwjuOk=\n", IndentUtils.newBuilder(base).append(SEPARATOR).append(value));
         }
      }

      return base;
   }

   public String buildKey() {
      StringBuilder builder = IndentUtils.newBuilder(this.baseKey());
      builder.append(this.namespace);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.name);
      builder.append(StringFog.decrypt("", ""));
      builder.append(VERSION_TAG);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.version);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.token);
      return builder.toString();
   }

   public final String keyFor(String value) {
      StringBuilder builder = IndentUtils.newBuilder(this.baseKey());
      builder.append(this.namespace);
      builder.append(StringFog.decrypt("", ""));
      String versionTag = CacheKey2.VERSION_TAG;
      builder.append(versionTag);
      StringFogAppender.append("LQ==\n", "Au4YzE2wleo=\n", value, builder);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.name);
      StringFogAppender.append("DA==\n", "Iq9li92Z6DQ=\n", versionTag, builder);
      return builder.append(StringFog.decrypt("", "")).append(this.version)
              .append(StringFog.decrypt("", "")).append(this.token).toString();
   }

   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      VERSION_TAG = StringFog.decrypt("", "");
   }
}
