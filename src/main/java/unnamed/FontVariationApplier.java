/*
 * Returns a Typeface with the given variation axes applied, deriving it through a Paint kept per
 * thread. A null typeface gives null, and empty axes return the input unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class FontVariationApplier {
    public static final ThreadLocal paintCache = new ThreadLocal();

    public static Typeface applyVariations(Typeface typeface, FontVariationSettings fontVariationSettings, Context context) {
        if (typeface == null) {
            return null;
        }
        if (fontVariationSettings.axes.isEmpty()) {
            return typeface;
        }
        ThreadLocal threadLocal = paintCache;
        Paint paint = (Paint) threadLocal.get();
        if (paint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        }
        // Clears settings left on this thread's reused Paint so axes from an earlier call do not
        // carry over.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        paint.setFontVariationSettings(ViewEffects.buildFontVariationSettings(fontVariationSettings, context));
        return paint.getTypeface();
    }
}
