/*
 * A four-argument function with two bodies chosen by tag. Tag 0 wraps a three-argument composable
 * content lambda: it works out whether the viewport config changed and either invokes the content
 * with it or skips the group. Every other tag resolves a font through a FontLoader's source. On
 * success it returns the loaded Typeface. Otherwise it wraps the result in a CachingResult chained
 * to the loader's previous one, stores that, and returns its typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TaggedInvoker implements QuadFunction
{
    public final byte tag;
    public final Object target;

    public TaggedInvoker(Object target, byte tag)
    {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4)
    {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag)
        {
            case 0:
            {
                Function3 content = (Function3) target;
                LayoutScope layoutScope = (LayoutScope) arg1;
                ViewportConfig viewportConfig = (ViewportConfig) arg2;
                Composer composer = (Composer) arg3;
                int changedInt = ((Number) arg4).intValue();

                layoutScope.getClass();
                viewportConfig.getClass();

                // Bits 0x30 carry the viewportConfig state; when neither is set the composer is
                // asked, recording 32 if it changed and 16 if not.
                if ((changedInt & 0x30) == 0)
                {
                    changedInt |= composer.changed(viewportConfig) ? 32 : 16;
                }
                int group = changedInt & 1;
                int validation = changedInt & 0x91;
                // Skipping is possible only when bits 0x91 read exactly 0x90.
                boolean conditions = validation != 0x90;
                if (composer.shouldExecute(group, conditions))
                {
                    // Shifts the config's state from bits 4-5 down to 1-2 for the content's first
                    // argument; e.g. 0x20 becomes 0x04 and 0x10 becomes 0x02.
                    int mask = (changedInt >> 3) & 0x0E;
                    content.invoke(viewportConfig, composer, Integer.valueOf(mask));
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default:
            {
                FontLoader fontLoader = (FontLoader) target;
                FontFamilies fontFamilies = (FontFamilies) arg1;
                FontStyle fontStyle = (FontStyle) arg2;

                WeightValue weightValue = (WeightValue) arg3;
                StyleValue styleValue = (StyleValue) arg4;

                FontSource fontSource = fontLoader.fontSource;

                int weight = weightValue.value;
                int style = styleValue.value;

                FontSourceImpl impl = (FontSourceImpl) fontSource;

                LoadResult loadResult = impl.resolve(fontFamilies, fontStyle, weight, style);

                Typeface resultTypeface;

                boolean isSuccess = loadResult instanceof LoadSuccess;

                // A failed load is chained onto the previous lastResult and stored, so successive
                // failures build a chain.
                if (!isSuccess)
                {
                    CachingResult cached = new CachingResult(loadResult, fontLoader.lastResult);
                    fontLoader.lastResult = cached;
                    resultTypeface = cached.getTypeface();
                }
                else
                {
                    LoadSuccess success = (LoadSuccess) loadResult;
                    Object value = success.value;
                    // A successful load returns its value directly and leaves lastResult
                    // untouched.
                    resultTypeface = (Typeface) value;
                }

                return resultTypeface;
            }
        }
    }
}
