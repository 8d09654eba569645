/*
 * Builds styled caption text one character at a time. Characters collect in a
 * SpannableStringBuilder, and italic, underline and color runs are tracked as start offsets that
 * become spans when a run ends or the line is closed. A newline turns the pending text into a
 * SpannableString line, trims the stored lines, and carries open runs over to the start of the
 * next line. resetState, which the constructor calls, puts every field back to its starting value,
 * and the static tables hold colors built by makeColor.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionLineBuilder {
    public static final int BACKGROUND_DEFAULT;
    public static final int FOREGROUND_DEFAULT;
    public static final int[] ITALIC_FLAGS;
    public static final int[] UNDERLINE_FLAGS;
    public static final int[] INDENT_COUNTS;
    public static final boolean[] BLINK_FLAGS;
    public static final int[] FOREGROUND_COLORS;
    public static final int[] COLOR_INDICES;
    public static final int[] BACKGROUND_INDICES;
    public static final int[] BACKGROUND_COLORS;
    /**
     * Finished lines, oldest first, trimmed by appendChar after each newline.
     */
    public final ArrayList lines;
    /**
     * Text of the line still being typed, with any spans already closed by setColors or
     * setStyleFlags.
     */
    public final SpannableStringBuilder builder;
    public int captionMode;
    public boolean isRollUp;
    public int maxRows;
    public boolean isDisplayed;
    public boolean isFlashing;
    public int indentLevel;
    public int defaultBackgroundIndex;
    public int foregroundColor;
    public int backgroundColor;
    public int cursorColumn;
    public int cursorRow;
    public int fieldNumber;
    public int channel;
    public int styleMode;
    /**
     * Each run start holds -1 while that style is off, otherwise the offset in builder where the
     * run began.
     */
    public int italicStart;
    public int underlineStart;
    public int foregroundStart;
    public int backgroundStart;
    public int pendingCount;
    public boolean isVisible;

    public CaptionLineBuilder() {
        super();
        this.lines = new ArrayList();
        this.builder = new SpannableStringBuilder();
        this.resetState();
    }

    /**
     * Each argument must lie in 0..3. A color channel above 1 becomes 255 and otherwise 0. An
     * alpha code of 0 or 1 gives 255, 2 gives 127 and 3 gives 0. For example makeColor(2, 2, 2, 0)
     * is opaque white, and makeColor(0, 0, 0, 3) is fully transparent black.
     */
    public static int makeColor(final int n, final int n2, final int n3, final int n4) {
        Checks.checkRange(n, 4);
        Checks.checkRange(n2, 4);
        Checks.checkRange(n3, 4);
        Checks.checkRange(n4, 4);
        int n5 = 0;
        if (n4 != 0 && n4 != 1) {
            if (n4 != 2) {
                if (n4 != 3) {
                    n5 = 255;
                }
                else {
                    n5 = 0;
                }
            }
            else {
                n5 = 127;
            }
        }
        else {
            n5 = 255;
        }
        int n6;
        if (n > 1) {
            n6 = 255;
        }
        else {
            n6 = 0;
        }
        int n7;
        if (n2 > 1) {
            n7 = 255;
        }
        else {
            n7 = 0;
        }
        int n8;
        if (n3 > 1) {
            n8 = 255;
        }
        else {
            n8 = 0;
        }
        return Color.argb(n5, n6, n7, n8);
    }

    public final void appendChar(final char c) {
        final SpannableStringBuilder builder = this.builder;
        // A newline closes the line. Open runs are restarted at offset 0 rather than dropped, so a
        // style still on continues into the next line.
        if (c == '\n') {
            final SpannableString line = this.buildLine();
            final ArrayList lines = this.lines;
            lines.add(line);
            builder.clear();
            if (this.italicStart != -1) {
                this.italicStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.foregroundStart != -1) {
                this.foregroundStart = 0;
            }
            if (this.backgroundStart != -1) {
                this.backgroundStart = 0;
            }
            // After the add, the oldest lines go until fewer than 15 remain and, in roll-up mode,
            // fewer than maxRows. With maxRows 3 and three stored lines, one is removed and two
            // are left.
            while (this.isRollUp && lines.size() >= this.maxRows || lines.size() >= 15) {
                lines.remove(0);
            }
        }
        else {
            builder.append(c);
        }
    }

    /**
     * Works on a copy, so builder and its run offsets stay untouched. Each open run is closed at
     * the current length, with flags 33 (exclusive-exclusive) and StyleSpan(2) for italic, and an
     * empty line gets no new spans.
     */
    public final SpannableString buildLine() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.builder);
        final int length = spannableStringBuilder.length();
        if (length > 0) {
            if (italicStart != -1) {
                spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, /* flags= */ 33);
            }
            if (underlineStart != -1) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, /* flags= */ 33);
            }
            if (foregroundStart != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(foregroundColor), this.foregroundStart, length, /* flags= */ 33);
            }
            if (backgroundStart != -1) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(backgroundColor), this.backgroundStart, length, /* flags= */ 33);
            }
        }
        return new SpannableString(spannableStringBuilder);
    }

    /**
     * The background is reset to the BACKGROUND_DEFAULT color value, since defaultBackgroundIndex
     * was just given that value.
     */
    public final void resetState() {
        lines.clear();
        builder.clear();
        italicStart = -1;
        underlineStart = -1;
        foregroundStart = -1;
        backgroundStart = -1;
        pendingCount = 0;
        isDisplayed = false;
        isVisible = false;
        captionMode = 4;
        isFlashing = false;
        indentLevel = 0;
        cursorColumn = 0;
        cursorRow = 0;
        maxRows = 15;
        isRollUp = true;
        channel = 0;
        styleMode = 0;
        fieldNumber = 0;
        defaultBackgroundIndex = BACKGROUND_DEFAULT;
        foregroundColor = FOREGROUND_DEFAULT;
        backgroundColor = defaultBackgroundIndex;
    }

    /**
     * When a run is open and its color changes, the finished stretch gets a span up to the current
     * length. A new run starts there only when the new color differs from the default.
     */
    public final void setColors(final int n, final int n2) {
        final SpannableStringBuilder builder = this.builder;
        if (foregroundStart != -1 && foregroundColor != n) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, builder.length(), /* flags= */ 33);
        }
        if (n != FOREGROUND_DEFAULT) {
            foregroundStart = builder.length();
            foregroundColor = n;
        }
        if (backgroundStart != -1 && backgroundColor != n2) {
            builder.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, builder.length(), /* flags= */ 33);
        }
        if (n2 != BACKGROUND_DEFAULT) {
            backgroundStart = builder.length();
            backgroundColor = n2;
        }
    }

    /**
     * The first flag drives italic and the second underline. Turning a style off closes its span
     * at the current length and clears the start, and turning it on records the current length as
     * the start.
     */
    public final void setStyleFlags(final boolean b, final boolean b2) {
        final int italicStart = this.italicStart;
        final SpannableStringBuilder builder = this.builder;
        if (italicStart != -1) {
            if (!b) {
                builder.setSpan(new StyleSpan(2), this.italicStart, builder.length(), /* flags= */ 33);
                this.italicStart = -1;
            }
        }
        else if (b) {
            this.italicStart = builder.length();
        }
        if (this.underlineStart != -1) {
            if (!b2) {
                builder.setSpan(new UnderlineSpan(), this.underlineStart, builder.length(), /* flags= */ 33);
                this.underlineStart = -1;
            }
        }
        else if (b2) {
            this.underlineStart = builder.length();
        }
    }

    static {
        // The two defaults are assigned first because the tables below read them.
        FOREGROUND_DEFAULT = makeColor(2, 2, 2, 0);
        BACKGROUND_DEFAULT = makeColor(0, 0, 0, 0);
        // Alpha code 3 makes this transparent black.
        final int makeColor = makeColor(0, 0, 0, 3);
        // The seven-entry tables line up index by index.
        ITALIC_FLAGS = new int[]{0, 0, 0, 0, 0, 2, 0};
        UNDERLINE_FLAGS = new int[]{0, 0, 0, 0, 0, 0, 2};
        INDENT_COUNTS = new int[]{3, 3, 3, 3, 3, 3, 1};
        BLINK_FLAGS = new boolean[]{false, false, false, true, true, true, false};
        final int background_DEFAULT = BACKGROUND_DEFAULT;
        FOREGROUND_COLORS = new int[]{
                background_DEFAULT,
                makeColor,
                background_DEFAULT,
                background_DEFAULT,
                makeColor,
                background_DEFAULT,
                background_DEFAULT};
        COLOR_INDICES = new int[]{0, 1, 2, 3, 4, 3, 4};
        BACKGROUND_INDICES = new int[]{0, 0, 0, 0, 0, 3, 3};
        BACKGROUND_COLORS = new int[]{background_DEFAULT, background_DEFAULT, background_DEFAULT, background_DEFAULT, background_DEFAULT, makeColor, makeColor};
    }
}
