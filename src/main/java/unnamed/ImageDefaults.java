/*
 * Defines Key constants for image options, plus two getters that look up the bitmap config and
 * color space keys through Extensions.getExtra and cast the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class ImageDefaults {

    /**
     * Each Key is built from a value and the tag 0; the color space and nullable keys carry null,
     * and the flag keys carry Boolean values.
     */
    public static final Key OBJECT_KEY = new Key(EmptyValues.EMPTY, (byte) 0);
    public static final Key BITMAP_CONFIG_KEY = new Key(BitmapDefaults.DEFAULT_CONFIG, (byte) 0);
    public static final Key COLOR_SPACE_KEY = new Key(null, (byte) 0);
    public static final Key FLAG_KEY;
    public static final Key NULLABLE_KEY;
    public static final Key SECOND_FLAG_KEY;
    public static final Key THIRD_FLAG_KEY;
    public static final Key DISABLED_FLAG_KEY;

    public static final Bitmap.Config bitmapConfigOf(ImageOptions imageOptions) {
        // The cast throws ClassCastException if the stored extra is not a Bitmap.Config; a null
        // result passes through unchanged.
        return (Bitmap.Config) Extensions.getExtra(imageOptions, BITMAP_CONFIG_KEY);
    }

    public static final ColorSpace colorSpaceOf(ImageOptions imageOptions) {
        return (ColorSpace) Extensions.getExtra(imageOptions, COLOR_SPACE_KEY);
    }

    static {
        Boolean bool = Boolean.TRUE;
        FLAG_KEY = new Key(bool, (byte) 0);
        NULLABLE_KEY = new Key(null, (byte) 0);
        SECOND_FLAG_KEY = new Key(bool, (byte) 0);
        THIRD_FLAG_KEY = new Key(bool, (byte) 0);
        DISABLED_FLAG_KEY = new Key(Boolean.FALSE, (byte) 0);
    }
}
