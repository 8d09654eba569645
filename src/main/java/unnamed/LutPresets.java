package unnamed;

import java.util.Map;

public abstract class LutPresets {
    public static final Map presets;

    static {
        KeyValuePair[] pairs = new KeyValuePair[11];
        pairs[0] = new KeyValuePair(1, new PresetEntry("Colored Image", quotedValue("-10")));
        pairs[1] = new KeyValuePair(3, new PresetEntry("Log, Flat LUT, anamorphic, strong cinema feel, In color film", quotedValue("-10")));
        pairs[2] = new KeyValuePair(4, new PresetEntry("A Portra 400 take on soft, natural skin tones, Flawlessly human", quotedValue("-10")));
        pairs[3] = new KeyValuePair(5, new PresetEntry("Colored image", JsonValues.number(-5)));
        pairs[4] = new KeyValuePair(6, new PresetEntry("Color Calibration, Color Temperature, and Color Accuracy", JsonValues.number(0)));
        pairs[5] = new KeyValuePair(7, new PresetEntry("Small contrasting details, Dolby Vision, Dynamic Range, and Wide Gamut", quotedValue("0")));
        pairs[6] = new KeyValuePair(8, new PresetEntry("Log, Flat LUT, anamorphic, strong cinema feel, In color film", quotedValue("-10")));
        pairs[7] = new KeyValuePair(9, new PresetEntry("A Portra 400 take on soft, natural skin tones, Flawlessly human", quotedValue("0")));
        pairs[8] = new KeyValuePair(10, new PresetEntry("Small contrasting items in CMYC color, Neutral, muted, and natural background, Ambilight, HDR, and Dolby Vision", quotedValue("-10")));
        pairs[9] = new KeyValuePair(11, new PresetEntry("Color Calibration, Color Temperature, and Color Accuracy", quotedValue("0")));
        pairs[10] = new KeyValuePair(12, new PresetEntry("Small contrasting details, Dolby Vision, Dynamic Range, and Wide Gamut", quotedValue("-10")));
        presets = MapUtils.mapOf(pairs);
    }

    public static PresetEntry getPreset(int i) {
        return (PresetEntry) presets.get(i);
    }

    // drops quotes, backslashes and control characters, then trims and keeps at most 300 characters
    public static String sanitize(String s) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            if (charAt != '"' && charAt != '\\' && !Character.isISOControl(charAt)) {
                builder.append(charAt);
            }
        }
        return TextOps.take(300, TextOps.trim(builder.toString()).toString());
    }

    public static JsonValue quotedValue(String s) {
        return JsonValues.string("\"" + s + "\"");
    }
}
