/*
 * Defines a fixed, ordered list of 43 colour filter presets and an index from each preset's id to
 * that preset. Each preset pairs an id, a display name and an adjustment value. The static block
 * builds the index from the list once, at class initialisation, so both fields describe the same
 * presets in the same order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Abstract and holding only static members, so the class is not instantiated itself.
 */
public abstract class FilterPresets {

    /**
     * The order here is the order of filtersByName and of any code iterating the list. "none"
     * comes first and, unlike the rest, uses EmptyAdjustments.instance instead of a jv.U0 call.
     * Every other preset passes one to three ColorMatrices results to jv.U0 in the order written.
     * The id and the display name often differ, for example "f1977" shows as "1977" and "xProII"
     * as "X-Pro II", so lookups in filtersByName need the id, not the label.
     */
    public static final List filters = Dispatch.listOf(
            new FilterPreset("none", "No Filter", EmptyAdjustments.instance),
            new FilterPreset("addictiveBlue", "AddictiveBlue", jv.U0(ColorMatrices.channelShift(0f, 50f))),
            new FilterPreset("addictiveRed", "AddictiveRed", jv.U0(ColorMatrices.channelShift(50f, 0f))),
            new FilterPreset("aden", "Aden", jv.U0(ColorMatrices.tint(228f, 130f, 225f, 0.13f), ColorMatrices.saturation(-0.2f))),
            new FilterPreset("amaro", "Amaro", jv.U0(ColorMatrices.saturation(0.3f), ColorMatrices.contrast(0.15f))),
            new FilterPreset("ashby", "Ashby", jv.U0(ColorMatrices.tint(255f, 160f, 25f, 0.1f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("brannan", "Brannan", jv.U0(ColorMatrices.brightness(0.2f), ColorMatrices.tint(140f, 10f, 185f, 0.1f))),
            new FilterPreset("brooklyn", "Brooklyn", jv.U0(ColorMatrices.tint(25f, 240f, 252f, 0.05f), ColorMatrices.fade(0.3f))),
            new FilterPreset("charmes", "Charmes", jv.U0(ColorMatrices.tint(255f, 50f, 80f, 0.12f), ColorMatrices.brightness(0.05f))),
            new FilterPreset("clarendon", "Clarendon", jv.U0(ColorMatrices.contrast(0.1f), ColorMatrices.brightness(0.1f), ColorMatrices.saturation(0.15f))),
            new FilterPreset("crema", "Crema", jv.U0(ColorMatrices.channelScale(1.04f, 1.0f, 1.02f), ColorMatrices.saturation(-0.05f))),
            new FilterPreset("dogpatch", "Dogpatch", jv.U0(ColorMatrices.brightness(0.15f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("earlybird", "Earlybird", jv.U0(ColorMatrices.tint(255f, 165f, 40f, 0.2f), ColorMatrices.saturation(0.15f))),
            new FilterPreset("f1977", "1977", jv.U0(ColorMatrices.tint(255f, 25f, 0f, 0.15f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("gingham", "Gingham", jv.U0(ColorMatrices.fade(0.04f), ColorMatrices.brightness(-0.15f))),
            new FilterPreset("ginza", "Ginza", jv.U0(ColorMatrices.fade(0.06f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("hefe", "Hefe", jv.U0(ColorMatrices.brightness(0.1f), ColorMatrices.saturation(0.15f))),
            new FilterPreset("helena", "Helena", jv.U0(ColorMatrices.tint(208f, 208f, 86f, 0.2f), ColorMatrices.brightness(0.15f))),
            new FilterPreset("hudson", "Hudson", jv.U0(ColorMatrices.channelScale(1f, 1f, 1.25f), ColorMatrices.brightness(0.1f), ColorMatrices.contrast(0.15f))),
            new FilterPreset("inkwell", "Inkwell", jv.U0(ColorMatrices.grayscale())),
            new FilterPreset("juno", "Juno", jv.U0(ColorMatrices.channelScale(1.01f, 1.04f, 1f), ColorMatrices.saturation(0.3f))),
            new FilterPreset("kelvin", "Kelvin", jv.U0(ColorMatrices.tint(255f, 140f, 0f, 0.1f), ColorMatrices.channelScale(1.15f, 1.05f, 1f), ColorMatrices.saturation(0.35f))),
            new FilterPreset("lark", "Lark", jv.U0(ColorMatrices.contrast(0.08f), ColorMatrices.grayscale(), ColorMatrices.brightness(-0.04f))),
            new FilterPreset("loFi", "Lo-Fi", jv.U0(ColorMatrices.brightness(0.15f), ColorMatrices.saturation(0.2f))),
            new FilterPreset("ludwig", "Ludwig", jv.U0(ColorMatrices.contrast(0.05f), ColorMatrices.saturation(-0.03f))),
            new FilterPreset("maven", "Maven", jv.U0(ColorMatrices.tint(225f, 240f, 0f, 0.1f), ColorMatrices.saturation(0.25f), ColorMatrices.brightness(0.05f))),
            new FilterPreset("mayfair", "Mayfair", jv.U0(ColorMatrices.tint(230f, 115f, 108f, 0.05f), ColorMatrices.saturation(0.15f))),
            new FilterPreset("moon", "Moon", jv.U0(ColorMatrices.grayscale(), ColorMatrices.brightness(-0.04f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("nashville", "Nashville", jv.U0(ColorMatrices.tint(220f, 115f, 188f, 0.12f), ColorMatrices.brightness(-0.05f))),
            new FilterPreset("perpetua", "Perpetua", jv.U0(ColorMatrices.channelScale(1.05f, 1.1f, 1f))),
            new FilterPreset("reyes", "Reyes", jv.U0(ColorMatrices.fade(0.4f), ColorMatrices.contrast(0.13f), ColorMatrices.brightness(-0.05f))),
            new FilterPreset("rise", "Rise", jv.U0(ColorMatrices.tint(255f, 170f, 0f, 0.1f), ColorMatrices.contrast(0.09f), ColorMatrices.saturation(0.1f))),
            new FilterPreset("sierra", "Sierra", jv.U0(ColorMatrices.brightness(-0.15f), ColorMatrices.saturation(0.1f))),
            new FilterPreset("skyline", "Skyline", jv.U0(ColorMatrices.saturation(0.35f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("slumber", "Slumber", jv.U0(ColorMatrices.contrast(0.1f), ColorMatrices.saturation(-0.5f))),
            new FilterPreset("stinson", "Stinson", jv.U0(ColorMatrices.contrast(0.1f), ColorMatrices.fade(0.3f))),
            new FilterPreset("sutro", "Sutro", jv.U0(ColorMatrices.contrast(-0.1f), ColorMatrices.saturation(-0.1f))),
            new FilterPreset("toaster", "Toaster", jv.U0(ColorMatrices.fade(0.1f), ColorMatrices.tint(255f, 145f, 0f, 0.2f))),
            new FilterPreset("valencia", "Valencia", jv.U0(ColorMatrices.tint(255f, 225f, 80f, 0.08f), ColorMatrices.saturation(0.1f), ColorMatrices.brightness(0.05f))),
            new FilterPreset("vesper", "Vesper", jv.U0(ColorMatrices.tint(255f, 225f, 0f, 0.05f), ColorMatrices.contrast(0.06f), ColorMatrices.brightness(0.06f))),
            new FilterPreset("walden", "Walden", jv.U0(ColorMatrices.contrast(0.1f), ColorMatrices.tint(255f, 255f, 0f, 0.2f))),
            new FilterPreset("willow", "Willow", jv.U0(ColorMatrices.grayscale(), ColorMatrices.tint(100f, 28f, 210f, 0.03f), ColorMatrices.contrast(0.1f))),
            new FilterPreset("xProII", "X-Pro II", jv.U0(ColorMatrices.tint(255f, 255f, 0f, 0.07f), ColorMatrices.saturation(0.2f), ColorMatrices.brightness(0.15f)))
    );

    /**
     * Keyed by FilterPreset.id and assigned only in the static block below. Static initializers
     * run in textual order, so that block runs after the filters initializer, and filters is
     * already built when the block reads it.
     */
    public static final LinkedHashMap filtersByName;

    static {
        // Index the presets by their id, keeping list order
        Iterable presets = filters;
        int capacity = ea4.H0(CollectionSizes.sizeOrDefault(presets, 10));
        // Any computed capacity below 16 is raised to 16, so a value of 12 becomes 16 while a
        // value of 60 is kept. LinkedHashMap keeps insertion order, which here is list order.
        LinkedHashMap byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object preset : presets) {
            // Each element is cast to FilterPreset. A duplicate id would overwrite the earlier
            // value but keep that key's first position. With the 43 distinct ids shown, the map
            // ends up with 43 entries.
            byId.put(((FilterPreset) preset).id, preset);
        }
        // Assigned only after the loop, so the static field is set once, with the complete map.
        filtersByName = byId;
    }

}
