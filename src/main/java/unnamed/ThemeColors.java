/*
 * Builds one shared color scheme a single time, when the class is initialized, from base tokens
 * and numbered color slots. It also offers a composable render function that supplies that scheme,
 * with the default typography, to the given content.
 */
package unnamed;

public abstract class ThemeColors {
    public static final ColorScheme colors;

    static {
        int scale = BaseTokens.scale;
        long primary = BaseTokens.primary;
        int level = ColorHelper.level;
        long secondary = ColorHelper.secondary;
        long background = BaseTokens.background;
        long surface = BaseTokens.surface;
        long onPrimary = BaseTokens.onPrimary;
        long onSurface = BaseTokens.onSurface;
        long error = BaseTokens.error;
        long outline = BaseTokens.outline;
        long shadow = BaseTokens.shadow;
        ValueProviderFactory typography = TypographyHolder.typography;
        long slot01 = ColorSlots.slot01;
        long slot02 = ColorSlots.slot02;
        long slot03 = ColorSlots.slot03;
        long slot04 = ColorSlots.slot04;
        long slot05 = ColorSlots.slot05;
        long slot06 = ColorSlots.slot06;
        long slot07 = ColorSlots.slot07;
        long slot08 = ColorSlots.slot08;
        long slot09 = ColorSlots.slot09;
        long slot10 = ColorSlots.slot10;
        long slot11 = ColorSlots.slot11;
        long slot12 = ColorSlots.slot12;
        long slot13 = ColorSlots.slot13;
        long slot14 = ColorSlots.slot14;
        long slot15 = ColorSlots.slot15;
        long slot16 = ColorSlots.slot16;
        long slot17 = ColorSlots.slot17;
        long slot18 = ColorSlots.slot18;
        long slot19 = ColorSlots.slot19;
        long slot20 = ColorSlots.slot20;
        long slot21 = ColorSlots.slot21;
        long slot22 = ColorSlots.slot22;
        long slot23 = ColorSlots.slot23;
        long slot24 = ColorSlots.slot24;
        long slot25 = ColorSlots.slot25;
        long slot26 = ColorSlots.slot26;
        long slot27 = ColorSlots.slot27;
        long slot28 = ColorSlots.slot28;
        long slot29 = ColorSlots.slot29;
        long slot30 = ColorSlots.slot30;
        long slot31 = ColorSlots.slot31;
        long slot32 = ColorSlots.slot32;
        long slot33 = ColorSlots.slot33;
        long slot34 = ColorSlots.slot34;
        // Several tokens fill more than one position: primary, secondary, background, onPrimary
        // and onSurface each appear twice. slot22 is placed before slot17, so the order must
        // follow the constructor's parameters, not the slot numbers.
        colors = new ColorScheme(primary, secondary, slot01, slot02, slot03, background, secondary, slot04, slot05, surface,
                slot06, slot07, slot08, onPrimary, onSurface, onPrimary, onSurface, error, outline, primary, slot09, slot10,
                background, slot11, slot12, slot13, shadow, slot14, slot15, slot16, slot22, slot17, slot18, slot19, slot20,
                slot21, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30, slot31, slot32, slot33, slot34);
    }

    public static final void render(ComposableLambda2 content, Composer composer, int i) {
        composer.startGroup(-1662814816);
        // The body runs only when the composer's flag check requires it; otherwise the previous
        // output is reused.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Typography typography = TypographyDefaults.defaultTypography;
            ProvideHelper.ProvideTheme(ThemeColors.colors, null, typography, content, composer, 3078, 2);
        } else {
            composer.skipToGroupEnd();
        }
        NodeMap scope = composer.endRestartGroup();
        // When the group can be restarted, the scope gets an update block that re-runs render with
        // the same content and flags.
        if (scope != null) {
            scope.updateBlock = new ThemeRenderBlock(content, i, (byte) 5);
        }
    }
}
