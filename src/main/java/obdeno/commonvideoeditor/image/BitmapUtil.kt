/*
 * Bitmap helpers: decode a content Uri into a bitmap, and shrink a bitmap so that its longer side
 * fits a limit.
 */
package obdeno.commonvideoeditor.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

class BitmapUtil {
    companion object {
        /**
         * Null when the content can't be opened or decoded.
         */
        fun getBitmapFromUri(contentResolver: ContentResolver, uri: Uri): Bitmap? =
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

        /**
         * Scales the bitmap down so that its longer side is at most maxSize, keeping its aspect
         * ratio; a smaller bitmap comes back as it is.
         */
        fun getResizedBitmapByLargest(bitmap: Bitmap, maxSize: Int): Bitmap {
            val largest = maxOf(bitmap.width, bitmap.height)
            if (largest <= maxSize) return bitmap
            // A 4000×3000 bitmap with maxSize 1000 gets a scale of 0.25 and becomes 1000×750.
            val scale = maxSize.toFloat() / largest
            // coerceAtLeast(1) keeps a very thin side from rounding to zero: 5000×2 at a limit of
            // 1000 would give a height of 0.4, so it becomes 1; the last argument turns on
            // filtering.
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1),
                true
            )
        }
    }
}
