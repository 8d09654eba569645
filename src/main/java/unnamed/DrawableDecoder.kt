/*
 * Decodes an image source into a Drawable with the platform ImageDecoder. For animated results, it
 * applies the repeat count, start and end callbacks, and scale taken from the options. apply runs
 * the decode through ResourceUtils.runDecode and then configureAnimation. It returns the image
 * together with a flag that the header listener can set during decoding.
 */
package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawableDecoder(
    val source: ImageSource,
    val options: ImageOptions,
    val enableHardware: Boolean,
) : DrawableFetcher {

    override suspend fun apply(): DrawableResult {
        // The flag goes to HeaderDecodedListener. Its value after decoding is returned in the
        // DrawableResult, so it carries whatever the listener recorded.
        val flag = BooleanRef()
        val drawable = ResourceUtils.runDecode {
            decodeToDrawable(this@DrawableDecoder, flag)
        }
        return DrawableResult(configureAnimation(drawable).asImage(), flag.value)
    }

    private companion object {
        fun decodeToDrawable(self: DrawableDecoder, flag: BooleanRef): Drawable =
            ResourceUtils.open(
                self.source,
                self.enableHardware,
            ).use { resource ->
                // Without a direct decoder source, the whole stream is read into memory first
                val decoderSource = ImageSources.toDecoderSource(
                    value = resource,
                    options = self.options,
                    useGif = true,
                ) ?: ImageDecoder.createSource(
                    (resource.source() as ReadableSource).use { source ->
                        Drawing.readAll(source)
                    }
                )
                ImageDecoder.decodeDrawable(
                    decoderSource,
                    HeaderDecodedListener(self, flag, 0),
                )
            }
    }
    suspend fun configureAnimation(drawable: Drawable): Drawable {
        if (drawable is AnimatedImageDrawable) {
            // The REPEAT_COUNT option has to be present and numeric, because a null value fails
            // this cast.
            val repeatCount = (options.extra(Key.REPEAT_COUNT) as Number).toInt()
            // -2 leaves the repeat count encoded in the image untouched
            if (repeatCount != -2) {
                drawable.repeatCount = repeatCount
            }

            val onStart = options.extra(Key.ON_START) as Callback?
            val onEnd = options.extra(Key.ON_END) as Callback?
            if (onStart != null || onEnd != null) {
                // Callbacks are registered on the main dispatcher. The single AnimationCallbacks
                // object receives both callbacks, even when one of them is null.
                withContext(Dispatchers.Main.immediate) {
                    drawable.registerAnimationCallback(
                        AnimationCallbacks(drawable, onStart, onEnd)
                    )
                }
            }
            // Only animated drawables are wrapped with the configured scale. Any other drawable is
            // returned unchanged.
            return ScaledDrawable(drawable, options.scale)
        }
        return drawable
    }
}
