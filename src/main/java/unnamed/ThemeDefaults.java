/*
 * Computes a width-dependent set of text styles and supplies them to composable content.
 * ThemedContent reads the viewport width and the current theme and rebuilds the styles with
 * buildColors only when either changed. It then provides the styles through a composition local to
 * the wrapped content. buildColors sizes each base style by interpolating a per-style spec over
 * fixed width breakpoints, and invoke can shrink that size with a caller-supplied transform until
 * the ratio stays within 1.3.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final void ThemedContent(float f, boolean z, ComposableLambda2 content, Composer composer, int i) {
        composer.startRestartGroup(-387654642);
        // ORing 50 sets bits 1, 4 and 5, so the skip test (flags & 147) != 146 depends only on
        // bits 0 and 7 of i: it equals 146 only when bit 7 is set and bit 0 is clear.
        int flags = i | 50;
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            composer.startDefaults();
            // When bit 0 of i is set and the composer isn't skipping, the defaults are skipped and
            // f and z keep the caller's values. Otherwise f is replaced by the viewport's maxWidth
            // and z by true.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                f = ((ViewportConfig) composer.consume(LocalDensity.current)).maxWidth;
                z = true;
            }
            composer.endDefaults();
            ThemeState themeState = (ThemeState) composer.consume(LocalsHolder.LocalTheme);
            // The non-short-circuit OR calls changed() on both values every time, so the composer
            // records each one; the styles are rebuilt when either changed or nothing has been
            // remembered yet.
            boolean changed = composer.changed(f) | composer.changed(themeState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                rememberedValue = buildColors(f, new BranchingLambda(themeState, (byte) 0));
                composer.updateRememberedValue(rememberedValue);
            }
            EffectItem effectItem = (EffectItem) rememberedValue;
            // The remembered styles are provided through defaultTheme to an inner composable block
            // that also receives z and the caller's content.
            IsActive.ProvideSingleLocal(defaultTheme.provide(effectItem), ComposeUtils2.composableLambda(-268771122, new ThemeContentBlock(z, effectItem, content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        NodeMap scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the update block re-invokes ThemedContent with f and z as possibly
            // replaced by the defaults step.
            scope.updateBlock = new ThemedContentScope(f, z, content, i);
        }
    }

    /**
     * Builds 17 scaled standalone styles plus a Typography in which 8 of its 30 styles are sized
     * through invoke and the other 22 are copied unchanged from the default typography.
     */
    public static final EffectItem buildColors(float f, Transform2 overrides) {
        ColorSpec firstSpec = ColorSpecs.spec01;
        Typography typography = TypographyDefaults.defaultTypography;
        TextStyleBuilder baseStyle = TextStyleDefaults.style01;
        // style01 starts from baseStyle with its font weight set to normal, while style02 uses
        // baseStyle as is, so the two differ in weight as well as in spec.
        TextStyleBuilder style01 = invoke(TextStyleBuilder.copy(baseStyle, 0L, 0L, FontWeights.NORMAL, null, 0L, 0, 0L, null, 16777211), f, overrides, ColorSpecs.spec01);
        TextStyleBuilder style02 = invoke(baseStyle, f, overrides, ColorSpecs.spec02);
        TextStyleBuilder style03 = invoke(TextStyleDefaults.style02, f, overrides, ColorSpecs.spec03);
        TextStyleBuilder style04 = invoke(TextStyleDefaults.style03, f, overrides, ColorSpecs.spec04);
        TextStyleBuilder style05 = invoke(TextStyleDefaults.style04, f, overrides, ColorSpecs.spec05);
        TextStyleBuilder style06 = invoke(TextStyleDefaults.style05, f, overrides, ColorSpecs.spec06);
        TextStyleBuilder style07 = invoke(TextStyleDefaults.style06, f, overrides, ColorSpecs.spec07);
        TextStyleBuilder style08 = invoke(TextStyleDefaults.style07, f, overrides, ColorSpecs.spec08);
        TextStyleBuilder style09 = invoke(TextStyleDefaults.style08, f, overrides, ColorSpecs.spec09);
        TextStyleBuilder style10 = invoke(TextStyleDefaults.style09, f, overrides, ColorSpecs.spec10);
        TextStyleBuilder style11 = invoke(TextStyleDefaults.style10, f, overrides, ColorSpecs.spec11);
        TextStyleBuilder style12 = invoke(TextStyleDefaults.style11, f, overrides, ColorSpecs.spec12);
        TextStyleBuilder style13 = invoke(TextStyleDefaults.style12, f, overrides, ColorSpecs.spec13);
        TextStyleBuilder style14 = invoke(TextStyleDefaults.style13, f, overrides, ColorSpecs.spec14);
        TextStyleBuilder style15 = invoke(TextStyleDefaults.style14, f, overrides, ColorSpecs.spec15);
        TextStyleBuilder style16 = invoke(TextStyleDefaults.style15, f, overrides, ColorSpecs.spec16);
        TextStyleBuilder style17 = invoke(TextStyleDefaults.style16, f, overrides, ColorSpecs.spec17);
        TextStyleBuilder typeStyle01 = invoke(typography.textStyle01, f, overrides, ColorSpecs.spec18);
        TextStyleBuilder typeStyle02 = invoke(typography.textStyle02, f, overrides, ColorSpecs.spec19);
        TextStyleBuilder typeStyle03 = invoke(typography.textStyle03, f, overrides, ColorSpecs.spec20);
        TextStyleBuilder typeStyle04 = invoke(typography.textStyle04, f, overrides, ColorSpecs.spec21);
        TextStyleBuilder typeStyle05 = invoke(typography.textStyle05, f, overrides, ColorSpecs.spec22);
        TextStyleBuilder typeStyle07 = invoke(typography.textStyle07, f, overrides, ColorSpecs.spec23);
        TextStyleBuilder typeStyle10 = invoke(typography.textStyle10, f, overrides, ColorSpecs.spec24);
        TextStyleBuilder typeStyle11 = invoke(typography.textStyle11, f, overrides, ColorSpecs.spec25);
        TextStyleBuilder typeStyle06 = typography.textStyle06;
        TextStyleBuilder typeStyle08 = typography.textStyle08;
        TextStyleBuilder typeStyle09 = typography.textStyle09;
        TextStyleBuilder typeStyle12 = typography.textStyle12;
        TextStyleBuilder typeStyle13 = typography.textStyle13;
        TextStyleBuilder typeStyle14 = typography.textStyle14;
        TextStyleBuilder typeStyle15 = typography.textStyle15;
        TextStyleBuilder typeStyle16 = typography.textStyle16;
        TextStyleBuilder typeStyle17 = typography.textStyle17;
        TextStyleBuilder typeStyle18 = typography.textStyle18;
        TextStyleBuilder typeStyle19 = typography.textStyle19;
        TextStyleBuilder typeStyle20 = typography.textStyle20;
        TextStyleBuilder typeStyle21 = typography.textStyle21;
        TextStyleBuilder typeStyle22 = typography.textStyle22;
        TextStyleBuilder typeStyle23 = typography.textStyle23;
        TextStyleBuilder typeStyle24 = typography.textStyle24;
        TextStyleBuilder typeStyle25 = typography.textStyle25;
        TextStyleBuilder typeStyle26 = typography.textStyle26;
        TextStyleBuilder typeStyle27 = typography.textStyle27;
        TextStyleBuilder typeStyle28 = typography.textStyle28;
        TextStyleBuilder typeStyle29 = typography.textStyle29;
        TextStyleBuilder typeStyle30 = typography.textStyle30;
        Typography scaledTypography = new Typography(typeStyle01, typeStyle02, typeStyle03, typeStyle04, typeStyle05,
                typeStyle06, typeStyle07, typeStyle08, typeStyle09, typeStyle10, typeStyle11, typeStyle12, typeStyle13,
                typeStyle14, typeStyle15, typeStyle16, typeStyle17, typeStyle18, typeStyle19, typeStyle20, typeStyle21,
                typeStyle22, typeStyle23, typeStyle24, typeStyle25, typeStyle26, typeStyle27, typeStyle28, typeStyle29,
                typeStyle30);
        return new EffectItem(style01, style02, style03, style04, style05, style06, style07, style08, style09, style10,
                style11, style12, style13, style14, style15, style16, style17, scaledTypography);
    }

    /**
     * Interpolates the spec over width breakpoints 320, 360, 411 and 840, using lower at 320,
     * middle from 360 to 411 and upper at 840, to get a size, then writes that size into a copy of
     * the style.
     */
    public static final TextStyleBuilder invoke(TextStyleBuilder style, float f, Transform2 transform, ColorSpec colors) {
        colors.getClass();
        AnalyticsProperty[] points = new AnalyticsProperty[4];
        float lower = colors.lower;
        float middle = colors.middle;
        float upper = colors.upper;
        points[0] = new AnalyticsProperty(Float.valueOf(320.0F), Float.valueOf(lower));
        points[1] = new AnalyticsProperty(Float.valueOf(360.0F), Float.valueOf(middle));
        points[2] = new AnalyticsProperty(Float.valueOf(411.0F), Float.valueOf(middle));
        points[3] = new AnalyticsProperty(Float.valueOf(840.0F), Float.valueOf(upper));
        float baseScale = PaddingValues.interpolate(f, points);
        if (colors.scalable) {
            float size = baseScale;
            // Shrink the size step by step while the transformed ratio exceeds 1.3
            for (int i = 0; i < 5; i++) {
                // Example with a transform that always returns 2 and baseScale 16: the ratio is 2,
                // so size becomes 16 * 0.65 = 10.4; the next ratio is 2 * 10.4 / 16 = 1.3, and
                // size stays put.
                float ratio = ((Number) transform.invoke(Float.valueOf(size))).floatValue() * size / baseScale;
                // The negated comparisons mean a ratio at or below 1.3, or at or below zero,
                // multiplies by 1.0; the loop is capped at five passes.
                size *= !(ratio <= 1.3F) && !(ratio <= 0.0F) ? 1.3F / ratio : 1.0F;
            }
            baseScale = size;
        }
        // Copies the style with the computed size packed by DoubleHelper.packSize; every other
        // copy argument is left at its default.
        return TextStyleBuilder.copy(style, 0L, DoubleHelper.packSize(baseScale, 4294967296L), null, null, 0L, 0, 0L, null, 16777213);
    }

    /**
     * Composition local factory through which ThemedContent provides the built styles.
     */
    public static final ValueProviderFactory defaultTheme = new ValueProviderFactory(new ThemeBuilder((byte) 2), (byte) 1);
}
