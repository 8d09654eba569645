/*
 * Parses a JSON object string into the metrics of one served ad, with defaults for absent fields.
 * The source, unit, CPM and precision come straight from the JSON. A numeric format code picks the
 * AdFormat, and revenue per impression is derived from the CPM. The source type is fixed to
 * "custom" and the unit label is always null.
 */
package com.velvovik.internal.content;

import com.velvovik.sdk.AdFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerAdInfo implements AdContentMetrics {

    public final String source;
    public final int sourceCode;
    public final AdFormat format;
    public final String unitId;
    public final double cpm;
    public final String creativeId;
    public final int precision;
    public final String placement;

    public ServerAdInfo(String jsonText) throws JSONException {
        // Throws JSONException when the text is not a JSON object.
        JSONObject json = new JSONObject(jsonText);
        // optString gives an empty string, not null, when the key is absent.
        String source = json.optString("source");
        this.source = source;
        this.sourceCode = json.optInt("sourceCode");
        int code = json.optInt("formatCode");
        AdFormat format;
        // Codes 1 to 6 map to specific formats. Any other value, including a missing formatCode
        // (read as 0), becomes BANNER.
        switch (code) {
            case 1:
                format = AdFormat.INTERSTITIAL;
                break;
            case 2:
                format = AdFormat.REWARDED;
                break;
            case 3:
                format = AdFormat.APP_OPEN;
                break;
            case 4:
                format = AdFormat.NATIVE;
                break;
            case 5:
                format = AdFormat.MEDIUM_RECTANGLE;
                break;
            case 6:
                format = AdFormat.INLINE_BANNER;
                break;
            default:
                format = AdFormat.BANNER;
                break;
        }
        this.format = format;
        String unitId = json.optString("unit");
        this.unitId = unitId;
        Object creative = json.opt("creative");
        // Absent keys give null. Any other value is turned into a string, so a numeric creative
        // 12345 becomes "12345".
        creativeId = creative != null ? creative.toString() : null;
        // A missing cpm gives 0.0, which makes the revenue 0 as well.
        cpm = json.optDouble("cpm", 0.0);
        precision = json.optInt("precision", 0);
        Object placement = json.opt("placement");
        this.placement = placement != null ? placement.toString() : null;
    }

    @Override
    public final String getSourceType() {
        return "custom";
    }

    @Override
    public final String getSource() {
        return source;
    }

    @Override
    public final int getSourceCode() {
        return sourceCode;
    }

    @Override
    public final String getSourceUnitId() {
        return unitId;
    }

    @Override
    public final String getUnitLabel() {
        return null;
    }

    @Override
    public final String getCreativeId() {
        return creativeId;
    }

    @Override
    public final AdFormat getFormat() {
        return format;
    }

    /**
     * For example, a cpm of 2.5 gives a revenue of 0.0025.
     */
    @Override
    public final double getRevenue() {
        // Revenue for a single impression is the cpm divided by one thousand.
        return cpm / 1000.0;
    }

    @Override
    public final int getRevenuePrecision() {
        return precision;
    }

    @Override
    public final double getCpm() {
        return cpm;
    }

    @Override
    public final String getPlacement() {
        return placement;
    }
}
