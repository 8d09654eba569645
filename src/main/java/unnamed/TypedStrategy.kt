/*
 * Bundles many small strategies behind one class whose tag byte selects behavior in toString,
 * getDisplayBounds and newCollection, while the other overrides ignore it. Instance methods
 * compute window bounds and UI-context scale, end-aligned positions, byte ranges, text boundaries
 * and metadata decoders, and wait on a state source with timeouts. The companion holds shared
 * tagged instances and static helpers: gesture transform math on packed float pairs, angle
 * wrapping, intent launching with logged failure, bundle serialization and a bitrate table.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.media3.common.Format
import belrovo.photoenhancer.R
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.ConcurrentSkipListMap

open class TypedStrategy(@JvmField val tag: Byte) : WindowBoundsProvider, AxisStrategy, AlignmentStrategy, ScrollPolicy, PositionStrategy, CopyStrategy, BoundsStrategy, SizeStrategy, ArrangementStrategy, DecoderStrategy, SelectionStrategy {

    /**
     * Copies from offset up to offset+length exclusive. If that end passes the array, the result
     * is padded with zero bytes: offset 2 and length 5 on 4 bytes gives 2 real bytes, then 3
     * zeros. A negative length or an offset beyond the array throws.
     */
    override fun copyRange(offset: Int, source: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(source, offset, length + offset)
    }

    override fun identity(value: Long): Long {
        return value
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    }

    override fun toString(): String = when (tag) {
        19.toByte() -> "AbsoluteArrangement#Right"
        else -> super.toString()
    }

    /**
     * Tag 2 derives bounds from the default display; every other tag reads the window
     * configuration by reflection.
     */
    override fun getDisplayBounds(activity: Activity): Rect {
        when (tag) {
            2.toByte() -> {
                val bounds = Rect()
                val display = activity.windowManager.getDefaultDisplay()
                display.getRectSize(bounds)
                if (!activity.isInMultiWindowMode()) {
                    // Add the navigation bar back when it is the only gap to the real display size
                    val realSize = Point()
                    display.getRealSize(realSize)
                    val resources = activity.resources
                    var resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                    val height: Int = bounds.bottom + navHeight
                    // Bottom is extended only when adding the bar height exactly reaches the real
                    // height, e.g. bottom 2280 plus 120 equals real 2400; otherwise the same test
                    // is tried on the right edge.
                    if (height == realSize.y) {
                        bounds.bottom = height
                    } else {
                        val width: Int = bounds.right + navHeight
                        if (width == realSize.x) {
                            bounds.right = width
                        }
                    }
                }
                return bounds
            }
            else -> {
                val config = activity.resources.configuration
                try {
                    // Hidden Configuration.windowConfiguration holds the current window bounds
                    val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigField.isAccessible = true
                    val windowConfig = windowConfigField[config]
                    val getBoundsMethod = windowConfig.javaClass.getDeclaredMethod("getBounds")
                    val bounds = getBoundsMethod.invoke(windowConfig) as Rect
                    // Returns a copy so callers can change it without touching the configuration's
                    // own Rect.
                    return Rect(bounds)
                } catch (e: Exception) {
                    // Only the four reflection failures fall back to the legacy provider; any
                    // other exception propagates.
                    if (e is NoSuchFieldException || e is NoSuchMethodException
                        || e is IllegalAccessException || e is InvocationTargetException
                    ) {
                        Log.w(WindowBoundsProvider.TAG, e)
                        return PaddingFallback.LEGACY.getDisplayBounds(activity)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Packs items against the end: the first starts at totalSize minus the sum of sizes, and each
     * next one follows the previous. For totalSize 100 and sizes [20, 30] the positions are [50,
     * 70]. density and layoutDir are not used. outPosition must hold at least sizes.size entries,
     * and sizes summing past totalSize give negative positions.
     */
    override fun alignPosition(density: ScreenDensity, totalSize: Int, sizes: IntArray, layoutDir: TextDirection, outPosition: IntArray) {
        var sum = 0
        for (size in sizes) sum += size
        var current = totalSize - sum
        var j = 0
        for (size in sizes) {
            outPosition[j] = current
            current += size
            j++
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity or InputMethodService is found. Reaching a
     * non-wrapper resets the candidate to the original context, while a null base context keeps
     * the last wrapper.
     */
    override fun resolveUiContext(context: Context, options: DensityProvider): ContextScale? {
        var current = context
        while (true) {
            if (current !is ContextWrapper) {
                current = context
                break
            }
            if (current is Activity || current is InputMethodService) {
                break
            }
            val baseContext = current.baseContext ?: break
            current = baseContext
        }
        if (current is Activity) {
            return resolveActivityContext(current, options)
        }
        // Any other context must be an InputMethodService or Application, else illegalArgument
        // runs and null is returned; accepted ones get the full real size of the default display,
        // looked up through the original context.
        if (current !is InputMethodService && current !is Application) {
            Failures.illegalArgument("Must provide a UiContext or Application Context")
            return null
        }
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        val point = Point()
        display.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        return ContextScale(options.density(context), rect)
    }

    override fun resolveActivityContext(activity: Activity, options: DensityProvider): ContextScale {
        // Uses the shared provider instance, not this object's tag, to compute bounds.
        val bounds = WindowBounds(WindowBoundsProvider.getInstance().getDisplayBounds(activity))
        val density = options.density(activity)
        return ContextScale(bounds, density)
    }

    /**
     * Tag 24 gives an insertion-ordered set, 25 a concurrent sorted map and any other tag a
     * TreeMap, whose keys must be mutually comparable or insertion throws ClassCastException.
     */
    override fun newCollection(): Any = when (tag) {
        24.toByte() -> LinkedHashSet<Any>()
        25.toByte() -> ConcurrentSkipListMap<Any, Any>()
        else -> TreeMap<Any, Any>()
    }

    override fun getBoundary(info: SelectableInfo, offset: Int): Long {
        // Expects the layout result to be a TextLayout; packs the break before and the break after
        // offset into one Long.
        val text = (info.layoutResult as TextLayout).input.text.text
        return TextRangeUtil.pack(TextBreaks.breakBefore(text, offset), TextBreaks.breakAfter(text, offset))
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    fun createDecoder(format: Format): MetadataDecoder? {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            // Each supported MIME type maps to one decoder; a null or unmatched type falls through
            // to illegalArgument and null.
            when (mimeType) {
                "application/vnd.dvb.ait" -> return AitMetadataDecoder()
                "application/x-icy" -> return IcyMetadataDecoder()
                "application/id3" -> return Id3MetadataDecoder(null)
                "application/x-emsg" -> return EmsgMetadataDecoder()
                "application/x-scte35" -> return Scte35MetadataDecoder()
            }
        }
        Failures.illegalArgument("Attempted to create decoder for unsupported MIME type: $mimeType")
        return null
    }

    fun isMetadataMime(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        // Lists the same five MIME types createDecoder accepts, so true means createDecoder has a
        // match; a null type gives false.
        return "application/id3" == mimeType
                || "application/x-emsg" == mimeType
                || "application/x-scte35" == mimeType
                || "application/x-icy" == mimeType
                || "application/vnd.dvb.ait" == mimeType
    }

    suspend fun awaitWithTimeout(source: StateSource, timeoutMs: Long, checkIntervalMs: Long): Any? {
        val readySource = source as StateSourceImpl
        // Waits up to timeoutMs for readiness, then reads the current value; a non-empty result is
        // returned at once.
        readySource.awaitReady(timeoutMs)
        val value = (readySource.holder.flow as ObservableValue).value as LoadResult
        if (value !is EmptyResult) {
            return value
        }
        // Otherwise waits up to checkIntervalMs more; a timeout yields null, which becomes
        // EmptyResult, so the return is never null.
        val result = Timeouts.withTimeoutOrNull(checkIntervalMs, AwaitStateBlock(source, null, 0)) as LoadResult?
        return result ?: EmptyResult
    }

    companion object {
        /**
         * Of these TypedStrategy instances, only END's tag 2 matches a branch, the display-size
         * path of getDisplayBounds. The rest take the default branches, and FLEX_START and
         * FLEX_END share tag 8, so they behave alike.
         */
        @JvmField val START = TypedStrategy(1)
        @JvmField val END = TypedStrategy(2)
        @JvmField val CENTER = TypedStrategy(3)
        @JvmField val SPACE_EVENLY = PositionStrategyImpl(25)
        @JvmField val SPACE_BETWEEN = TypedStrategy(5)
        @JvmField val UNSET_BOUNDS = RectBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val FLEX_START = TypedStrategy(8)
        @JvmField val FLEX_END = TypedStrategy(8)
        @JvmField val MAX_INTRINSIC = TypedStrategy(10)
        @JvmField val MIN_INTRINSIC = TypedStrategy(11)
        @JvmField val ABSOLUTE_CENTER = TypedStrategy(12)
        @JvmField val DEFAULT_SCROLLER = ScrollerFactory(13)
        @JvmField val SORTED_SCROLLER = ScrollerFactory(14)
        @JvmField val CONCURRENT_SCROLLER = ScrollerFactory(15)
        @JvmField val LINKED_SCROLLER = ScrollerFactory(16)
        @JvmField val FIXED_SCROLLER = ScrollerFactory(21)
        @JvmField val ADAPTIVE_SCROLLER = ScrollerFactory(22)
        @JvmField val ABSOLUTE_RIGHT = TypedStrategy(15)

        @JvmStatic
        fun advance(state: Transform, matrix: GestureMatrix, pan: Long, zoom: Float, rotation: Float): Transform {
            // pan packs two floats, X in the high 32 bits and Y in the low 32; it is transformed
            // by the linear part (a, b, c, d) before being added to the position.
            val linear = matrix.linear()
            val panX = Float.fromBits((pan shr 32).toInt())
            val panY = Float.fromBits((pan and 0xffffffffL).toInt())
            val dx = panY * linear.c + panX * linear.a
            val dy = panY * linear.d + panX * linear.b

            val flip = if (matrix.isFlipped()) -1.0f else 1.0f

            val newX = dx + state.x
            val newY = dy + state.y

            // Velocity is scaled by zoom and clamped to [0.05, 40]; e.g. 30 × 2 = 60 becomes 40.
            val newVelocity = (state.velocity * zoom).coerceIn(0.05f, 40.0f)

            // Rotation is negated for a flipped matrix, added to the current angle and wrapped.
            return state.copy(x = newX, y = newY, angle = normalizeAngle(flip * rotation + state.angle), velocity = newVelocity)
        }

        @JvmStatic
        fun shareText(context: Context, text: String, subject: String?): Boolean {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                if (subject != null) putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            val chooser = Intent.createChooser(send, null as String?)
            return startExternal(context, chooser, R.string.error)
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            startExternal(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), R.string.error_open_link)
        }

        @JvmStatic
        fun openInMarket(context: Context, packageName: String): Boolean {
            // The store-app URI is tried first without a toast; only if it fails is the web page
            // tried, with the link error toast on failure.
            return startExternal(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), null)
                || startExternal(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")), R.string.error_open_link)
        }

        @JvmStatic
        fun startExternal(context: Context, intent: Intent, fallbackRes: Int?): Boolean {
            return try {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // the flag is added to the caller's intent object itself.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Log.w("ExternalActions", "No activity for ${intent.action}", e)
                if (fallbackRes != null) {
                    try {
                        Toast.makeText(context, fallbackRes, Toast.LENGTH_LONG).show()
                    } catch (toastErr: RuntimeException) {
                        Log.w("ExternalActions", "Toast failed", toastErr)
                    }
                }
                false
            } catch (e: RuntimeException) {
                Log.w("ExternalActions", "startActivity failed for ${intent.action}", e)
                if (fallbackRes != null) {
                    try {
                        Toast.makeText(context, fallbackRes, Toast.LENGTH_LONG).show()
                    } catch (toastErr: RuntimeException) {
                        Log.w("ExternalActions", "Toast failed", toastErr)
                    }
                }
                false
            }
        }

        @JvmStatic
        fun toBundleBytes(items: BundleableList, duration: Long): ByteArray {
            // Each item is mapped to a Bundle; the list goes under key c and the duration under d.
            val toBundle = BundleMapper(2)
            val array = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                array.add(toBundle.apply(iterator.next()) as Bundle)
            }

            val bundle = Bundle().apply {
                putParcelableArrayList("c", array)
                putLong("d", duration)
            }
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // Bytes are taken before recycle, after which the parcel must not be used again.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun snapToStop(matrix: GestureMatrix, state: Transform, targetAngle: Float): Transform {
            // remaining is how far the local rotation at the state's offset lies from targetAngle;
            // flip reverses it for a flipped matrix before it is added to the angle and wrapped.
            val remaining = targetAngle - matrix.localAt(state.offset()).rotation()
            val flip = if (matrix.isFlipped()) -1f else 1f
            return state.copy(angle = normalizeAngle(flip * remaining + state.angle))
        }

        @JvmStatic
        fun bitrateFor(codecType: Int): Int {
            // Lookup only: types 6 and 18 share a value, and bitrateFor(7) is 192000; an unlisted
            // type calls Checks.fail and, if that returns, yields 0.
            return when (codecType) {
                5 -> 80000
                6, 18 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                20 -> 63750
                else -> {
                    Checks.fail()
                    0
                }
            }
        }

        @JvmStatic
        fun createState(matrix: GestureMatrix, point: Long): Transform {
            val mapped = matrix.linear().map(point)
            val scale = matrix.scale()
            val rawAngle = if (matrix.isFlipped()) matrix.rotation() else -matrix.rotation()
            // Position is unpacked like pan in advance. Velocity is the reciprocal of scale, so
            // scale 2 gives 0.5 and scale 0 gives Infinity.
            return Transform(
                Float.fromBits((mapped shr 32).toInt()),
                Float.fromBits((mapped and 0xffffffffL).toInt()),
                normalizeAngle(rawAngle),
                1.0f / (scale * 1.0f),
                matrix.isFlipped()
            )
        }

        @JvmStatic
        suspend fun runWithTimeout(source: StateSource): Any? {
            // Both the readiness wait and the extra check interval are 2000 ms.
            return START.awaitWithTimeout(source, 2000L, 2000L)
        }

        /** Wraps an angle in radians into the range around zero. */
        @JvmStatic
        fun normalizeAngle(angle: Float): Float {
            // Kotlin % keeps the dividend's sign, so this step lands in (-2π, 2π), and the two
            // checks then move it into [-π, π]. For 4.0 the result is 4.0 - 6.283 = -2.283; for
            // -4.0 it is 2.283.
            var normalized = angle % (2.0f * Math.PI.toFloat())
            if (normalized > Math.PI) normalized -= 2.0f * Math.PI.toFloat()
            return if (normalized < -Math.PI) normalized + 2.0f * Math.PI.toFloat() else normalized
        }
    }
}
