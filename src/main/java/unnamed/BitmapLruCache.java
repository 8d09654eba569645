/*
 * Sizes LruCache entries by bitmap memory, so the maxSize given to the constructor works as a byte
 * budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public final int sizeOf(Object key, Object value) {
		((Number) key).intValue();
		BitmapHolder bitmapHolder = (BitmapHolder) value;
		bitmapHolder.getClass();
		Bitmap bitmap = bitmapHolder.bitmap;
		// Counts four bytes per pixel, so a 1000 x 1000 bitmap weighs 4,000,000; the long product
		// is capped at Integer.MAX_VALUE before the cast to int.
		long j = (long) bitmap.getWidth() * bitmap.getHeight() * 4L;
		if (j > 2147483647L) {
			j = 2147483647L;
		}
		return (int) j;
	}
}
