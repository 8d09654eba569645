/*
 * Bundles an abstract metadata decoder with a companion of static helpers serving unrelated parts
 * of the app: Opus media-format setup, gzip file writing, Compose text and popup helpers, JSON
 * serialization checks, price and badge labels, drawing-editor hit testing and item creation, and
 * analytics logging. Subclasses implement process. decode validates a buffer and hands its backing
 * array to parseEventMessage, which a subclass may override. The companion helpers share no state
 * except the nullable sharedInstance field, and each takes what it needs as parameters. Composable
 * helpers need a Composer from an active composition, and suspend helpers need a coroutine.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.media.MediaFormat
import android.text.style.TtsSpan
import android.view.View
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import belrovo.photoenhancer.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream

/**
 * Subclasses supply process; decode and parseEventMessage are open, so a subclass can replace the
 * event-message parsing.
 */
abstract class AppUtils {

    /**
     * Abstract; each subclass defines how the input is handled and what, if anything, is returned
     * alongside the callback.
     */
    abstract fun process(input: ProcessInput, callback: ProcessCallback): Any?

    open fun decode(buffer: MetadataInputBuffer): Metadata? {
        // The non-null assertion makes a buffer with no data throw NullPointerException before any
        // other check.
        val data = buffer.data!!
        // parseEventMessage reads the backing array from index 0 up to limit. The buffer must
        // therefore start at position 0, be array-backed and have a zero array offset, or
        // checkArgument fails.
        AppHelpers.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // A buffer carrying the flag Int.MIN_VALUE yields no metadata and is never parsed.
        if (buffer.hasFlag(Int.MIN_VALUE)) {
            return null
        }
        return parseEventMessage(buffer, data)
    }

    open fun parseEventMessage(vj: MetadataInputBuffer, buffer: ByteBuffer): Metadata {
        // The reader is bounded by limit, so bytes past the limit are never read.
        val reader = ByteReader(buffer.array(), buffer.limit())
        // Field order is fixed: scheme URI and value as null-terminated strings, then duration and
        // id as longs, then the remaining bytes. A missing terminator makes the non-null assertion
        // throw.
        val schemeIdUri = reader.readNullTerminatedString()!!
        val value = reader.readNullTerminatedString()!!
        val durationMs = reader.readLong()
        val id = reader.readLong()
        // Everything from the reader's position to its limit becomes the payload; it is empty when
        // the second long ends exactly at the limit.
        val messageData =
            Arrays.copyOfRange(reader.data, reader.position, reader.limit)
        return Metadata(
            EventMessage(
                schemeIdUri,
                value,
                durationMs,
                id,
                messageData
            )
        )
    }

