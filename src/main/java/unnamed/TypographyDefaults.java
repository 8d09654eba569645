/*
 * Holds one shared vi7, built once at class load from eight TextStyleBuilder entries and a
 * trailing integer. All entries share ku4.h and the default font family. They differ only in size
 * and in the zu2 value, except the fourth and fifth, which also pass DoubleHelper.h(1.4) and a
 * different final integer.
 */
package unnamed;

public abstract class TypographyDefaults {

    /**
     * Entry sizes in order are 24, 28, 16, 24, 18, 20, 16 and 14 through DoubleHelper.m, with zu2
     * values g, g, h, i, g, h, h and g. The final arguments 16777176 and 16646104 are passed
     * unchanged, as is 31136 to vi7. Moving an entry changes which slot of vi7 it fills.
     */
    public static final vi7 defaultTypography = new vi7(
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(24),
                    zu2.g,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(28),
                    zu2.g,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(16),
                    zu2.h,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(24),
                    zu2.i,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    DoubleHelper.h(1.4),
                    16646104
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(18),
                    zu2.g,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    DoubleHelper.h(1.4),
                    16646104
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(20),
                    zu2.h,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(16),
                    zu2.h,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            new TextStyleBuilder(
                ku4.h,
                    DoubleHelper.m(14),
                    zu2.g,
                    FontFamilies.defaultFontFamily,
                0L,
                    0L,
                0,
                    0L,
                    16777176
        ),
            31136
    );
}
