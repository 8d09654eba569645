package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConfig extends ConfigBase {
    public String title;
    public String description;
    public String iconUrl;

    public JsonConfig(JSONObject json) {
        this.title = json.optString(StringFog.decrypt("", ""));
        this.description = json.optString(StringFog.decrypt("", ""));
        this.iconUrl = json.optString(StringFog.decrypt("", ""));
        this.identifier = json.optString(StringFog.decrypt("", ""));
        this.isConsumed = false;
        this.hasPayload = !TextUtils.isEmpty(json.optString(StringFog.decrypt("", "")))
                || json.optBoolean(StringFog.decrypt("", ""))
                || json.optBoolean(StringFog.decrypt("", ""));
        this.isEnabled = json.optBoolean(StringFog.decrypt("", ""));
        this.isVisible = json.optBoolean(StringFog.decrypt("", ""));
        this.parts = TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) ? null : Arrays.asList(json.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));
        this.isRequired = json.optBoolean(StringFog.decrypt("", ""), true);
        this.isCached = false;
        this.isPrimary = json.optBoolean(StringFog.decrypt("", ""));
        this.isSecure = json.optBoolean(StringFog.decrypt("", ""));
        ArrayList arrayList = null;
        JSONArray optJSONArray = json.optJSONArray(StringFog.decrypt("", ""));
        if (optJSONArray != null) {
            arrayList = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                Object opt = optJSONArray.opt(i);
                if (opt != null) {
                    arrayList.add(opt);
                }
            }
        }
        if (arrayList != null) {
            this.items = arrayList;
        }
    }

    public JsonConfig() {
    }
}