    companion object {
        /**
         * Nullable and mutable, and exposed to Java as a plain field through JvmField; no helper
         * here reads or writes it.
         */
        @JvmField
        public var sharedInstance: SharedComponent? = null

        /**
         * Uses the bidi run direction unless the character at [offset] is alone on its line,
         * in which case the paragraph direction is used.
         */
        @JvmStatic
        public fun selectBoundaryOffset(layout: TextLayoutResult, offset: Int): ResolvedTextDirection {
            // Empty text skips the line checks and falls through to the paragraph direction.
            val input = layout.layoutInput
            val paragraph = layout.multiParagraph
            if (input.text.text.length != 0) {
                val line = paragraph.getLineForOffset(offset)
                if (offset != 0 && line == paragraph.getLineForOffset(offset - 1) ||
                    offset != input.text.text.length && line == paragraph.getLineForOffset(offset + 1)
                ) {
                    return layout.getBidiRunDirection(offset)
                }
            }
            return layout.getParagraphDirection(offset)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun writeGzipFile(file: File, `in`: InputStream) {
            // Data is copied in 8 KiB chunks.
            val buffer = ByteArray(8192)
            var gzipStream: GZIPOutputStream? = null
            try {
                // Opening the FileOutputStream creates the target file or truncates an existing
                // one.
                gzipStream = GZIPOutputStream(FileOutputStream(file))
                while (true) {
                    val read = `in`.read(buffer)
                    // A read of -1 at end of stream ends the copy, and a zero-length read also
                    // stops it.
                    if (read <= 0) {
                        break
                    }
                    gzipStream.write(buffer, 0, read)
                }
                // finish writes the gzip trailer before the stream is closed. The caller's input
                // stream is left open here.
                gzipStream.finish()
            } finally {
                // This runs on success and on failure, so the file stream is released either way.
                CommonUtils.closeQuietly(gzipStream)
            }
        }

        @JvmStatic
        public fun writeAllFiles(file: File, list: ArrayList<FileEntry>) {
            // Each entry becomes its own gzip file inside the directory given by file, named after
            // the entry.
            for (entry in list) {
                var inputStream: InputStream? = null
                try {
                    inputStream = entry.openStream()
                    // Entries whose stream is null are skipped, and no file is created for them.
                    if (inputStream != null) {
                        val fileName: String
                        when (entry.kind) {
                            0 -> fileName = entry.fileName
                            else -> fileName = entry.fileName
                        }
                        // An IOException from opening or writing one entry is swallowed. The loop
                        // continues with the next entry, and a partly written file may remain.
                        writeGzipFile(File(file, fileName), inputStream)
                    }
                } catch (e: IOException) {
                } finally {
                    // Each entry's stream is closed before the loop moves on, even when writing
                    // failed.
                    CommonUtils.closeQuietly(inputStream)
                }
            }
        }

        /**
         * Shows [content] in a popup layout attached to the current view.
         */
        @JvmStatic
        public fun showEmbeddedView(
            callback: Callback2,
            zIndex: Long,
            noops: InheritModifierElement,
            modifier: CachedLoader,
            content: ComposableLambda2,
            composer: Composer,
            i: Int
        ) {
            // The restart group lets this body recompose on its own. The group must be closed by
            // endRestartGroup on every path.
            composer.startRestartGroup(766784632)
            var dirty: Int
            // Each parameter owns a three-bit slot in i and dirty: callback bits 0-2, zIndex 3-5,
            // noops 6-8, modifier 9-11, content 12-14. A zero slot in i means the state is
            // unknown. The composer is then asked, and the slot gets the changed value (4 shifted)
            // or the same value (2 shifted).
            if ((i and 6) == 0) {
                dirty = (if (composer.changedInstance(callback)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(zIndex)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(noops)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                // Bit 0x1000 in i switches the modifier comparison from equality to instance
                // identity.
                val changedModifier = if ((i and 0x1000) == 0) {
                    composer.changed(modifier)
                } else {
                    composer.changedInstance(modifier)
                }
                dirty = dirty or (if (changedModifier) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // The mask keeps bit 0 and the same-bit of each of the five slots. It equals 9362 only
            // when every slot reports unchanged and bit 0 is clear, and only then may the body be
            // skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Reading these locals subscribes the group to them, so a new view, density or
                // layout direction recomposes it.
                val view = composer.consume(AndroidLocals.LocalView) as View
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                val layoutdirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                val remembercompositioncontext = CompositionHelpers.rememberCompositionContext(composer)
                // The latest content lambda is held in updated state, so the popup's child
                // composition renders new content without being rebuilt.
                val rememberupdatedstate = androidx.compose.runtime.e.f(content, composer)
                val inputs = arrayOfNulls<Any>(0)
                val empty = ComposerDefaults.EMPTY
                // Remembered slots are read in call order. The sequence of rememberedValue and
                // updateRememberedValue pairs below must stay the same on every composition, or
                // values land in the wrong slots.
                var idFactory = composer.rememberedValue()
                if (idFactory === empty) {
                    idFactory = SimpleFactory(13.toByte())
                    composer.updateRememberedValue(idFactory)
                }
                // The id comes from a saveable remember with no inputs. The factory runs only when
                // no saved id exists, and later compositions get the same UUID back.
                val popupId = SaveableHelpers.rememberSaveable(inputs, idFactory as Callback2, composer, 48) as UUID
                var scope = composer.rememberedValue()
                if (scope === empty) {
                    // The coroutine scope is created once and then reused by every PopupLayout
                    // built in this group.
                    scope = EffectHelpers.createCoroutineScope(composer)
                    composer.updateRememberedValue(scope)
                }
                val coroutineScope = scope as CoroutineScopeRef
                // A new view or density forces a fresh PopupLayout, because both are passed into
                // its constructor.
                val invalid = composer.changed(view) or composer.changed(density)
                var popup = composer.rememberedValue()
                // The popup's ComposeView is tied to this composition's context before its
                // composition is created, so locals and invalidations flow from the caller. Its
                // content reads the updated-state wrapper.
                if (invalid || popup === empty) {
                    val layout = PopupLayout(
                        callback, noops, zIndex, view, layoutdirection, density, popupId, modifier, coroutineScope
                    )
                    popup = layout
                    val wrapper = ContentWrapper(rememberupdatedstate, 1.toByte())
                    val composable = ComposableLambda2(-1051373467, wrapper, true)
                    val composeView = layout.composeView
                    composeView.setParentCompositionContext(remembercompositioncontext)
                    (composeView.contentState as MutableStateImpl).value = composable
                    composeView.shouldCreateCompositionOnAttach = true
                    composeView.createComposition()
                    composer.updateRememberedValue(popup)
                }
                val popupLayout = popup as PopupLayout
                // The dispose action is rebuilt whenever the popup instance changes, so the effect
                // always disposes the popup it belongs to.
                val layoutChanged = composer.changedInstance(popupLayout)
                var disposeAction = composer.rememberedValue()
                if (layoutChanged || disposeAction === empty) {
                    disposeAction = DisposeAction(popupLayout, 11.toByte())
                    composer.updateRememberedValue(disposeAction)
                }
                EffectHelpers.disposableEffect(popupLayout, disposeAction as Callback1, composer)
                // The updater is rebuilt when the popup instance changes, when the callback, noops
                // or zIndex slot holds its changed value (4, 256, 32), or when the layout
                // direction ordinal differs from the last composition.
                val needsUpdate = composer.changedInstance(popupLayout) or ((dirty and 0xe) == 4) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or
                    composer.changedInt(layoutdirection.ordinal)
                var updater = composer.rememberedValue()
                if (needsUpdate || updater === empty) {
                    updater = PopupUpdater(popupLayout, callback, noops, zIndex, layoutdirection)
                    composer.updateRememberedValue(updater)
                }
                // As a side effect, the updater pushes the current parameters into the popup after
                // each successful composition.
                EffectHelpers.sideEffect(updater as Callback2, composer)
            } else {
                // Nothing changed, so the previous output is kept.
                composer.skipToGroupEnd()
            }
            val bu = composer.endRestartGroup()
            if (bu != null) {
                // The restarter captures the same arguments, so the composer can rerun only this
                // function when its scope is invalidated. When the scope is null there is nothing
                // to restart.
                bu.updateScope = PopupRestarter(callback, zIndex, noops, modifier, content, i)
            }
        }

        /**
         * Returns true when the relative luminance of [color] is at most 0.5.
         */
        @JvmStatic
        public fun isDarkColor(color: Long): Boolean {
            // Transparent returns false without the color space being checked.
            if (!PackedValues.areEqual(color, Colors.Transparent)) {
                val colorSpace = Colors.colorSpaceOf(color)
                // 12884901888L is the packed RGB color model
                if (!ColorModels.areEqual(colorSpace.model, 12884901888L)) {
                    Preconditions.throwIllegalArgument(
                        "The specified color must be encoded in an RGB color space. The supplied color space is "
                            .plus(ColorModels.describe(colorSpace.model))
                    )
                }
                // The transfer function turns each encoded channel into linear light before
                // weighting. An sRGB grey with all channels at 0.5 linearizes to about 0.214, so
                // its luminance is about 0.214 and it counts as dark. White gives 1.0 and does
                // not.
                val transfer = (colorSpace as RgbColorSpace).eotf
                val red = transfer.evaluate(Colors.red(color).toDouble())
                val green = transfer.evaluate(Colors.green(color).toDouble())
                // The weights 0.2126, 0.7152 and 0.0722 are the standard relative-luminance
                // coefficients for red, green and blue, and they sum to 1.
                var luminance = (transfer.evaluate(Colors.blue(color).toDouble()) * 0.0722 +
                        (green * 0.7152 + red * 0.2126)).toFloat()
                // The value is clamped into 0..1 before comparison, so extended-range channels
                // cannot push it outside.
                if (luminance < 0.0f) {
                    luminance = 0.0f
                }
                if ((if (luminance > 1.0f) 1.0f else luminance) <= 0.5f) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        public fun throwMissingSavedState(key: String) {
            // Always throws, naming the key in the message; callers reach it when a saved-state
            // lookup had no value of the expected type.
            throw IllegalArgumentException(
                MiscUtils.concat(
                    "No valid saved state was found for the key '", key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
        }

        /**
         * Linearly interpolates color, offset and blur radius between two shadows by fraction [t].
         */
        @JvmStatic
        public fun lerpColor(
            a: Shadow,
            toColor: Shadow,
            t: Float
        ): Shadow {
            // Color interpolation is delegated. t is passed unclamped to every lerp, so values
            // outside 0..1 extrapolate.
            val color = AppHelpers.lerpColor(a.color, toColor.color, t)
            // Each offset packs two floats into one long, with x in the high 32 bits and y in the
            // low 32 bits.
            val start = a.offset
            val stop = toColor.offset
            val offsetX = KotlinHelpers.lerp(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                t
            )
            val offsetY = KotlinHelpers.lerp(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                t
            )
            // The result is repacked in the same layout. For example, lerping from (0, 0) to (10,
            // 4) with t = 0.5 gives (5, 2).
            val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            val blurRadius = KotlinHelpers.lerp(a.blurRadius, toColor.blurRadius, t)
            return Shadow(
                color,
                offset,
                blurRadius
            )
        }

        @JvmStatic
        public fun getMemoryStatus(context: Context): MemoryStatus {
            return try {
                // A wrong service type or a failure in getMemoryInfo lands in the catch below.
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                // availMem is in bytes and is floored to whole megabytes, so 734003200 bytes
                // becomes 700. The system lowMemory flag vetoes availability even above the 500
                // threshold.
                activityManager.getMemoryInfo(memoryInfo)

                // Get available memory in MB
                val availableMemoryMB = memoryInfo.availMem / (1024 * 1024)

                // Check if we have at least 500MB available
                val isMemoryAvailable = availableMemoryMB >= 500 && !memoryInfo.lowMemory

                MemoryStatus(
                    isMemoryAvailable,
                    availableMemoryMB
                )
            } catch (e: Exception) {
                // If we can't check memory, assume it's available
                MemoryStatus(
                    true,
                    -1L
                )
            }
        }

        @JvmStatic
        public fun parseOpusPacketDuration(b: Byte, b1: Byte): Long {
            // Reads the Opus table-of-contents byte: the configuration number is in the top five
            // bits and the frame-count code in the lowest two.
            val packetHeader = b.toInt() and 0xFF
            val config = (packetHeader shr 3) and 0x1F
            // Code 0 means one frame, codes 1 and 2 mean two frames, and code 3 takes the count
            // from the low six bits of the second byte.
            val frameCount = when (b.toInt() and 0x03) {
                0 -> 1
                1, 2 -> 2
                else -> b1.toInt() and 0x3F
            }
            // Durations are in microseconds. Configurations 16-31 give 2.5, 5, 10 or 20 ms, and
            // 12-15 give 10 or 20 ms. Below 12, the fourth size is 60 ms and the others are 10, 20
            // or 40 ms. For example, first byte 0xFC gives configuration 31 and code 0, so one
            // frame of 2500 shl 3 = 20000 µs.
            val frameDurationUs = when {
                config >= 16 -> 2500L shl (config and 3)
                config >= 12 -> 10000L shl (config and 1)
                config and 3 == 3 -> 60000L
                else -> 10000L shl (config and 3)
            }
            // With code 3, a zero count in the second byte makes the total 0.
            return frameCount * frameDurationUs
        }

        @JvmStatic
        public fun setCodecSpecificData(format: MediaFormat, headerData: List<ByteArray>) {
            // One buffer is set per header entry, keyed by a name built from its index and the
            // csd- prefix. ByteBuffer.wrap shares each array, so later changes to it show through.
            for (i in headerData.indices) format.setByteBuffer(
                IndexedNames.build(i, "csd-"), ByteBuffer.wrap(
                    headerData[i]
                )
            )
        }

        /**
         * Reads the pre-skip as a little-endian pair from bytes 10 and 11, so input shorter than
         * 12 bytes throws. For example, bytes 0x38 and 0x01 give 312 samples, and 312 * 1000000000
         * / 48000 = 6500000 ns; the long arithmetic keeps the product from overflowing.
         */
        @JvmStatic
        public fun buildOpusHeaders(bs: ByteArray): ArrayList<ByteArray> {
            // Pre-skip (little-endian, bytes 10-11) converted from 48 kHz samples to nanoseconds
            val preSkipNs = ((bs[11].toInt() and 0xFF shl 8) or (bs[10].toInt() and 0xFF)) * 1000000000L / 48000L
            // The list holds exactly three entries: the unchanged input header, then the pre-skip
            // and the constant 80000000, each as an 8-byte long in native byte order.
            val headerBytes = ArrayList<ByteArray>(3).apply {
                add(bs)
                add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
                add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            }
            return headerBytes
        }

        @JvmStatic
        public fun putIntIfSet(
            mediaFormat: MediaFormat,
            key: String,
            value: Int
        ) {
            // -1 marks an unset value and is not written; any other value, including 0, overwrites
            // the key.
            if (value != -1) mediaFormat.setInteger(
                key,
                value
            )
        }

        @JvmStatic
        public fun throwPolymorphicSerialError(op: JsonElement, serialName: String) {
            // The message names the runtime class of the element that was produced, such as an
            // array or primitive element instead of an object.
            val message = "Class with serial name " + serialName +
                    " cannot be serialized polymorphically because it is represented as " +
                    Reflection.getKotlinClass(op.javaClass).getSimpleName() + "."
            throw JsonEncodingException(
                message,
                "Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it."
            )
        }

        @JvmStatic
        public fun toTtsSpan(annotation: TtsAnnotation): TtsSpan? {
            // Only verbatim annotations map to a span; every other annotation type yields null.
            if (annotation is VerbatimTtsAnnotation) {
                return TtsSpan.VerbatimBuilder(annotation.verbatim).build()
            }
            com.inmobi.media.kp.c()
            return null
        }

        @JvmStatic
        public fun encodeToJsonElement(
            s: Json,
            value: Any?,
            g: SerializationStrategy
        ): JsonElement {
            // The encoder hands the finished tree to the collector, which stores it in resultRef.
            // The element is available only after encodeSerializableValue returns.
            val resultRef = ObjectRef()
            JsonTreeEncoder(s, ElementCollector(resultRef, 3.toByte()), 1.toByte()).encodeSerializableValue(g, value)
            val result = resultRef.element
            // If the serializer writes nothing, the ref stays empty and this ends in an exception,
            // never a null return.
            if (result == null) {
                KotlinHelpers.throwUninitialized("result")
                throw NullPointerException()
            }
            return result as JsonElement
        }

        @JvmStatic
        public fun checkPropertyConflict(s: Json, baseSerializer: SerializationStrategy, actualSerializer: SerializationStrategy, classDiscrimitor: String) {
            // Plain delegation; both names run the same check.
            validateDiscriminator(s, baseSerializer, actualSerializer, classDiscrimitor)
        }

        @JvmStatic
        public fun validateDiscriminator(
            s: Json,
            baseSerializer: SerializationStrategy,
            actualSerializer: SerializationStrategy,
            classDiscriminator: String
        ) {
            val descriptor = actualSerializer.descriptor
            // Descriptor-level validation runs first and may throw before the property conflict is
            // examined.
            DescriptorChecks.validate(s, descriptor)
            // With discriminator "type", a class that has a property serialized as "type" would
            // produce two "type" keys, so it is rejected.
            if (FrameworkHelpers.propertyNames(descriptor).contains(classDiscriminator)) {
                val baseName = baseSerializer.descriptor.serialName()
                val actualName = actualSerializer.descriptor.serialName()
                // In ALL_JSON_OBJECTS mode, when base and actual serial names match, the message
                // describes the mode instead of naming a base class.
                val message = MiscUtils.concatPrefixed(
                    classDiscriminator, "'.",
                    StringJoin.concat5(
                        "Class '", actualName, "' cannot be serialized ",
                        if (s.configuration.classDiscriminatorMode == ClassDiscriminatorMode.ALL_JSON_OBJECTS &&
                            KotlinHelpers.areEqual(baseName, actualName)
                        ) "in ALL_JSON_OBJECTS class discriminator mode"
                        else StringJoin.concatWithChar('\'', "as base class '", baseName),
                        " because it has property name that conflicts with JSON class discriminator '"
                    )
                )
                throw JsonEncodingException(
                    message,
                    "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation."
                )
            }
        }

        @JvmStatic
        public fun rejectPolymorphicSerializer(ops: SerialKind) {
            var errorMessage: String? = null
            // Enum, primitive and polymorphic kinds are refused. Any other kind leaves
            // errorMessage null, and the function returns normally.
            when (ops) {
                is EnumKind ->
                    errorMessage = "Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead"
                is PrimitiveKind ->
                    errorMessage = "Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead"
                is PolymorphicKind ->
                    errorMessage = "Actual serializer for polymorphic cannot be polymorphic itself"
            }
            errorMessage?.let { Errors.throwIllegalState(it) }
        }

        @JvmStatic
        public fun getClassDiscriminator(s: Json, descriptor: SerialDescriptor): String {
            // The first JsonClassDiscriminator annotation on the class wins. Without one, the
            // discriminator configured on the Json instance applies.
            val mapper = descriptor.annotations
                .firstOrNull { it is JsonClassDiscriminator }
                ?.let { it as JsonClassDiscriminator }
            return mapper?.discriminator ?: s.configuration.classDiscriminator
        }

        /**
         * Collects the filter items of [filters], dropping leading and repeated separators and
         * items rejected by a registered filter; a trailing separator is removed.
         */
        @JvmStatic
        public fun buildFilter(filters: FilterNode): FilterResult {
            // The traversal fills the collector with both the items and the predicate functions
            // that later filter them.
            val collector = FilterCollector()
            val addFilter = FunctionReference(
                1, collector, FilterCollector::class.java, "addFilter",
                "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 22.toByte()
            )
            val visitor = FilterVisitor(collector, 3.toByte())
            val combined = FilterVisitor(visitor, addFilter)
            // Visits the nodes under FilterKeys.KEY. The combined visitor gathers items and
            // registers predicates through the addFilter reference.
            SerialKind.traverse(filters, FilterKeys.KEY, combined)
            val list = ObjectList()
            val items = collector.items
            val content = items.content
            val size = items.size
            var i = 0
            var leading = true
            var last: FilterItem? = null
            var separator: SeparatorItem
            while (true) {
                // The separator is reassigned on every pass, so it is also set after the loop
                // exits, for the trailing check below.
                separator = SeparatorItem.INSTANCE
                if (i >= size) {
                    break
                }
                val item = content[i] as FilterItem
                // While leading is true, separators are skipped. The first item not skipped clears
                // leading, even if a predicate then rejects it.
                if (!leading || item !== separator) {
                    // A separator right after the last accepted separator is dropped, which
                    // collapses runs. last tracks accepted items only, so a separator following a
                    // rejected item is still compared with the item accepted before it.
                    if (item !== separator || last !== separator) {
                        var accepted = true
                        // Separators are never tested by predicates; every other item must pass
                        // all registered predicates.
                        if (item !== separator) {
                            val predicates = collector.filters
                            val checks = predicates.content
                            val count = predicates.size
                            for (p in 0 until count) {
                                if (!((checks[p] as Callback1).invoke(item) as Boolean)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            list.add(item)
                            last = item
                        }
                    }
                    leading = false
                }
                i++
            }
            // Trace: [S, A, S, S, B rejected, S] keeps A and one S, drops the later separators,
            // then removes the trailing S, leaving [A].
            if ((if (!list.isEmpty()) list.content[list.size - 1] else null) as FilterItem? === separator) {
                list.removeAt(list.size - 1)
            }
            // The list view is created once and cached on the list, so later reads reuse it.
            var view = list.listView
            if (view == null) {
                view = ObjectListView(list)
                list.listView = view
            }
            return FilterResult(view)
        }

        @JvmStatic
        public fun buildPriceSummary(priceInfo: PriceInfo, composer: Composer): String {
            // All three labels are resolved on every call, including the one that goes unused.
            val then = StringResources.stringResource(R.string.then, composer)
            val once = StringResources.stringResource(R.string.once, composer)
            val perWeek = StringResources.stringResource(R.string.per_week, composer)
            val empty = ""
            // With showThen the then label plus a space is added; otherwise this part is empty.
            val thenPrefix = if (priceInfo.showThen) then.plus(" ") else ""
            val prefix = priceInfo.prefix
            // A null prefix becomes the empty string below; a present one gets a trailing space.
            val prefixText = if (prefix != null) prefix.plus(" ") else null
            // Every frequency other than ONCE uses the per-week label. The last segment joins the
            // optional then prefix, the amount, a space, the unit and a line break.
            return MiscUtils.concatPrefixed(
                prefixText ?: empty,
                if (priceInfo.frequency != BillingFrequency.ONCE) perWeek else once,
                StringJoin.concat5(thenPrefix, priceInfo.amount, " ", priceInfo.unit, "\n")
            )
        }

        @JvmStatic
        public fun formatTrialLabel(trialPeriod: TrialBadge, c: Composer): String? {
            if (trialPeriod is PeriodBadge) {
                // Each branch has its own replace group with a distinct key. Switching badge type
                // between compositions replaces the group instead of reusing mismatched slots.
                c.startReplaceGroup(35412789)
                val label = StringResources.stringResource(trialPeriod.period.labelRes, c)
                c.endReplaceGroup(false)
                return label
            }
            if (trialPeriod is FreeTrialBadge) {
                c.startReplaceGroup(35414796)
                // The day count passed to the format string is fixed at 3.
                val label = StringResources.stringResourceWithArgs(R.string.x_days_free_trial, arrayOf<Any?>(3), c)
                c.endReplaceGroup(false)
                return label
            }
            if (trialPeriod == SaleBadge.INSTANCE) {
                c.startReplaceGroup(35417113)
                val label = StringResources.stringResource(R.string.sale, c)
                c.endReplaceGroup(false)
                return label
            }
            // An unknown badge type still opens and closes an empty group, which keeps the group
            // structure consistent, and then returns null.
            c.startReplaceGroup(35411597)
            c.endReplaceGroup(false)
            com.inmobi.media.kp.c()
            return null
        }

        @JvmStatic
        public fun formatPeriodLabel(period: PeriodLabel, c: Composer): String? {
            // Same group pattern as formatTrialLabel, with one key per branch.
            if (period is JustPricePerPeriod) {
                c.startReplaceGroup(-49541554)
                val timeUnitString = StringResources.stringResource(period.period.labelRes, c)
                // The price and the localized unit label fill the two format arguments, in that
                // order.
                val label = StringResources.stringResourceWithArgs(
                    R.string.just_price_per_time, arrayOf<Any?>(period.price, timeUnitString), c
                )
                c.endReplaceGroup(false)
                return label
            }
            if (period is PricePerPeriod) {
                c.startReplaceGroup(-49537591)
                val timeUnitString = StringResources.stringResource(period.period.labelRes, c)
                val label = StringResources.stringResourceWithArgs(
                    R.string.price_per_time, arrayOf<Any?>(period.price, timeUnitString), c
                )
                c.endReplaceGroup(false)
                return label
            }
            if (period is SinglePeriod) {
                c.startReplaceGroup(-49531753)
                // The result is always a count of one followed by the unit label.
                val label = "1 " + StringResources.stringResource(period.period.labelRes, c)
                c.endReplaceGroup(false)
                return label
            }
            // Compared by equality with the singleton object, not by type.
            if (period == FreeTrialPeriod.INSTANCE) {
                c.startReplaceGroup(-49529476)
                val label = StringResources.stringResource(R.string.days_free_3, c)
                c.endReplaceGroup(false)
                return label
            }
            c.startReplaceGroup(-49542928)
            c.endReplaceGroup(false)
            com.inmobi.media.kp.c()
            return null
        }

        @JvmStatic
        public fun findLineEnd(text: CharSequence, startIndex: Int): Int {
            // Returns the index of the first newline at or after startIndex, or the length if
            // there is none. For "ab\ncd" from 0 it returns 2; a startIndex at or past the end
            // returns the length.
            var i = startIndex
            val len = text.length
            while (i < len) {
                if (text[i] == '\n') return i
                i++
            }
            return text.length
        }

        @JvmStatic
        public fun findLineStart(text: CharSequence, index: Int): Int {
            // Walks left to the position just after the previous newline. For "ab\ncd" at index 4
            // it checks 'c', then finds '\n' at 2 and returns 3. With no earlier newline it
            // returns 0.
            var i = index
            while (i > 0) {
                if (text[i - 1] == '\n') return i
                i--
            }
            return 0
        }

        /**
         * Returns an array of nulls with the runtime type of [arr] and length [i].
         */
        @JvmStatic
        public fun copyArrayOfLength(i: Int, arr: Array<Any?>): Array<Any?> {
            // copyOf with length 0 makes an empty array of the same runtime component type, and
            // the outer copyOf pads it to i nulls. An already empty array is used directly, and a
            // negative i throws.
            return Arrays.copyOf(if (arr.size != 0) Arrays.copyOf(arr, 0) else arr, i)
        }

        @JvmStatic
        public fun copyArrayRange(from_i: Int, to_i: Int, arr: Array<Any?>, void_ptr: Array<Any?>): Array<Any?> {
            // The result takes the runtime class of void_ptr, not arr. A to_i past the end pads
            // with nulls, from_i greater than to_i throws, and an element that does not fit the
            // new type throws ArrayStoreException.
            return Arrays.copyOfRange(arr, from_i, to_i, void_ptr.javaClass)
        }

        @JvmStatic
        public fun getTextAfterCursor(editable: EditableText, length: Int): AnnotatedString {
            val composition = editable.text
            val text = editable.text
            val selection = editable.selection
            // The range starts at the selection end, so selected text is excluded.
            val start = TextRanges.end(selection)
            val selectionEnd = TextRanges.end(selection)
            // Example: selection end 5 and length 3 in a six-character text give end 8, which is
            // cut to 6 below.
            val end = selectionEnd + length
            // Clamp to the text length when the addition overflowed
            val clampedEnd = if (((length xor end) and (selectionEnd xor end)) < 0) text.text.length else end
            // Capping at the text length means a request past the end returns only what remains.
            return composition.subSequence(start, minOf(clampedEnd, text.text.length))
        }

        /**
         * Returns the selected region of [editable].
         */
        @JvmStatic
        public fun getSelectedText(editable: EditableText): AnnotatedString {
            val composition = editable.text
            val selection = editable.selection
            // A collapsed selection has equal start and end and yields an empty string.
            val start = TextRanges.start(selection)
            val end = TextRanges.end(selection)
            return composition.subSequence(start, end)
        }

        @JvmStatic
        public fun getTextBeforeCursor(editable: EditableText, length: Int): AnnotatedString {
            val composition = editable.text
            val selection = editable.selection
            // The range ends at the selection start. With start 3 and length 10, start becomes -7
            // and is raised to 0, returning characters 0 to 3.
            val end = TextRanges.start(selection)
            val start = end - length
            // Fall back to 0 when the subtraction overflowed
            val clampedStart = if (((end xor start) and (length xor end)) < 0) 0 else start
            return composition.subSequence(maxOf(0, clampedStart), TextRanges.start(selection))
        }

        @JvmStatic
        public fun getBooleanOrDefault(key: String, params: Map<String, Any>, defaultValue: Boolean): Boolean {
            // A missing key, or a value of another type such as the string "true", yields
            // defaultValue.
            return params[key] as? Boolean ?: defaultValue
        }

        @JvmStatic
        public fun checkString(string: String): Boolean {
            // Delegates the decision entirely to TextValidator.
            return TextValidator.isValid(string)
        }

        @JvmStatic
        public fun isAllowedForStep(state: ProcessingState, minQuality: Int): Boolean {
            // Switches on the enum ordinal. Ordinal 0 is never allowed; 1 only for minQuality 2 or
            // 3; 2 for any minQuality above 1. So minQuality 4 is refused at ordinal 1 and allowed
            // at ordinal 2.
            when (state.ordinal) {
                0 -> return false
                1 -> return minQuality == 2 || minQuality == 3
                2 -> return minQuality > 1
                else -> {
                    com.inmobi.media.kp.c()
                    return false
                }
            }
        }

        @JvmStatic
        public fun setEndPoint(list: ArrayList<Any?>, p: Long) {
            // The list keeps at most two points, with p as the second. An empty list gets p as its
            // only point. Examples: [] becomes [p], [a] becomes [a, p], and [a, b, c] becomes [a,
            // p].
            if (list.size < 2)
                list.add(Point(p))
            else
                list[1] = Point(p)

            // Entries beyond index 1 are removed from the end.
            while (list.size > 2) {
                list.removeAt(list.size - 1)
            }
        }

        @JvmStatic
        public fun attachRectNode(layout: ModifierNode, modifier: RectCallback): RectListenerNode {
            // Listeners are keyed by layout node id, and several nodes for one id form a singly
            // linked chain.
            val layoutNode = NodeLookup.requireLayoutNode(layout)
            val id = layoutNode.id
            val rectManager = (OwnerLookup.requireOwner(layoutNode) as LayoutOwner).rectManager
            val listeners = rectManager.listeners
            val nodesById = listeners.nodesById
            val rect = RectListenerNode(listeners, id, layout, modifier)
            // The first node for an id becomes the chain head. Later ones are appended at the
            // tail, so registration order is preserved.
            var existing = nodesById.get(id)
            if (existing == null) {
                nodesById.set(id, rect)
                existing = rect
            }
            var last = existing as RectListenerNode
            // Append the new node to the end of the chain registered for this id
            if (last !== rect) {
                while (true) {
                    val next = last.next ?: break
                    last = next
                }
                last.next = rect
            }
            val parentNode = NodeLookup.requireLayoutNode(layout.node)
            // Unless the parent's layoutState is -4, this sets bits 63 and 60 of the parent's flag
            // word at index + 2.
            if (parentNode.layoutState != -4) {
                val rects = rectManager.rects
                val index = rectManager.indexOf(parentNode)
                val flags = rects.flags as LongArray
                val i = index + 2
                flags[i] = flags[i] and 0x6fffffffffffffffL or -0x7000000000000000L
            }
            // Registration and the flag update finish before dispatchUpdates is called, so
            // dispatch sees the new node.
            rectManager.isDirty = true
            rectManager.dispatchUpdates()
            return rect
        }

        @JvmStatic
        public fun logPhotoDeleted(analytics: Analytics) {
            // User properties are read from their current value at call time. The event goes to
            // two sinks: a tracked event with properties and a named log event with no parameters.
            val pairs = arrayOfNulls<ValuePair>(2)
            val userConfig = analytics.userProperties().value as UserProperties
            pairs[0] = ValuePair("Launch first time", userConfig.launchFirstTime)
            pairs[1] = ValuePair("Feature Chosen", userConfig.featureChosen)
            analytics.trackEvent("Photo deleted", MapHelpers.mapOfPairs(pairs))
            analytics.logEvent("deleted_photo", EmptyMap.INSTANCE)
        }

        @JvmStatic
        public fun logPhotoSaved(analytics: Analytics, saveMode: SaveMode, version: Int) {
            // Six properties are attached, including the save mode name and the caller's version
            // number. The named log event comes from the save mode.
            val pairs = arrayOfNulls<ValuePair>(6)
            val userConfig = analytics.userProperties().value as UserProperties
            pairs[0] = ValuePair("How saved", saveMode.modeName)
            pairs[1] = ValuePair("Feature Chosen", userConfig.featureChosen)
            pairs[2] = ValuePair("Job type", userConfig.jobType)
            pairs[3] = ValuePair("Job options", userConfig.jobOptions)
            pairs[4] = ValuePair("Subscription status", userConfig.subscribed)
            pairs[5] = ValuePair("Version", version)
            analytics.trackEvent("Photo saved", MapHelpers.mapOfPairs(pairs))
            analytics.logEvent(saveMode.eventName, EmptyMap.INSTANCE)
        }

        @JvmStatic
        public fun logEditImageEvent(analytics: Analytics, editInfo: EditAction) {
            val pairs = arrayOfNulls<ValuePair>(2)
            // Only the action label and the subscription flag are attached; no named log event is
            // sent.
            pairs[0] = ValuePair("action", editInfo.label)
            pairs[1] = ValuePair("Subscribed", (analytics.userProperties().value as UserProperties).subscribed)
            analytics.trackEvent("Edit Image", MapHelpers.mapOfPairs(pairs))
        }

        @JvmStatic
        public fun logColorizePrompt(analytics: Analytics, action: PromptAction, prompt: String?) {
            val properties = MapBuilder()
            properties.put("Action", action.label)
            // The prompt is attached only when processing starts, and a null prompt is sent as an
            // empty string.
            if (action == PromptAction.PROCESS_STARTED) {
                properties.put("Prompt", prompt ?: "")
            }
            analytics.trackEvent("Colorize Custom Prompt", properties.build())
        }

        @JvmStatic
        public suspend fun readIntoBuffer(source: StreamSource): DataBuffer {
            // lateinit is safe here because the return is reached only after readTo completes.
            lateinit var buffer: DataBuffer
            var failure: Throwable? = null
            try {
                buffer = DataBuffer()
                source.body.readTo(buffer)
            } catch (e: Throwable) {
                // The failure is recorded before rethrowing so finally can pass it to
                // closeFinally; source is closed on every path.
                failure = e
                throw e
            } finally {
                CloseHelpers.closeFinally(source, failure)
            }
            return buffer
        }

        /**
         * Returns [shownIds] plus the ids of the items hit at [point]; newly hit ids are
         * reported to [callbacks].
         */
        @JvmStatic
        public fun findIntersectingItems(
            point: Long,
            state: EditorState,
            shownIds: Set<Any?>,
            callbacks: EditorCallbacks
        ): LinkedHashSet<*> {
            // The touch tolerance is 8 density-scaled pixels. Dividing by the layer scale below
            // converts it to item units, so zooming in shrinks the margin in item space.
            val thresholdPx = state.density * 8.0f
            val items = state.items as Iterable<*>
            val hits = ArrayList<DrawingItem>()
            for (candidate in items) {
                val item = candidate as DrawingItem
                // Items already in shownIds are skipped and are never reported twice.
                if (!shownIds.contains(item.id)) {
                    val transforms = state.transforms
                    val boundsOf = state.boundsOf
                    val placement = item.placement()
                    val transform = transforms.forLayer(placement.layerKey())
                    // The point is mapped back into the item's layer coordinates, and every test
                    // below compares in that space.
                    val local = transform.inverse().map(point)
                    val margin = thresholdPx / transform.scale()
                    val hit: Boolean
                    if (item !is StrokeItem) {
                        val bounds = boundsOf.invoke(item) as Rect
                        val left = bounds.left - margin
                        val top = bounds.top - margin
                        val right = bounds.right + margin
                        val bottom = bounds.bottom + margin
                        val x = Float.fromBits((local shr 32).toInt())
                        val y = Float.fromBits((local and 0xffffffffL).toInt())
                        // The bounds are widened by the margin on each side. Left and top are
                        // inclusive, while right and bottom are exclusive.
                        hit = (y < bottom) and ((x < right) and (x >= left) and (y >= top))
                    } else {
                        val points = item.points as List<*>
                        val tappableArea = item.strokeWidth / 2.0f + margin
                        val ordinal = item.shapeType.ordinal
                        // Strokes with shape ordinal 3 or 4 use the widened bounds test. Other
                        // strokes measure distance to their path against half the stroke width
                        // plus the margin.
                        if (ordinal != 3 && ordinal != 4) {
                            // A single point is tested as a dot. An empty list produces no
                            // segments and so no hit.
                            if (points.size == 1) {
                                hit = Point.distance(Point.minus((points[0] as Point).packedValue, local)) <= tappableArea
                            } else {
                                val segments = CollectionHelpers.zipWithNext(points as Iterable<*>) as Iterable<*>
                                var found = false
                                if (segments !is Collection<*> || !segments.isEmpty()) {
                                    for (segment in segments) {
                                        val pair = segment as ValuePair
                                        val start = (pair.first as Point).packedValue
                                        val delta = Point.minus((pair.second as Point).packedValue, start)
                                        val dx = Float.fromBits((delta shr 32).toInt())
                                        val dy = Float.fromBits((delta and 0xffffffffL).toInt())
                                        val lengthSquared = dy * dy + dx * dx
                                        val distance: Float
                                        // A zero-length segment is measured as a plain point
                                        // distance, which avoids dividing by zero.
                                        if (lengthSquared == 0.0f) {
                                            distance = Point.distance(Point.minus(local, start))
                                        } else {
                                            // Distance to the closest point of the segment
                                            val px = Float.fromBits((Point.minus(local, start) shr 32).toInt())
                                            val dot = dx * px
                                            val py = Float.fromBits((Point.minus(local, start) and 0xffffffffL).toInt())
                                            // Clamping the projection to 0..1 picks the nearest
                                            // point on the segment. For segment (0,0)-(10,0) and
                                            // point (5,3): t = 50/100 = 0.5, the nearest point is
                                            // (5,0) and the distance is 3. With stroke width 4 and
                                            // margin 2 the tappable area is 4, so it hits.
                                            distance = Point.distance(
                                                Point.minus(
                                                    local,
                                                    Point.plus(
                                                        start,
                                                        Point.times(
                                                            RangeHelpers.coerceIn((dy * py + dot) / lengthSquared, 0.0f, 1.0f),
                                                            delta
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        if (distance <= tappableArea) {
                                            found = true
                                            break
                                        }
                                    }
                                }
                                hit = found
                            }
                        } else {
                            val bounds = boundsOf.invoke(item) as Rect
                            val left = bounds.left - margin
                            val top = bounds.top - margin
                            val right = bounds.right + margin
                            val bottom = bounds.bottom + margin
                            val x = Float.fromBits((local shr 32).toInt())
                            val y = Float.fromBits((local and 0xffffffffL).toInt())
                            hit = (y < bottom) and ((x >= left) and (x < right) and (y >= top))
                        }
                    }
                    if (hit) {
                        hits.add(item)
                    }
                }
            }
            // Hit items are reduced to their ids, and duplicate ids collapse in the set.
            val ids = ArrayList<Any?>(SizeHelpers.collectionSizeOrDefault(hits, 10))
            for (hitItem in hits) {
                ids.add(hitItem.id)
            }
            val newlyShownIds = CollectionHelpers.toSet(ids)
            // The callback fires only when at least one new item was hit.
            if (!(newlyShownIds as Collection<*>).isEmpty()) {
                callbacks.onItemsHit.invoke(newlyShownIds)
            }
            // Returns the union of the previously shown ids and the new ones.
            return SetHelpers.plus(shownIds, newlyShownIds as Iterable<*>)
        }

        @JvmStatic
        public fun createDrawingItem(
            tool: DrawTool,
            points: ArrayList<*>,
            style: StrokeStyle,
            factory: DrawingItemFactory,
            id: String
        ): DrawingItem? {
            // Only the first and last points matter for straight shapes and effects; freestyle
            // keeps every point.
            val start = CollectionHelpers.first(points) as Point
            val startValue = start.packedValue
            val end = CollectionHelpers.last(points) as Point
            val endValue = end.packedValue
            // Shapes are only created when the end point is at least 3.0 away from the start
            val tooShort = Point.distance(Point.minus(endValue, startValue)) < 3.0f
            // Tools 0, 7 and 10 fall through to null. Shape tools 2 to 6 also return null when too
            // short: start (0,0) and end (2,2) are about 2.83 apart, so no arrow is made.
            when (tool.ordinal) {
                0, 7, 10 -> {}
                1 -> return DrawingItemFactory.createShape(factory, ShapeType.FREESTYLE, points, style, id)
                2 -> if (!tooShort) {
                    return DrawingItemFactory.createShape(factory, ShapeType.ARROW, CommonUtils.asList(arrayOf(start, end)), style, id)
                }
                3 -> if (!tooShort) {
                    return DrawingItemFactory.createShape(factory, ShapeType.LINE, CommonUtils.asList(arrayOf(start, end)), style, id)
                }
                4 -> if (!tooShort) {
                    return DrawingItemFactory.createShape(factory, ShapeType.RECT, CommonUtils.asList(arrayOf(start, end)), style, id)
                }
                5 -> if (!tooShort) {
                    return DrawingItemFactory.createShape(factory, ShapeType.CIRCLE, CommonUtils.asList(arrayOf(start, end)), style, id)
                }
                6 -> if (!tooShort) {
                    return DrawingItemFactory.createShape(factory, ShapeType.DASH_LINE, CommonUtils.asList(arrayOf(start, end)), style, id)
                }
                // Blur and pixelate are built from the start and end points whatever the distance
                // between them.
                8 -> return factory.createEffect(EffectType.BLUR, startValue, endValue, id)
                9 -> return factory.createEffect(EffectType.PIXELATE, startValue, endValue, id)
                else -> {
                    com.inmobi.media.kp.c()
                    return null
                }
            }
            return null
        }

        @JvmStatic
        public suspend fun handleContinueEditing(
            analytics: ServiceLocator,
            feature: String,
            photoFile: File,
            name: String,
            hasPurchaseAccess: Boolean,
            mutate: EventSink,
            bitmapProcessor: Executor2
        ) {
            // The selection is logged before the access check, so it is recorded even for users
            // sent to the purchase screen.
            val tracker = analytics.analytics()
            val properties = Collections.singletonMap("feature_type", feature)
            tracker.logEvent("continue_editing_feature_selected", properties)

            // Without access, only the pro features screen is requested; the photo is not loaded.
            if (!hasPurchaseAccess) {
                mutate.send(ShowScreenEvent(Screen.PRO_FEATURES))
                return
            }

            // The photo loads on the bitmapProcessor context. A false result sends a generic error
            // and stops.
            val success = FrameworkHelpers.withContext(bitmapProcessor, LoadPhotoTask(photoFile, null, 0.toByte()))
            if (!(success as Boolean)) {
                mutate.send(ErrorEvent(R.string.error_something_went_wrong))
                return
            }

            // This runs only after a successful load; the editor then opens with the feature, the
            // photo path and the name.
            AppHelpers.trackContinueEditing(analytics.analytics(), feature)
            mutate.send(OpenEditorEvent(feature, Objects.requireNonNull(photoFile.path), name))
        }

        @JvmStatic
        public suspend fun deleteHistoryItems(
            analytics: ServiceLocator,
            historyItems: Set<String>,
            mutate: EventSink
        ): Boolean {
            return try {
                val repository = analytics.historyRepository()
                // Deletion runs on the repository's dispatcher and finishes before any event is
                // logged.
                FrameworkHelpers.withContext(
                    repository.dispatcher,
                    DeleteHistoryTask(repository, historyItems, null, 4.toByte())
                )
                // One deletion event per removed item
                for (item in historyItems) {
                    logPhotoDeleted(analytics.analytics())
                }
                true
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // reported as a deletion error.
                throw e
            } catch (e: Exception) {
                // Other failures are logged, an error event is sent and false is returned. An
                // empty set still runs the task and returns true without logging.
                analytics.analytics().logError("history_delete", e)
                mutate.send(ErrorEvent(R.string.error_generic))
                false
            }
        }

        @JvmStatic
        public fun drawTextLayout(
            c: DrawScope,
            layout: TextLayoutResult,
            color: Long,
            topLeft: Long,
            defaults: Int
        ) {
            val drawContext = c.drawContext
            val paragraph = layout.multiParagraph
            val input = layout.layoutInput
            var textColor = color
            // Bit 2 of defaults discards the passed color in favour of Colors.Unspecified.
            if ((defaults and 2) != 0) {
                textColor = Colors.Unspecified
            }
            val spanStyle = input.style.spanStyle
            val shadow = spanStyle.shadow
            val decoration = spanStyle.textDecoration
            val drawStyle = spanStyle.drawStyle
            // The current size and canvas state are saved so the finally block can restore both,
            // even if painting throws.
            val previousSize = drawContext.currentSize()
            drawContext.canvas().save()
            try {
                val transform = drawContext.transform as CanvasTransform
                // topLeft is packed with x in the high 32 bits and y in the low 32 bits.
                transform.translate(
                    Float.fromBits((topLeft shr 32).toInt()),
                    Float.fromBits((topLeft and 0xffffffffL).toInt())
                )
                // The text is clipped to the layout size only on visual overflow and when the
                // overflow mode is not 3.
                if (layout.hasVisualOverflow() && input.overflow != 3) {
                    val size = layout.size
                    CanvasTransform.clipRect(transform, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), 16)
                }
                val style = input.style
                val brush = style.spanStyle.foreground.brush()
                val alpha = Float.NaN
                // alpha is fixed at NaN, so the brush path always takes alpha from the foreground.
                // That path runs only when a brush exists and textColor is 16L.
                if (brush != null && textColor == 16L) {
                    TextPainter.paintWithBrush(
                        paragraph, drawContext.canvas(), brush,
                        if (alpha.isNaN()) style.spanStyle.foreground.alpha() else alpha,
                        shadow, decoration, drawStyle
                    )
                } else {
                    // Otherwise the paragraph paints with textColor, or with the style's color
                    // when textColor is 16L.
                    paragraph.paint(
                        drawContext.canvas(),
                        ColorHelpers.withAlpha(Float.NaN, if (textColor != 16L) textColor else style.color()),
                        shadow, decoration, drawStyle
                    )
                }
            } finally {
                MiscUtils.restoreDrawState(drawContext, previousSize)
            }
        }

        @JvmStatic
        public fun buildTouchEventProperties(event: TouchEvent, screenName: String): Map<*, *> {
            // Nine properties are built in a fixed order, ending with the screen name passed in.
            val pairs = arrayOfNulls<ValuePair>(9)
            pairs[0] = ValuePair("[Amplitude] Action", "touch")
            pairs[1] = ValuePair("[Amplitude] Target Class", event.targetClass)
            pairs[2] = ValuePair("[Amplitude] Target Resource", event.targetResource)
            pairs[3] = ValuePair("[Amplitude] Target Tag", event.targetTag)
            pairs[4] = ValuePair("[Amplitude] Target Text", event.targetText)
            pairs[5] = ValuePair("[Amplitude] Target Accessibility Label", event.accessibilityLabel)
            // Underscores in the source name become spaces. The name is then split on spaces, each
            // word passes through wordTransform, and the words are joined with single spaces, so
            // "main_menu" yields the transformed words "main" and "menu".
            val source = CollectionHelpers.joinToString(
                StringSplit.split(StringReplace.replace(event.source, "_", " "), arrayOf(" "), 0, 6) as Iterable<*>,
                " ", null, null, TextTransforms.wordTransform, 30
            )
            pairs[6] = ValuePair("[Amplitude] Target Source", source)
            pairs[7] = ValuePair("[Amplitude] Hierarchy", event.hierarchy)
            pairs[8] = ValuePair("[Amplitude] Screen Name", screenName)
            return MapHelpers.mapOfPairs(pairs)
        }
    }
}
