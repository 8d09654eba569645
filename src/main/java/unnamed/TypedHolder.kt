/*
 * Holds one value whose meaning is chosen by a byte code, and offers many unrelated operations,
 * each of which casts that value to the one kind it needs: a state cell, a drawing state, shared
 * preferences, a settings file, a crash controller, an HTTP client, a reflective constructor or a
 * sorted node set. The single-byte constructor builds a default value for each code, and the other
 * constructors store a given object or build one from their arguments. Most methods only work on a
 * holder built with the matching kind of value and otherwise fail with a ClassCastException.
 * Holders are also handed to other objects, for example as the writer of a coded output or as a
 * breadcrumb receiver.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.Internal
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import org.json.JSONException
import org.json.JSONObject

class TypedHolder : EventReceiver, InstanceFactory, ValueProvider, SuccessContinuation<Any?, Any?>, BreadcrumbSource, EventLogger {
    /**
     * Kind code fixed at construction; toString and createInstance branch on it, and the
     * single-byte constructor uses it to pick the default value.
     */
    @JvmField
    val type: Byte

    /**
     * Payload whose runtime class follows from the constructor used; registerBreadcrumbHandler
     * replaces it after construction.
     */
    @JvmField
    var value: Any? = null

    /**
     * Builds a default payload for each listed code; any code not listed gets an empty HashSet.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            2 -> {
                var factory: MessageInfoFactory
                // The descriptor-based factory is looked up reflectively, so if that class is not
                // on the classpath, or the lookup throws for any other reason, the shared
                // defaultFactory is used instead.
                try {
                    factory =
                        Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance")
                            .invoke(null) as MessageInfoFactory
                } catch (ignored: Exception) {
                    factory = defaultFactory
                }
                // The generated-message factory is listed ahead of the looked-up or fallback
                // factory in the composite.
                val factories = arrayOf<MessageInfoFactory>(GeneratedMessageInfoFactory.instance, factory)
                val composite = CompositeMessageInfoFactory()
                composite.factories = factories
                this.value = Internal.checkNotNull(composite, "messageInfoFactory")
            }

            3 -> {
                val runtime = DatastoreProtobufRuntime.instance
                var factory: DatastoreMessageInfoFactory
                // Same reflective lookup as code 2, but against the datastore copy of the protobuf
                // runtime, falling back to fallbackInfoFactory.
                try {
                    val claz =
                        Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    factory = claz.getDeclaredMethod("getInstance").invoke(null) as DatastoreMessageInfoFactory
                } catch (ignored: Exception) {
                    factory = fallbackInfoFactory
                }
                val factories = arrayOf<DatastoreMessageInfoFactory>(DatastoreInfoFactory.generatedInstance, factory)
                val composite = DatastoreCompositeMessageInfoFactory()
                composite.factories = factories
                val charset = DatastoreInternal.charset
                this.value = composite
            }

            5 -> this.value = LazyValue(LazyInitializers.stateInitializer)
            8 -> this.value = AtomicInteger(0)
            9 -> this.value = AtomicReference<Any?>(null)
            21 -> this.value = CoroutineHelpers.stateCellOf(InitialState.INSTANCE)
            // On API level 28 and above a different signature reader subclass is chosen;
            // createEmojiConfig later reads this value as a SignatureReader.
            22 -> this.value = if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(10) else SignatureReader(10)
            24 -> this.value = HandlerUtils.createAsyncHandler(Looper.getMainLooper())
            25 -> this.value = SortedNodeSet(Comparators.depthComparator)
            26 -> this.value = ConcurrentHashMap<Any, Any>(16)
            else -> this.value = HashSet<Any?>()
        }
    }

    /**
     * Wraps an existing object under the given code without building anything.
     */
    constructor(value: Any?, type: Byte) {
        this.type = type
        this.value = value
    }

    constructor(output: CodedOutput) {
        this.type = 13
        DatastoreInternal.checkNotNull(output, "output")
        this.value = output
        // Registers this holder as the output's writer, so that writeMessage can later pass
        // output.writer, which is this holder, to a schema.
        output.writer = this
    }

    constructor(type: Byte, i: Int) {
        this.type = type
    }

    constructor(files: CrashlyticsFiles) {
        this.type = 11
        // Points at the cached settings JSON file inside the given root directory;
        // readCachedSettings reads this file.
        this.value = File(files.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(initial: Boolean) {
        this.type = 7
        this.value = AtomicBoolean(initial)
    }

    // Builds one row of arc segments per interval; mode 3 flips the arc direction each time.
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        this.type = 6
        // One row per interval between consecutive times, so n time stamps give n - 1 rows; each
        // interval uses points[i] as its start and points[i + 1] as its end.
        val count = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Mode 3 toggles lastMode between 1 and 2, so three mode-3 entries in a row
                    // starting from lastMode 1 yield 2, 1, 2; mode 0 sets 3 without touching
                    // lastMode, and unknown codes keep the previous mode.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[i]
            val end = points[i + 1]
            val startTime = times[i]
            val endTime = times[i + 1]
            // Coordinates are read as x,y pairs, so a start array of four values yields two
            // segments built from indices (0,1) and (2,3).
            val segments = arrayOfNulls<ArcSegment>(start.size / 2 + start.size % 2)
            for (j in segments.indices) {
                val k = j * 2
                segments[j] = ArcSegment(startTime, endTime, start[k], start[k + 1], end[k], end[k + 1], mode)
            }
            arcs[i] = segments
        }
        this.value = arcs
    }

    constructor(stream: InputStream) {
        this.type = 29
        // Wraps the stream in a reader whose byte buffer recycleByteBuffer later returns to the
        // shared pool.
        this.value = StreamReader(stream, ReaderDefaults.instance)
    }

    companion object {
        @Volatile
        @JvmField
        var cachedInstance: TypedHolder? = null

        /**
         * Nine coefficients wrapped under code 1, which toString reports as "Bradford".
         */
        @JvmField
        val BRADFORD_MATRIX =
            TypedHolder(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f), 1)

        @JvmField
        val defaultFactory = FallbackMessageInfoFactory()

        @JvmField
        val fallbackInfoFactory = DatastoreInfoFactory(1)

        @JvmStatic
        fun setOriginDefaults(j: TypedHolder, sx: Float, sy: Float, idx: Int) {
            val canvas = j.value as DrawState
            j.drawRect(
                0f, 0f,
                if ((idx and 0b0100) != 0) {
                    Float.fromBits((canvas.packedSize() shr 32).toInt())
                } else {
                    sx
                },
                if ((idx and 0b1000) != 0) {
                    Float.fromBits((canvas.packedSize() and 0xffffffffL).toInt())
                } else {
                    sy
                },
                1
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val params = JSONObject()
            val jsonBundle = JSONObject()
            for (key in bundle.keySet()) {
                @Suppress("DEPRECATION")
                jsonBundle.put(key, bundle.get(key))
            }
            params.put("name", name)
            params.put("parameters", jsonBundle)
            return params.toString()
        }
    }

    // Resettable and initial states are always replaced, a progress state only by a further one,
    // a pinned state is kept, and any other state ends the update.
    fun updateState(newState: StateValue) {
        val cell = value as MutableStateCell
        while (true) {
            val raw = cell.value
            val current = raw as StateValue
            val next: StateValue
            if (current !is ResettableState && !EqualityChecks.areEqual(current, InitialState.INSTANCE)) {
                if (current !is ProgressState) {
                    if (current is PinnedState) {
                        next = current
                    } else {
                        com.inmobi.media.kp.c()
                        return
                    }
                } else if (newState.progress <= current.progress) {
                    next = current
                } else {
                    next = newState
                }
            } else {
                next = newState
            }
            if (cell.compareAndSet(raw, next)) break
        }
    }

    @Throws(OutputException::class)
    fun writeMessage(fieldNumber: Int, message: Any?, writer: MessageSchema) {
        val output = value as CodedOutput
        val sVal = message as MessageBase
        output.writeTag(fieldNumber, 3)
        writer.writeTo(sVal, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Events are dropped silently until a handler has been registered; each one becomes a
     * breadcrumb tagged with the time elapsed since the core's start time.
     */
    override fun onEvent(bundle: Bundle, name: String) {
        val listener = value as BreadcrumbHandler?
        if (listener != null) {
            try {
                // Breadcrumb text is the literal prefix $A$: followed by the JSON from
                // bundleToJson; a serialisation failure is logged and the event is skipped.
                val message = "\$A\$:" + bundleToJson(bundle, name)
                val core = listener.core
                val elapsed = System.currentTimeMillis() - core.startTime
                (core.workers.worker as BackgroundWorker).submit(BreadcrumbTask(core, elapsed, message))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Attachment is checked before the set is touched, so an unattached node never reaches the
     * sorted set.
     */
    fun addNode(bv: TreeNode) {
        if (!bv.isAttached()) {
            StateErrors.raise("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedNodeSet).add(bv)
    }

    /**
     * Stores the handler as this holder's value, which switches onEvent from dropping events to
     * forwarding them; passing null switches it back.
     */
    override fun registerBreadcrumbHandler(c: BreadcrumbHandler?) {
        value = c
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    fun drawRect(f: Float, f1: Float, sx: Float, sy: Float, i: Int) {
        (value as DrawState).transform().clipRect(f, f1, sx, sy, i)
    }

    override fun logEvent(bundle: Bundle?) {
        ((value as AnalyticsConnector) as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Returns null when no system-installed provider answers the emoji font intent or when its
     * package cannot be found; otherwise returns a config that loads the font through that
     * provider.
     */
    fun createEmojiConfig(context: Context): FontRequestConfig? {
        val packageManager = context.packageManager
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

        val signatureReader = value as SignatureReader
        val emojiProviderService = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var emojiProvider: ProviderInfo? = null
        // The first matching provider from a system package wins, so a provider shipped by an
        // ordinary app is never selected even if it is listed earlier.
        for (resolveInfo in packageManager.queryIntentContentProviders(emojiProviderService, 0)) {
            val providerInfo = resolveInfo.providerInfo
                ?: continue
            // Only an emoji provider from the system image is used.
            val applicationInfo = providerInfo.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                emojiProvider = providerInfo
                break
            }
        }
        var query: FontRequest? = null
        if (emojiProvider != null) {
            try {
                val providerAuthority = emojiProvider.authority
                val providerPackage = emojiProvider.packageName
                // Each signature of the provider package is added as raw bytes and the list is
                // wrapped as a single set in the FontRequest.
                val signatures = signatureReader.getSignatures(packageManager, providerPackage)
                val signatureList: MutableList<ByteArray> = ArrayList()
                for (signature in signatures) {
                    signatureList.add(signature.toByteArray())
                }
                query = FontRequest(
                    providerAuthority, providerPackage, "emojicompat-emoji-font", listOf(signatureList), null, null
                )
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            }
        }
        return if (query != null) FontRequestConfig(FontLoader(context, query)) else null
    }

    override fun get(): Any {
        return DrawState(
            (value as ContextHolder).context as Context,
            ComponentFactory(6), ComponentFactory(2), 11
        )
    }

    fun flush() {
        (value as FlushTarget).javaClass
    }

    /**
     * Code 15 allocates an instance of the stored Class without running any constructor; every
     * other code treats the value as a no-argument Constructor and invokes it.
     */
    override fun createInstance(): Any? {
        return when (type) {
            15.toByte() -> try {
                UnsafeAllocation.allocator.newInstance(value as Class<*>)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + value + ". " + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
            else -> {
                // Each reflective failure is passed, with the constructor description, to an error
                // helper; the result is whatever instance was created, or null if none was.
                val constructor = value as Constructor<*>
                var instance: Any? = null
                try {
                    instance = constructor.newInstance(*arrayOfNulls<Any>(0))
                } catch (e: InstantiationException) {
                    ConstructorErrors.raise(
                        "Failed to invoke constructor '", ReflectionHelper.describe(constructor), "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    JsonErrors.raise(
                        "Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val accessor = ReflectionHelper.accessor
                    JsonErrors.raise(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
                instance
            }
        }
    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is discarded here.
     */
    fun removeKey(key: String) {
        (this.value as SharedPreferences).edit().remove(key).commit()
    }

    // Streams the response body into the partial file, then moves it onto the target file.
    suspend fun saveResponse(call: RealCall, partialFile: File, targetFile: File): DownloadResult {
        (CallSupport.await(call) as Closeable).use { closeable ->
            val response = closeable as Response
            // Any value other than 200 ends the download with a status result before the body is
            // read, and the use block still closes the response.
            val code = response.e
            if (code != 200) {
                return HttpStatusResult(code, 6)
            }
            val body = response.h
            val contentLength = body.contentLength()
            val sink = BufferedFileSink(StreamSink(FileOutputStream(partialFile, false), SinkTimeout()))
            val written = sink.use {
                val source = body.source()
                val buffer = DataBuffer()
                var total = 0L
                while (true) {
                    // Cancellation is checked before every read, so a cancelled coroutine stops
                    // within one chunk of up to 65536 bytes.
                    CoroutineHelpers.ensureActive(coroutineContext)
                    val read = source.read(buffer, 65536L)
                    if (read == -1L) {
                        break
                    }
                    total += read
                    sink.write(buffer, read)
                }
                total
            }
            // An empty body always fails, and a known positive length must match exactly: with
            // contentLength 1000 and 800 bytes written the download is reported as truncated. A
            // length of zero or below skips the exact-match check.
            if (written == 0L || contentLength > 0L && written != contentLength) {
                return FailedResult(IOException("Truncated download"))
            }
            // The old target is deleted first so the rename can take its place; if either step
            // fails, the partial file is left for the caller to clean up.
            if (targetFile.exists() && !targetFile.delete()) {
                return FailedResult(IOException("Cannot replace file"))
            }
            if (!partialFile.renameTo(targetFile)) {
                return FailedResult(IOException("Cannot publish file"))
            }
            return DownloadedResult(targetFile)
        }
    }

    // The partial file is removed unless the download block marked it as published.
    suspend fun download(request: Request, file: File): DownloadResult {
        // The partial file sits next to the target with a .partial suffix, and its parent
        // directories are created up front so the file stream can be opened.
        val partialFile = File(StringUtils.concat(file.path, ".partial"))
        val parentFile = partialFile.parentFile
        if (parentFile != null) {
            parentFile.mkdirs()
        }
        val published = BooleanBox()
        val call = (value as OkHttpClient).a(request)
        try {
            return CallSupport.runInterruptibly(
                CallBlock(DownloadBlock(this, call, partialFile, file, published, null), call, null, 2)
            ) as DownloadResult
        } finally {
            // Runs on success, failure and cancellation alike, so a partial file is deleted unless
            // the published flag has been set.
            if (!published.flag) {
                partialFile.delete()
            }
        }
    }

    fun currentState(): StateValue {
        return (value as MutableStateCell).value as StateValue
    }

    fun emojiLoadedState(): ObservableValue {
        val loader = EmojiLoader.get()
        // When loadState() returns 1 a fixed true value is returned; otherwise a false observable
        // is created and handed to a listener registered on the loader.
        if (loader.loadState() == 1) {
            return FixedBooleanState(true)
        }
        val state = androidx.compose.runtime.e.e(false)
        loader.registerCallback(EmojiLoadListener(state, this))
        return state
    }

    fun getSharedValue(key: ValueKey): SharedValue {
        return (value as LazyValue).value as SharedValue
    }

    fun getLong2(key: String, defValue: Long): Long {
        return (value as SharedPreferences).getLong(key, defValue)
    }

    /**
     * Shrinks the stored size by the insets and shifts the origin; for a 100 by 50 size with minX
     * 10, minY 5, maxX 20, maxY 15 the new size is 70 by 30 and the transform moves by (10, 5).
     */
    fun setSize(minX: Float, minY: Float, maxX: Float, maxY: Float) {
        val classData = value as DrawState

        val translate = classData.transform()

        // Packed sizes keep the width bits in the upper 32 bits and the height bits in the lower
        // 32 bits, and the new value is packed the same way.
        val width = Float.fromBits((classData.packedSize() shr 32).toInt()) - (maxX + minX)
        val height = Float.fromBits((classData.packedSize() and 0xffffffffL).toInt()) - (maxY + minY)
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // Negative results and NaN both fail the >= 0 test and raise an argument error.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0f) ||
            !(Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0f)
        ) {
            ArgumentErrors.raise("Width and height must be greater than or equal to zero")
        }
        classData.setPackedSize(newSize)
        translate.translate(minX, minY)
    }

    fun handleUncaughtException(settings: SettingsProvider, t: Thread, e: Throwable) {
        val controller = value as CrashlyticsController
        // Locking on the controller makes concurrent uncaught exceptions from several threads go
        // through this path one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${t.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkThread()
            val timestamp = System.currentTimeMillis()
            val future = (controller.workers.worker as BackgroundWorker)
                .submit(CrashHandlingTask(controller, timestamp, e, t, settings))

            try {
                // The calling thread blocks until the submitted crash task finishes; a timeout or
                // any other failure is only logged, so this method always returns normally.
                TaskUtils.awaitResult(future)
            } catch (ignored: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (ex: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex)
            }
        }
    }

    /**
     * Returns the result of the synchronous commit.
     */
    fun putLong2(value: Long, key: String): Boolean {
        return (this.value as SharedPreferences).edit().putLong(key, value).commit()
    }

    /**
     * Returns null when the file is missing or when reading or JSON parsing fails, and the stream
     * is closed in every case.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        var fis: FileInputStream? = null
        try {
            val settingsFile = value as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(settingsFile)
            return JSONObject(IoUtils.readFully(fis))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeQuietly(fis, "Error while closing settings cache file.")
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val appSettings = result as AppSettings?
        val ref = value as ControllerRef
        // Without settings no cached reports are sent, but the task still completes with null so
        // the chain carries on.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = ref.controller as CrashlyticsController
        val filter = CrashlyticsController.reportFilter
        controller.prepareReports()
        // Reports are prepared and then sent on the controller's background worker, after which
        // reportsHandled is completed with null.
        controller.reportManager.sendReports(null, controller.workers.worker as BackgroundWorker)
        controller.reportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Code 1 is labelled and code 25 shows the node set; every other holder uses the default
     * object text.
     */
    override fun toString(): String {
        return when (type) {
            1.toByte() -> "Bradford"
            25.toByte() -> (value as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    fun recycleByteBuffer() {
        val buffer = (value as StreamReader).buffer.array()
        val pool = ByteArrayPool.INSTANCE
        // The array is added to the shared pool only while its size plus the pool size stays under
        // PoolLimits.MAX_SIZE; otherwise it is left for garbage collection.
        synchronized(pool) {
            val size = pool.size
            if (buffer.size + size < PoolLimits.MAX_SIZE) {
                pool.size = size + buffer.size / 2
                pool.arrays.addLast(buffer)
            }
        }
    }

    fun removeNode(bv: TreeNode): Boolean {
        if (!bv.isAttached()) {
            StateErrors.raise("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedNodeSet).remove(bv)
    }

    /**
     * idx packs the pivot with x in the upper 32 bits and y in the lower 32 bits; the transform
     * moves to the pivot, rotates by abs, and moves back, so the pivot point itself stays fixed.
     */
    fun applyPivotScale(abs: Float, idx: Long) {
        val translate = (value as DrawState).transform()
        translate.translate(
            Float.fromBits((idx shr 32).toInt()),
            Float.fromBits((idx and 0xffffffffL).toInt())
        )
        translate.rotate(abs)
        translate.translate(
            -Float.fromBits((idx shr 32).toInt()),
            -Float.fromBits((idx and 0xffffffffL).toInt())
        )
    }

    /**
     * Same pivot packing as applyPivotScale, but scales by x and y around the pivot, so a pivot at
     * (50, 50) scaled by 2 keeps (50, 50) in place.
     */
    fun applyPivotTranslate(x: Float, y: Float, idx: Long) {
        val translate = (value as DrawState).transform()
        translate.translate(
            Float.fromBits((idx shr 32).toInt()),
            Float.fromBits((idx and 0xffffffffL).toInt())
        )
        translate.scale(x, y)
        translate.translate(
            -Float.fromBits((idx shr 32).toInt()),
            -Float.fromBits((idx and 0xffffffffL).toInt())
        )
    }

    /**
     * Shifts the drawing transform directly, with no pivot.
     */
    fun translate(x: Float, y: Float) {
        (value as DrawState).transform().translate(x, y)
    }
}
