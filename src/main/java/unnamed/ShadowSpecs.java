package unnamed;

import java.util.List;

public abstract class ShadowSpecs {

    public static final List primaryShadows;
    public static final List secondaryShadows;
    public static final List tertiaryShadows;
    public static final List accentShadows;

    static {
        long colorA = ColorTokens.primaryShadowColor;
        long colorB = ColorTokens.secondaryShadowColor;

        primaryShadows = Dispatch.listOf(new Shadow[]{
                new Shadow(60.0f, 20.0f, ColorHelper.withAlpha(0.55f, colorA)),
                new Shadow(80.0f,  0.0f, ColorHelper.withAlpha(0.30f, colorB))
        });

        secondaryShadows = Dispatch.singletonList(
                new Shadow(28.0f, 8.0f, ColorHelper.withAlpha(0.28f, colorA))
        );

        tertiaryShadows = Dispatch.singletonList(
                new Shadow(80.0f, 30.0f, ColorHelper.withAlpha(0.4f, colorA))
        );

        accentShadows = Dispatch.listOf(new Shadow[]{
                new Shadow(28.0f,  6.0f, ColorHelper.withAlpha(0.7f,  colorB)),
                new Shadow(ColorHelper.withAlpha(0.22f, colorA), 0.0f, 0.0f, 8.0f)
        });
    }
}
