/*
 * Holds three untyped slots whose meaning depends on which constructor ran; that constructor also
 * fixes the kind byte, and each method casts the slots back to the types that constructor stored.
 * Each method works on only one kind's layout, so callers must pair them correctly. The layouts
 * include an emoji file cache, a reflective field finder, extractor sniffing for two media stacks,
 * a recorder that records node-tree edits and replays them onto an applier, a job poller with
 * backoff and a time budget, and a builder for work requests. The extractor-source and timestamp
 * layouts must be set up by a prepare or initialize call before the methods that read them.
 */
package unnamed

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.media3.common.Format
import androidx.work.OverwritingInputMerger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Field
import java.util.Arrays
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.delay

/**
 * Shared holder whose meaning of [first], [second] and [third] depends on [kind].
 */
class Wrapper : NodeApplier, SectionReader, LegacySectionReader, ContentInfo, ExtractorSink {
    /**
     * Set once by each constructor and never changed; toString and hasAttachment switch on it, and
     * it records which slot layout the instance uses.
     */
    @JvmField
    val kind: Byte

    /**
     * First slot. Depending on the constructor it holds, for example, the cache directory, the
     * recorded int operation stack, the extractor source or the current Format.
     */
    @JvmField
    var first: Any? = null

    /**
     * Third slot. For example the object-argument-free root node, the current input, a tag set or
     * a per-activity cache, depending on the constructor.
     */
    @JvmField
    var third: Any? = null

    /**
     * Second slot. It often holds the result chosen later, such as the sniffed extractor, the
     * timestamp shifter or the JobSpec being built.
     */
    @JvmField
    var second: Any? = null

    companion object {
        /**
         * Marked volatile, so a write from one thread becomes visible to reads of this reference
         * on other threads.
         */
        @Volatile
        @JvmField
        var INSTANCE: Wrapper? = null

        @JvmField
        val DEFAULT_SPEC = SubtitleParserFactory(6.toByte())

        @JvmField
        val SHORT_DELAY = RetryDecision(2, -9223372036854775807L)

        @JvmField
        val LONG_DELAY = RetryDecision(3, -9223372036854775807L)

        @JvmField
        val SHORT_TIMEOUT = RetryDecision(2, -9223372036854775807L)

        @JvmField
        val LONG_TIMEOUT = RetryDecision(3, -9223372036854775807L)

        /**
         * Sends a PauseChangedEvent only when the paused flag actually changes, so repeated
         * offline or fetched results do not resend events. Example: state.paused false and paused
         * true sends one event; a second call with true sends nothing. The listener's event sink
         * must be an EventChannel, or the cast throws.
         */
        @JvmStatic
        suspend fun updatePaused(state: PollState, listener: PollListener, paused: Boolean) {
            if (state.paused != paused) {
                state.paused = paused
                val sink = listener.eventSink as EventSink
                (sink as EventChannel).events.send(PauseChangedEvent(paused))
            }
        }

        /**
         * Returns null when the path is missing or is not a regular file. Otherwise it reads the
         * whole file into memory and turns each line into one entry.
         */
        @JvmStatic
        fun readEntries(file: File): ArrayList<EmojiEntry>? {
            if (!file.isFile) {
                return null
            }
            val reader = BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8192)
            // use closes the reader even if reading throws; all lines are materialized before the
            // reader closes.
            val lines = reader.use { it.lineSequence().toList() }
            val rows = ArrayList<List<String>>(lines.size)
            for (line in lines) {
                // Splits on every comma, so a line "a,b,c" yields the emoji "a" with variants "b"
                // and "c". This matches the layout writeEntries produces, provided no emoji or
                // variant contains a comma.
                rows.add(line.split(","))
            }
            val entries = ArrayList<EmojiEntry>(rows.size)
            for (row in rows) {
                // row.first() is safe here because split always returns at least one element, even
                // for a line with no comma.
                entries.add(EmojiEntry(row.first(), row.drop(1)))
            }
            return entries
        }

        /**
         * Loads entries through the loader first, then rewrites the file from scratch. It returns
         * the loaded list on success, or null after raising through FileFailures when the file
         * cannot be created.
         */
        @JvmStatic
        fun writeEntries(file: File, loader: EmojiListLoader): List<EmojiEntry>? {
            val entries = loader.invoke() as List<EmojiEntry>
            // An existing file that cannot be deleted is only logged. The following createNewFile
            // then returns false, and the failure path is taken.
            if (file.exists() && !file.delete()) {
                Log.wtf("emojipicker.FileCache", "Can't delete file: " + file)
            }
            if (file.createNewFile()) {
                // Writes UTF-8 to match the charset readEntries decodes with.
                val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8), 8192)
                writer.use {
                    for (entry in entries) {
                        it.write(entry.emoji)
                        for (variant in entry.variants) {
                            // Each variant is prefixed with a comma and the line ends with
                            // newLine, giving "emoji,variant1,variant2" per line, which is the
                            // exact shape readEntries parses back.
                            it.write("," + variant)
                        }
                        it.newLine()
                    }
                }
                return entries
            }
            FileFailures.raise("Can't create file: " + file)
            return null
        }

        /**
         * Appends to out every field of type that passes the query's filters, made accessible,
         * after first skipping search.remainingSkips matches. If the search has no query, the loop
         * adds nothing.
         */
        @JvmStatic
        fun collectMatchingFields(type: Class<*>, search: FieldSearch, out: ArrayList<Field>) {
            val query: BaseFieldQuery? = search.query as FieldQuery?
            val fields: Array<Field>
            // Superclass search goes through gatherFields, which may start the walk at an ancestor
            // chosen by ClassFilter and may list a public field twice, once as declared and once
            // as public.
            if (query != null && query.searchSuperclasses) {
                fields = gatherFields(type, query.searchSuperclasses, query.superclassDepth, null)
            } else {
                // If reading declared fields throws an Error, only the public fields of the class
                // are examined.
                fields = try {
                    type.declaredFields
                } catch (e: Error) {
                    type.fields
                }
            }
            for (field in fields) {
                if (search.query as FieldQuery? != null) {
                    val modifiers = field.modifiers
                    val required = (search.query as FieldQuery).requiredModifiers
                    // A field passes only if it has every required modifier bit: with required =
                    // PUBLIC|STATIC, a public static field passes and a public instance field does
                    // not.
                    if ((modifiers and required) == required) {
                        val query2 = search.query as FieldQuery
                        // Rejects a field that has any excluded modifier bit or whose type is in
                        // the exclusion list.
                        if ((field.modifiers and query2.excludedModifiers) == 0 && !query2.excludedTypes.contains(field.type)) {
                            val query3 = search.query as FieldQuery
                            // exactType demands the same class; otherwise any subtype or
                            // implementation of fieldType also matches, for example a field of
                            // ArrayList against List.
                            val matches = if (query3.exactType) {
                                field.type.equals((search.query as FieldQuery).fieldType)
                            } else {
                                query3.fieldType.isAssignableFrom(field.type)
                            }
                            if (matches) {
                                // The skip counter lives on the search object and is decremented
                                // per match. With skipCount 2, the first two matches are dropped
                                // and every later match is added. Once the counter reaches 0, it
                                // stays there.
                                var remaining = search.remainingSkips
                                if (remaining == 0) {
                                    field.isAccessible = true
                                    out.add(field)
                                } else {
                                    remaining--
                                    search.remainingSkips = remaining
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Starting at type, it climbs to the first class that ClassFilter accepts against stopList
         * and returns an empty array if none is accepted. It then collects that class's declared
         * and public fields, plus those of up to depth superclasses when includeSuperclasses is
         * set.
         */
        @JvmStatic
        fun gatherFields(type: Class<*>?, includeSuperclasses: Boolean, depth: Int, stopList: List<*>?): Array<Field> {
            var current = type
            // The walk stops at the first accepted class. Fields of classes below it are not
            // collected.
            while (current != null && !ClassFilter.matches(current, stopList)) {
                current = current.superclass
            }
            val empty = arrayOf<Field>()
            if (current != null) {
                var declared = arrayOf<Field>()
                var publicFields = arrayOf<Field>()
                try {
                    // A failing declared or public lookup leaves that part empty instead of
                    // aborting the whole gather.
                    declared = current.declaredFields
                } catch (e: Error) {
                }
                try {
                    publicFields = current.fields
                } catch (e: Error) {
                }
                var all = declared + publicFields
                // Without superclasses, public fields inherited from ancestors still appear
                // through current.fields.
                if (!includeSuperclasses) {
                    return all
                }
                var superclass = current.superclass
                var level = 0
                // Each step adds one ancestor. depth 2 adds the parent and grandparent, depth 0
                // adds none, and a negative depth never equals level, so the walk continues to the
                // root.
                while (superclass != null && level != depth) {
                    try {
                        all = all + superclass.declaredFields
                    } catch (e: Error) {
                    }
                    try {
                        all = all + superclass.fields
                    } catch (e: Error) {
                    }
                    superclass = superclass.superclass
                    level++
                }
                return all
            }
            return empty
        }
    }

    /**
     * Emoji cache layout (kind 1): second becomes a cache key built from the platform and app
     * version, and first becomes the cache directory.
     */
    constructor(context: Context) {
        kind = 1
        third = Any()
        val sdk = Build.VERSION.SDK_INT
        val prefix = sdk.toString() + "_" + Build.TIME
        var versionCode = 1L
        try {
            // Uses the version-specific helpers on SDK 28 and later and the int versionCode before
            // that. If the package is not found, the version stays 1.
            versionCode = if (sdk >= 33) {
                Api33Packages.longVersionCode(context)
            } else if (sdk >= 28) {
                Api28Packages.longVersionCode(context)
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // The key has the form "<sdk>_<Build.TIME>.<versionCode>". For example, SDK 34, build time
        // T and version code 7 give "34_T.7", so an OS update or app update yields a different
        // key.
        second = StringBuilder(prefix).append(".").append(versionCode).toString()
        // Prefers device-protected storage: the context itself if it already is such storage,
        // otherwise a created one, and the plain context only when creation gives null.
        val storageContext: Context? = if (StorageContexts.isDeviceProtectedStorage(context)) context else null
        val protectedContext = storageContext ?: StorageContexts.createDeviceProtectedStorageContext(context)
        val cacheContext = protectedContext ?: context
        val cacheDir = cacheContext.cacheDir
        val file = File(cacheDir, "emoji_picker")
        first = file
        // mkdir's result is not checked, so a failed creation only shows up later when files are
        // written.
        if (!file.exists()) {
            file.mkdir()
        }
    }

    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        first = value
    }

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Byte) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    constructor(flag: Boolean) {
        kind = 4
    }

    /**
     * Main-thread dispatch layout (kind 26), used by postUpdate: first is the dispatcher, second a
     * Handler on the main Looper, and third the last posted task.
     */
    constructor(target: UpdateTarget) {
        kind = 26
        first = UpdateDispatcher(target, true)
        second = Handler(Looper.getMainLooper())
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * Layout for track: it wraps an extractor output and caches one subtitle wrapper per track id
     * in the SparseArray.
     */
    constructor(output: ExtractorSink, parserFactory: SubtitleParserFactory) {
        kind = 28
        first = output
        second = parserFactory
        third = SparseArray<SubtitleTrackSink>()
    }

    /**
     * Poller layout (kind 15): first is cast to RemoteJobRepository by pollJobs, second holds the
     * limits, and third is the millisecond clock used for the overall time budget.
     */
    constructor(repository: JobRepository, config: PollConfig, clock: () -> Long) {
        kind = 15
        first = repository
        second = config
        third = clock
    }

    /**
     * first holds version-specific callbacks on SDK 33 and 34 and later, and null below 33.
     */
    constructor(host: HostCallback, view: View) {
        kind = 17
        val sdk = Build.VERSION.SDK_INT
        first = if (sdk >= 34) Api34Callbacks() else if (sdk >= 33) Api33Callbacks() else null
        second = host
        third = view
    }

    /**
     * LazyThreadSafetyMode.NONE does no synchronization, so the lazy value must only be read from
     * one thread.
     */
    constructor(view: View) {
        kind = 14
        first = view
        val initializer = DeferredValue(this, 22.toByte())
        second = lazy(LazyThreadSafetyMode.NONE, initializer)
        third = KeyboardCompat(view)
    }

    /**
     * Layout for measureWidget and resizeContainer: the same MeasureSpecs object in first is
     * refilled on every measureWidget call.
     */
    constructor(container: LayoutContainer) {
        kind = 5
        third = ArrayList<Any?>()
        first = MeasureSpecs()
        second = container
    }

    constructor(firstProvider: ValueProvider, secondProvider: ValueProvider, thirdProvider: ValueProvider) {
        kind = 25
        first = firstProvider
        second = secondProvider
        third = thirdProvider
    }

    /**
     * Builds the processing chain as the given stages followed by a silence trimmer and a speed
     * changer. Both start neutral: speed and pitch 1.0, formats not set, empty buffers, and a
     * pending output rate of -1.
     */
    constructor(stages: Array<LegacyAudioStage>) {
        kind = 10
        val trimmer = LegacySilenceTrimmer()
        trimmer.maybeSilenceBuffer = LegacyMediaUtil.EMPTY_BYTE_ARRAY
        trimmer.paddingBuffer = trimmer.maybeSilenceBuffer
        val changer = LegacySpeedChanger()
        changer.speed = 1.0f
        changer.pitch = 1.0f
        val notSet = LegacyAudioFormatSpec.NOT_SET
        changer.pendingInputFormat = notSet
        changer.pendingOutputFormat = notSet
        changer.inputFormat = notSet
        changer.outputFormat = notSet
        val emptyBuffer = LegacyAudioStage.EMPTY_BUFFER
        changer.buffer = emptyBuffer
        changer.shortBuffer = emptyBuffer.asShortBuffer()
        changer.outputBuffer = emptyBuffer
        changer.pendingOutputSampleRate = -1
        // With two input stages, the chain is [s0, s1, trimmer, changer]. second and third keep
        // direct references to the last two entries.
        val chain = arrayOfNulls<LegacyAudioStage>(stages.size + 2)
        first = chain
        System.arraycopy(stages, 0, chain, 0, stages.size)
        second = trimmer
        third = changer
        chain[stages.size] = trimmer
        chain[stages.size + 1] = changer
    }

    /**
     * Work request layout (kind 21): a random id, a JobSpec for the worker class and a tag set.
     * The worker class name is added as the first tag.
     */
    constructor(workerClass: Class<*>) {
        kind = 21
        third = HashSet<String>()
        first = UUID.randomUUID()
        second = JobSpec((first as UUID).toString(), workerClass.name)
        // third must already hold the HashSet, which is why it is assigned first. addTag casts it.
        addTag(workerClass.name)
        (second as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    /**
     * Same chain construction as the legacy constructor, with the trimmer's state and sizes also
     * zeroed explicitly.
     */
    constructor(stages: Array<AudioStage>) {
        kind = 11
        val trimmer = SilenceTrimmer()
        trimmer.state = 0
        trimmer.maybeSilenceBufferSize = 0
        trimmer.paddingSize = 0
        trimmer.maybeSilenceBuffer = MediaUtil.EMPTY_BYTE_ARRAY
        trimmer.paddingBuffer = trimmer.maybeSilenceBuffer
        val changer = SpeedChanger()
        changer.speed = 1.0f
        changer.pitch = 1.0f
        val notSet = AudioFormatSpec.NOT_SET
        changer.pendingInputFormat = notSet
        changer.pendingOutputFormat = notSet
        changer.inputFormat = notSet
        changer.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        changer.buffer = emptyBuffer
        changer.shortBuffer = emptyBuffer.asShortBuffer()
        changer.outputBuffer = emptyBuffer
        changer.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioStage>(stages.size + 2)
        first = chain
        System.arraycopy(stages, 0, chain, 0, stages.size)
        second = trimmer
        third = changer
        chain[stages.size] = trimmer
        chain[stages.size + 1] = changer
    }

    /**
     * The meaning of name depends on kind. For 3 and every unlisted kind it names a single-thread
     * loader executor, with kinds differing only in the thread factory's byte. For 20 it is the
     * label toString prints. For 22 and 23 it is a sample MIME type, which 23 normalizes first.
     */
    constructor(name: String, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            3 -> {
                val threadName = "ExoPlayer:Loader:" + name
                first = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 0.toByte()))
            }
            20 -> {
                // One head node is both head (second) and tail (third), so an empty list prints as
                // "name{}". toString starts at the node after the head.
                val head = ValueNode(21.toByte(), false)
                second = head
                third = head
                first = name
            }
            22 -> {
                val builder = LegacyFormatBuilder()
                builder.sampleMimeType = name
                first = LegacyFormat(builder)
            }
            23 -> {
                val builder = FormatBuilder()
                builder.sampleMimeType = MimeTypeUtil.normalize(name)
                first = Format(builder)
            }
            else -> {
                val threadName = "ExoPlayer:Loader:" + name
                first = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 1.toByte()))
            }
        }
    }

    /**
     * Recorder layout (kind 24). Recording methods push int opcodes and operands onto first and
     * object arguments onto second, and applyRecorded replays them. current() returns the root in
     * third.
     */
    constructor(root: Any?) {
        kind = 24
        first = IntArrayStack()
        second = ObjectArrayStack()
        third = root
    }

    constructor(size: Int) {
        kind = 29
        // A size of exactly 1 creates no pool, leaving first null.
        first = if (size != 1) SizedPool(size) else null
    }

    /**
     * The WeakHashMap keys activities weakly, so entries do not keep a finished activity alive.
     * The lock guards this map in onLayoutInfoChanged.
     */
    constructor(holder: WindowCallbackHolder) {
        kind = 27
        first = holder
        second = ReentrantLock()
        third = WeakHashMap<Activity, WindowLayoutState>()
    }

    /**
     * Each call wraps the reader at position and stores it as the current input. The extractor is
     * chosen once: on later calls the stored choice is kept and only the input is replaced.
     */
    fun prepare(reader: StreamReader, uri: Uri, headers: Map<String, List<String>>, position: Long, length: Long, output: MediaOutput) {
        val input = PositionedInput(reader, position, length)
        third = input
        // An extractor already chosen by an earlier call skips sniffing and attaching entirely.
        if (second as MediaExtractor? != null) {
            return
        }
        val extractors = (first as ExtractorSource).createExtractors(uri, headers)
        val count = extractors.size
        ArgumentChecks.checkNonNegative(count, "expectedSize")
        val failures = FrozenListBuilder(count)
        val extractor: MediaExtractor
        // A single candidate is used without sniffing. An empty list takes the sniffing branch,
        // finds nothing and throws with an empty name list.
        if (extractors.size != 1) {
            for (candidate in extractors) {
                try {
                    // Candidates are tried in list order and the first whose sniff returns true
                    // wins, so earlier extractors take precedence.
                    if (candidate.sniff(input)) {
                        second = candidate
                        break
                    }
                    // Details are gathered only from candidates that returned false. A candidate
                    // that hit end of input adds nothing.
                    failures.addAll(candidate.sniffFailureDetails())
                } catch (e: EOFException) {
                    // Input ended while sniffing; move on to the next extractor.
                } finally {
                    // Sniffing may only peek. Until a match is found, the read position must still
                    // equal the start position, or checkState fails.
                    Checks.checkState(second as MediaExtractor? != null || input.position == position)
                    // Resets the peek position so the next candidate, or the chosen extractor,
                    // starts peeking from the current read position.
                    input.peekPosition = 0
                }
            }
            val found = second as MediaExtractor?
            if (found == null) {
                // The message lists each candidate's simple name separated by ", ", inside "None
                // of the available extractors (...) could read the stream.".
                val builder = StringBuilder("None of the available extractors (")
                val joiner = TextJoiner(", ", 3.toByte())
                val all = FrozenList.ofArray(extractors)
                val nameOf = SimpleNameFunction(0.toByte())
                val message = builder.append(joiner.join(if (all != null) MappedRandomAccessList(all, nameOf) else MappedSequentialList(all, nameOf)))
                    .append(") could read the stream.").toString()
                val sniffFailures = failures.build()
                val error = UnrecognizedFormatException(message, null, false, 1)
                FrozenList.copyOfList(sniffFailures)
                throw error
            }
            extractor = found
        } else {
            extractor = extractors[0]
            second = extractor
        }
        extractor.attach(output)
    }

    fun hasAttachment(): Boolean {
        when (kind.toInt()) {
            2 -> return (second as Attachment?) != null
            else -> return (second as Attachment?) != null
        }
    }

    fun recordEndMarker() {
        (first as IntArrayStack).push(9)
    }

    /**
     * Fills the shared MeasureSpecs from the widget's behaviors and current size, lets the
     * measurer fill in results, and copies size and baseline back to the widget. It returns
     * whether the measurer asked for a solver pass.
     */
    fun measureWidget(measurer: WidgetMeasurer, widget: LayoutWidget, useCurrentDimensions: Boolean): Boolean {
        val measure = first as MeasureSpecs
        val behaviors = widget.dimensionBehaviors
        val resolved = widget.resolvedMatchConstraintDefault
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.currentWidth()
        measure.verticalDimension = widget.currentHeight()
        // Cleared before measuring so the returned flag reflects only this measurer call.
        measure.needsSolverPass = false
        measure.useCurrentDimensions = useCurrentDimensions
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // On each axis, behavior 3 combined with a positive dimension ratio and a resolved default
        // of 4 is handed to the measurer as behavior 1. Behavior 3 with ratio 0 is passed
        // unchanged.
        if (horizontalRatio && resolved[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && resolved[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.applyWidth(measure.measuredWidth)
        widget.applyHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // Overrides the measurer's baseline flag: the widget reports a baseline only when the
        // distance is above 0.
        widget.hasBaseline = widget.baselineDistance > 0
        // Resets the flag so it does not carry over into the next call on the shared spec.
        measure.useCurrentDimensions = false
        return measure.needsSolverPass
    }

    /**
     * Notifies listeners only when the layout for that activity differs from the cached one, so
     * repeated equal reports are dropped.
     */
    fun onLayoutInfoChanged(activity: Activity, info: WindowLayoutState) {
        val cache = third as WeakHashMap<Activity, WindowLayoutState>
        val lock = second as ReentrantLock
        lock.lock()
        try {
            // The compare and the store happen under one lock, so two concurrent equal reports
            // cannot both pass. The early return still unlocks through finally.
            if (info.equals(cache.get(activity))) {
                return
            }
            cache.put(activity, info)
        } finally {
            lock.unlock()
        }
        // Callbacks run outside the lock, and only listeners registered for this same activity get
        // the new info.
        val iterator = ((first as WindowCallbackHolder).registry as ListenerRegistry).listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as LayoutListener
            if (!listener.activity.equals(activity)) {
                continue
            }
            listener.lastInfo = info
            listener.callback.accept(info)
        }
    }

    /**
     * Replays the recorded opcodes in order onto applier, then empties both stacks. onEndChanges
     * runs even if playback throws.
     */
    fun applyRecorded(applier: TargetApplier, rememberTracker: RememberTracker) {
        val ops = first as IntArrayStack
        val opCount = ops.size
        val args = second as ObjectArrayStack
        val reusedNodes = ObjectArrayStack()
        try {
            var index = 0
            var argIndex = 0
            try {
                while (index < opCount) {
                    // Each opcode reads its operands in the order its recording method pushed
                    // them. For example, move pushes 3, from, to, count, and the 3 branch reads
                    // from, to, count. Opcode 9 from recordEndMarker and unknown codes carry no
                    // operands and are skipped.
                    when (ops.get(index++)) {
                        0 -> applier.up()
                        1 -> applier.down(args.get(argIndex++))
                        2 -> applier.remove(ops.get(index++), ops.get(index++))
                        3 -> applier.move(ops.get(index++), ops.get(index++), ops.get(index++))
                        4 -> applier.clear()
                        5 -> applier.insertTopDown(ops.get(index++), args.get(argIndex++))
                        // Operands are still consumed so that both cursors stay aligned with later
                        // operations.
                        6 -> {
                            // Bottom-up inserts are only skipped during playback.
                            ops.get(index++)
                            args.get(argIndex++) as DeferredNode
                        }
                        // apply stores the block before the value, so the block is read first.
                        7 -> {
                            val block = args.get(argIndex++) as (Any?, Any?) -> Unit
                            applier.apply(args.get(argIndex++), block)
                        }
                        // Calls onReuse only for a reusable node the tracker knows about. Every
                        // current node is remembered for the error report, even if it is not
                        // reusable.
                        8 -> {
                            val node = applier.current
                            if (node is ReusableNode) {
                                if ((rememberTracker.reusableNodes as NodeSet).contains(node)) {
                                    node.onReuse()
                                }
                            }
                            reusedNodes.add(node)
                            applier.reuse()
                        }
                        else -> {
                        }
                    }
                }
                // Every recorded object argument must have been consumed. Leftovers mean recording
                // and playback disagreed.
                if (argIndex != args.size) {
                    RuntimeChecks.fail("Applier operation size mismatch")
                }
                args.clear()
                ops.size = 0
            } catch (e: Exception) {
                // index - 1 is the last int read from the op stack when the failure happened. The
                // stacks are not cleared on this path, so the report sees them intact.
                throw ApplierPlaybackException(args, reusedNodes, ops, index - 1, e)
            }
        } finally {
            applier.onEndChanges()
        }
    }

    /**
     * Polls the listed jobs one after another until the last one finishes, a failure is reported,
     * maxPolls is reached or 600000 ms pass on the third-slot clock. It returns a PollSucceeded,
     * PollFailed or PollTimedOut result.
     */
    suspend fun pollJobs(jobIds: List<String>, listener: PollListener): Any? {
        val clock = third as () -> Long
        val config = second as PollConfig
        // An empty id list is rejected before any clock read or fetch.
        if (jobIds.isEmpty()) {
            Failures.illegalArgument("No job id to poll")
            return null
        }
        val startedAt = clock()
        val state = PollState()
        var pollCount = 0
        var jobIndex = 0
        var errorStreak = 0
        var notFoundCount = 0
        while (true) {
            val elapsed = clock() - startedAt
            // Both limits are checked before each fetch. With maxPolls 5, the sixth iteration
            // returns timed out even if time remains.
            if (!(pollCount < config.maxPolls && elapsed < 600000L)) {
                return PollTimedOut(state.paused)
            }
            pollCount++
            val estimator = listener.progressEstimator
            val now = estimator.clock()
            // Synthetic progress advances at most once per 3000 ms, and only after 5000 ms without
            // a real report, stopping at 95.
            if (now - estimator.lastReportedAt >= 5000L && now - estimator.lastStepAt >= 3000L) {
                val progress = estimator.progress
                if (progress < 95) {
                    // It steps by 2 below 50 and by 1 from 50 on. For example, 49 becomes 51, 50
                    // becomes 51 and 94 becomes 95.
                    estimator.progress = Math.min(95, progress + (if (progress < 50) 2 else 1))
                    estimator.lastStepAt = now
                }
            }
            listener.onProgress(estimator.progress)
            // jobIndex selects the job currently polled; it moves forward only when that job
            // reports FINISHED.
            val result = (first as RemoteJobRepository).fetchJob(jobIds[jobIndex])
            val waitMs: Long
            when (result) {
                is JobFetched -> {
                    updatePaused(state, listener, false)
                    val job = result.job as Job
                    when (job.status) {
                        // The healthy statuses reset both error counters and wait a fixed 2000 ms.
                        JobStatus.CREATED, JobStatus.READY_FOR_PICK_UP -> {
                            notFoundCount = 0
                            errorStreak = 0
                            waitMs = 2000L
                        }
                        JobStatus.PICKED_UP -> {
                            val jobProgress = job.progress
                            val pickedEstimator = listener.progressEstimator
                            // Real progress is clamped to 0..95 and can only raise the estimate,
                            // never lower it. Stamping lastReportedAt holds back synthetic steps
                            // for the next 5000 ms.
                            pickedEstimator.progress = Math.max(pickedEstimator.progress, jobProgress.coerceIn(0, 95))
                            pickedEstimator.lastReportedAt = pickedEstimator.clock()
                            listener.onProgress(pickedEstimator.progress)
                            notFoundCount = 0
                            errorStreak = 0
                            waitMs = 2000L
                        }
                        JobStatus.FINISHED -> {
                            // Only the last job's FINISHED ends polling with success. An earlier
                            // one advances to the next id and reports that next id to
                            // onJobFinished.
                            if (jobIndex == jobIds.lastIndex) {
                                return PollSucceeded(job)
                            }
                            jobIndex++
                            listener.onJobFinished(jobIds[jobIndex])
                            notFoundCount = 0
                            errorStreak = 0
                            waitMs = 2000L
                        }
                        else -> return PollFailed(UnexpectedStatusReason(job.status))
                    }
                }
                // Any status not handled above, and a gone job, fail at once without retrying.
                JobGone -> return PollFailed(NotFoundReason)
                is JobHttpError -> {
                    val code = result.code
                    if (code == 401) {
                        return PollFailed(UnauthorizedReason)
                    }
                    // A 404 counts toward the not-found limit, which resets only on a fetched job
                    // with a healthy status. The fourth 404 in a row fails, and earlier ones back
                    // off like other HTTP errors.
                    if (code == 404) {
                        notFoundCount++
                        if (notFoundCount > 3) {
                            return PollFailed(UnexpectedStatusReason(null))
                        }
                    }
                    // 401 fails at once. Other codes, and 404s up to the limit, lengthen the
                    // backoff through the shared error streak.
                    errorStreak++
                    waitMs = backoffDelay(errorStreak)
                }
                is JobOffline -> {
                    updatePaused(state, listener, true)
                    errorStreak++
                    waitMs = backoffDelay(errorStreak)
                }
                is JobFailed -> {
                    errorStreak++
                    waitMs = backoffDelay(errorStreak)
                }
            }
            // The budget is checked again after the work, so the sleep never runs past the 600000
            // ms limit.
            val spent = clock() - startedAt
            val remaining = 600000L - spent
            if (remaining <= 0L) {
                return PollTimedOut(state.paused)
            }
            // Example: with 1500 ms of budget left and a 4000 ms backoff, it sleeps 1500 ms and
            // the next iteration returns timed out.
            delay(Math.min(waitMs, remaining))
        }
    }

    /**
     * Replaces the pending main-thread task. The earlier one is run directly on the calling thread
     * first, and the new one jumps to the front of the main queue.
     */
    fun postUpdate(request: UpdateRequest) {
        val pending = third as DispatchTask?
        if (pending != null) {
            pending.run()
        }
        val task = DispatchTask(first as UpdateDispatcher, request)
        third = task
        (second as Handler).postAtFrontOfQueue(task)
    }

    /**
     * Codes 2 through 7 require keyboardActions to be set and throw otherwise. Codes 0 and 1 skip
     * that check, and any other code is reported through illegalState. It returns true only when
     * it moved focus or hid the keyboard.
     */
    fun runImeAction(action: Int): Boolean {
        if (action == 7) {
            requireKeyboardActions()
        } else if (action == 2) {
            requireKeyboardActions()
        } else if (action == 6) {
            requireKeyboardActions()
        } else if (action == 5) {
            requireKeyboardActions()
        } else if (action == 3) {
            requireKeyboardActions()
        } else if (action == 4) {
            requireKeyboardActions()
        } else if (action != 1 && action != 0) {
            Failures.illegalState("invalid ImeAction")
            return false
        }
        // Code 6 moves focus with direction 1 and code 5 with direction 2. Both throw if no focus
        // controller is stored in third.
        if (action == 6) {
            val focusManager = third as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as FocusControllerImpl).moveFocus(1, true)
            return true
        }
        if (action == 5) {
            val focusManager = third as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as FocusControllerImpl).moveFocus(2, true)
            return true
        }
        // Code 7 hides the keyboard only when a controller is stored in first. Otherwise it falls
        // through to false.
        if (action == 7) {
            val keyboardController = first as KeyboardController?
            if (keyboardController != null) {
                (keyboardController as KeyboardControllerImpl).hide()
                return true
            }
        }
        return false
    }

    /**
     * setArch, setBuildId and setLibraryName fill the three slots that buildMapping reads. A null
     * value is reported through NullValueErrors instead of being stored.
     */
    fun setArch(arch: String?) {
        if (arch != null) {
            first = arch
            return
        }
        NullValueErrors.raise("Null arch")
    }

    fun setBuildId(buildId: String?) {
        if (buildId != null) {
            third = buildId
            return
        }
        NullValueErrors.raise("Null buildId")
    }

    fun setInputData(data: WorkData) {
        (second as JobSpec).input = data
    }

    fun setLibraryName(libraryName: String?) {
        if (libraryName != null) {
            second = libraryName
            return
        }
        NullValueErrors.raise("Null libraryName")
    }

    /**
     * Sets the container's size with its minimum sizes zeroed for the duration of applyWidth and
     * applyHeight, then restores the old minimums, turning negative ones into 0. It finally lays
     * out the container held in second, which is not necessarily the one passed in.
     */
    fun resizeContainer(container: LayoutContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.applyWidth(width)
        container.applyHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (second as LayoutContainer).layoutContainer()
    }

    /**
     * Reuses one cached FieldQuery and changes only its field type, so other filters set on that
     * query earlier still apply.
     */
    fun findFieldOfType(type: Class<*>, fieldType: Class<*>): Field? {
        synchronized(ReflectionLock::class.java) {
            var query = second as FieldQuery?
            if (query == null) {
                query = FieldQuery()
                second = query
            }
            query.fieldType = fieldType
            return findFirstField(type, query)
        }
    }

    /**
     * Returns the first field the query collects, or null. The result list in third is reused and
     * overwritten on every call.
     */
    fun findFirstField(type: Class<*>, query: FieldQuery): Field? {
        synchronized(ReflectionLock::class.java) {
            var found = third as ArrayList<Field>?
            if (found == null) {
                found = ArrayList()
                third = found
            }
            found.clear()
            collectFields(type, query, third as ArrayList<Field>)
            if ((third as ArrayList<*>).isEmpty()) {
                return null
            }
            return (third as ArrayList<*>).get(0) as Field
        }
    }

    /**
     * The shared FieldSearch is reset with this query and its skip count before each run, so skips
     * do not carry over between calls. This method locks Wrapper's class, while the two methods
     * above lock ReflectionLock's.
     */
    fun collectFields(type: Class<*>, query: FieldQuery, out: ArrayList<Field>) {
        synchronized(Wrapper::class.java) {
            var search = first as FieldSearch?
            if (search == null) {
                search = FieldSearch()
                first = search
            }
            search.query = query
            search.remainingSkips = query.skipCount
            collectMatchingFields(type, search, out)
        }
    }

    /**
     * Emits the remaining packet bytes as one sample on the track opened by initialize, which must
     * run first. Nothing is written while either the timestamp or the offset is still unset.
     */
    override fun consume(data: PacketBuffer) {
        Checks.checkStateNotNull(second as TimestampShifter?)
        val shifter = second as TimestampShifter
        // The time is the last unadjusted timestamp plus the offset. Before any timestamp is seen,
        // the shifter's first sample timestamp is used instead.
        val timeUs = synchronized(shifter) {
            val last = shifter.lastUnadjustedTimestamp
            if (last != -9223372036854775807L) last + shifter.timestampOffset else shifter.firstSampleTimestamp()
        }
        val offsetShifter = second as TimestampShifter
        val offset = synchronized(offsetShifter) {
            offsetShifter.timestampOffset
        }
        // -9223372036854775807 is the sentinel the shifter uses for an unset value, and both reads
        // are compared against it.
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = first as Format
            // When the offset changes, a rebuilt format is sent to the track before the sample, so
            // the sample is tagged with the new offset.
            if (offset != format.r) {
                val builder = format.a()
                builder.subsampleOffset = offset
                val updated = Format(builder)
                first = updated
                (third as TrackSink).format(updated)
            }
            // The whole rest of the packet becomes one sample with flag 1 and offset 0 at timeUs.
            val size = data.bytesLeft()
            (third as TrackSink).sampleData(data, size, 0)
            (third as TrackSink).sampleMetadata(timeUs, 1, size, 0, null)
        }
    }

    /**
     * Same flow as consume, for the legacy types and the track opened by initializeLegacy.
     */
    override fun consumeLegacy(data: LegacyPacketBuffer) {
        LegacyChecks.checkStateNotNull(second as LegacyTimestampShifter?)
        val shifter = second as LegacyTimestampShifter
        val timeUs = synchronized(shifter) {
            val last = shifter.lastUnadjustedTimestamp
            if (last != -9223372036854775807L) last + shifter.timestampOffset else shifter.firstSampleTimestamp()
        }
        val offsetShifter = second as LegacyTimestampShifter
        val offset = synchronized(offsetShifter) {
            offsetShifter.timestampOffset
        }
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = first as LegacyFormat
            if (offset != format.subsampleOffset) {
                val builder = format.buildUpon()
                builder.subsampleOffset = offset
                val updated = LegacyFormat(builder)
                first = updated
                (third as LegacyTrackSink).format(updated)
            }
            val size = data.bytesLeft()
            (third as LegacyTrackSink).sampleData(size, data)
            (third as LegacyTrackSink).sampleMetadata(timeUs, 1, size, 0, null)
        }
    }

    /**
     * Stores the shifter, opens a type-5 track under a freshly generated id and sends it the
     * stored format. consume depends on all three.
     */
    override fun initialize(shifter: TimestampShifter, output: ExtractorSink, idSource: TrackIdSource) {
        second = shifter
        idSource.generateNewId()
        idSource.checkInitialized()
        val track = output.track(idSource.trackId, 5)
        third = track
        track.format(first as Format)
    }

    override fun initializeLegacy(shifter: LegacyTimestampShifter, output: LegacyExtractorSink, idSource: TrackIdSource) {
        second = shifter
        idSource.generateNewId()
        idSource.checkInitialized()
        val track = output.openTrack(idSource.trackId, 5)
        third = track
        track.format(first as LegacyFormat)
    }

    /**
     * Records opcode 3 followed by three int operands. Playback reads them back in the same order.
     */
    override fun move(from: Int, to: Int, count: Int) {
        val ops = first as IntArrayStack
        ops.push(3)
        ops.push(from)
        ops.push(to)
        ops.push(count)
    }

    override fun endTracks() {
        (first as ExtractorSink).endTracks()
    }

    override fun remove(index: Int, count: Int) {
        val ops = first as IntArrayStack
        ops.push(2)
        ops.push(index)
        ops.push(count)
    }

    /**
     * Recorded like insertTopDown with opcode 6, but playback only consumes it and never inserts.
     */
    override fun insertBottomUp(index: Int, node: Any?) {
        val ops = first as IntArrayStack
        ops.push(6)
        ops.push(index)
        (second as ObjectArrayStack).add(node)
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    override fun current(): Any? {
        return third
    }

    override fun inputContentInfo(): Any? {
        return null
    }

    /**
     * Pushes the block before the value, matching the read order in applyRecorded.
     */
    override fun apply(value: Any?, block: (Any?, Any?) -> Unit) {
        (first as IntArrayStack).push(7)
        val args = second as ObjectArrayStack
        args.add(block)
        args.add(value)
    }

    override fun seekMap(map: SeekTable) {
        (first as ExtractorSink).seekMap(map)
    }

    override fun insertTopDown(index: Int, node: Any?) {
        val ops = first as IntArrayStack
        ops.push(5)
        ops.push(index)
        (second as ObjectArrayStack).add(node)
    }

    override fun down(node: Any?) {
        (first as IntArrayStack).push(1)
        (second as ObjectArrayStack).add(node)
    }

    override fun reuse() {
        (first as IntArrayStack).push(8)
    }

    override fun contentUri(): Uri? {
        return first as Uri?
    }

    override fun requestPermission() {
    }

    override fun linkUri(): Uri? {
        return third as Uri?
    }

    override fun up() {
        (first as IntArrayStack).push(0)
    }

    fun addTag(tag: String) {
        (third as HashSet<String>).add(tag)
    }

    /**
     * Kind 20 prints the label followed by the values in braces. Values 1 and 2 under label "x"
     * give "x{1, 2}". Other kinds use the default Object text.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            20 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                // Starts after the head node because the head only anchors the list and carries no
                // printed value.
                var node = (second as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value as ReportedValue?
                    builder.append(separator)
                    if (value != null && ReportedValue::class.java.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        // deepToString of a one-element array gives "[...]". Trimming the first
                        // and last characters leaves just the element's text.
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Subtitle tracks (type 3) are wrapped once per id and cached, so repeated calls with the same
     * id return the same wrapper. All other types go straight to the wrapped output.
     */
    override fun track(id: Int, type: Int): TrackSink {
        val tracks = third as SparseArray<SubtitleTrackSink>
        val output = first as ExtractorSink
        if (type != 3) {
            return output.track(id, type)
        }
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackSink(output.track(id, type), second as SubtitleParserFactory)
        tracks.put(id, created)
        return created
    }

    /**
     * Doubles from 2000 ms with each attempt and caps at 10000: attempt 1 gives 2000, 2 gives
     * 4000, 3 gives 8000, and 4 or more gives 10000. Attempts below 1 give 2000.
     */
    fun backoffDelay(attempt: Int): Long {
        val shift = (attempt - 1).coerceIn(0, 10)
        return Math.min(2000L shl shift, 10000L)
    }

    /**
     * Returns the mapping only when arch, libraryName and buildId are all set. Otherwise it
     * reports every missing one.
     */
    fun buildMapping(): BuildIdMapping? {
        val arch = first as String?
        if (arch != null) {
            val libraryName = second as String?
            if (libraryName != null) {
                val buildId = third as String?
                if (buildId != null) {
                    return BuildIdMapping(arch, libraryName, buildId)
                }
            }
        }
        // Each missing name is appended with a leading space. For example, missing arch and
        // buildId give "Missing required properties: arch buildId".
        val builder = StringBuilder()
        if (first as String? == null) {
            builder.append(" arch")
        }
        if (second as String? == null) {
            builder.append(" libraryName")
        }
        if (third as String? == null) {
            builder.append(" buildId")
        }
        Failures.illegalState("Missing required properties:" + builder)
        return null
    }

    /**
     * Snapshots the current id, spec and tags into a request, then gives the builder a new id and
     * a copied spec, so building again yields a distinct request. The tag set is passed by
     * reference and stays shared with later requests.
     */
    fun buildRequest(): WorkRequestInfo? {
        val id = first as UUID
        val spec = second as JobSpec
        val tags = third as HashSet<*>
        val request = WorkRequestInfo()
        request.id = id
        request.spec = spec
        request.tags = tags
        val constraints = spec.constraints
        // Expedited work may not require charging, idle, battery-not-low or content URI triggers.
        // Network and storage requirements are allowed.
        val hasUnsupportedConstraint = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow ||
            constraints.requiresCharging || constraints.requiresDeviceIdle
        if ((second as JobSpec).expedited && hasUnsupportedConstraint) {
            Failures.illegalArgument("Expedited jobs only support network and storage constraints")
            return null
        }
        // The new id is drawn before the copy so that the copy's id can be set from it at the end.
        first = UUID.randomUUID()
        val source = second as JobSpec
        // The copy first gets defaults, then every listed property is overwritten from the source
        // spec.
        val copy = JobSpec()
        copy.state = 1
        copy.input = WorkData.EMPTY
        copy.output = copy.input
        copy.constraints = JobConstraints.NONE
        copy.backoffPolicy = 1
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = 1
        copy.id = source.id
        copy.workerClassName = source.workerClassName
        copy.state = source.state
        copy.inputMergerClassName = source.inputMergerClassName
        val sourceInput = source.input
        copy.input = WorkData(sourceInput)
        val sourceOutput = source.output
        copy.output = WorkData(sourceOutput)
        copy.initialDelay = source.initialDelay
        copy.intervalDuration = source.intervalDuration
        copy.flexDuration = source.flexDuration
        val sourceConstraints = source.constraints
        val constraintsCopy = JobConstraints(0)
        constraintsCopy.requiredNetworkType = 1
        constraintsCopy.triggerContentUpdateDelay = -1L
        constraintsCopy.triggerMaxContentDelay = -1L
        constraintsCopy.contentUriTriggers = UriTriggerSet()
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow
        // The content URI trigger set is shared with the source spec, not copied.
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers
        copy.constraints = constraintsCopy
        copy.runAttemptCount = source.runAttemptCount
        copy.backoffPolicy = source.backoffPolicy
        copy.backoffDelayDuration = source.backoffDelayDuration
        copy.periodStartTime = source.periodStartTime
        copy.minimumRetentionDuration = source.minimumRetentionDuration
        copy.scheduleRequestedAt = source.scheduleRequestedAt
        copy.expedited = source.expedited
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy
        second = copy
        // The id copied from the source is replaced, so the returned request keeps the old id
        // while the builder moves on to the new one.
        copy.id = (first as UUID).toString()
        return request
    }

    /**
     * Returns -1 before prepare has stored an input, otherwise the input's read position.
     */
    fun currentInputPosition(): Long {
        val input = third as PositionedInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    /**
     * Throws when no keyboard action set is stored in second. runImeAction uses it as a
     * precondition check for codes 2 through 7.
     */
    fun requireKeyboardActions(): KeyboardActionSet {
        val actions = second as KeyboardActionSet?
        if (actions == null) {
            throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
        }
        return actions
    }

    /**
     * Same prepare-once contract as prepare. Here the candidate list is built in order of
     * preference: extractors for the Content-Type type, then for the type inferred from the URI,
     * then for every other type in the factory's default order.
     */
    @Throws(LegacyUnrecognizedFormatException::class)
    fun prepareLegacy(reader: LegacyStreamReader, uri: Uri, headers: Map<String, List<String>>, position: Long, length: Long, output: LegacyMediaOutput) {
        val input = LegacyPositionedInput(reader, position, length)
        third = input
        if (second as LegacyExtractor? != null) {
            return
        }
        val factory = first as LegacyExtractorsFactory
        val extractors: Array<LegacyExtractor>
        // The factory is locked while the list is built, so concurrent prepares do not interleave
        // addExtractors calls on it.
        synchronized(factory) {
            val order = LegacyExtractorsFactory.DEFAULT_ORDER
            val list = ArrayList<LegacyExtractor>(16)
            val contentTypes = headers.get("Content-Type")
            // Only the first Content-Type value is used. A missing or empty header gives no MIME
            // type and a file type of -1.
            var mimeType: String? = if (contentTypes != null && !contentTypes.isEmpty()) contentTypes.get(0) else null
            val mimeFileType: Int
            if (mimeType != null) {
                // Aliases are mapped to canonical types before lookup. For example, "audio/mp3"
                // becomes "audio/mpeg", which maps to type 7.
                mimeType = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                mimeFileType = when (mimeType) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "image/jpeg" -> 14
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "video/x-msvideo" -> 16
                    "text/vtt" -> 13
                    "video/x-flv" -> 5
                    "audio/ac4" -> 1
                    "audio/ogg" -> 9
                    "audio/wav" -> 12
                    "audio/flac" -> 4
                    "audio/midi" -> 15
                    "audio/mpeg" -> 7
                    else -> -1
                }
            } else {
                mimeFileType = -1
            }
            // -1 means the type is unknown, and no extractors are added for it.
            if (mimeFileType != -1) {
                factory.addExtractors(list, mimeFileType)
            }
            val uriFileType = FileTypeUtil.inferFromUri(uri)
            // The URI type is added only if it differs from the header type, so no type's
            // extractors are added twice.
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                factory.addExtractors(list, uriFileType)
            }
            // Walks the first 16 entries of the default order and skips the two types already
            // handled, so every other type follows in default order.
            for (i in 0 until 16) {
                val type = order[i]
                if (type != mimeFileType && type != uriFileType) {
                    factory.addExtractors(list, type)
                }
            }
            extractors = list.toTypedArray()
        }
        val extractor: LegacyExtractor
        // Same sniffing rules as prepare: the first match wins, sniffing must not move the read
        // position, and the peek position is reset after each candidate.
        if (extractors.size != 1) {
            for (candidate in extractors) {
                try {
                    if (candidate.sniff(input)) {
                        second = candidate
                        break
                    }
                } catch (e: EOFException) {
                    // Input ended while sniffing; move on to the next extractor.
                } finally {
                    // Until a match is found, the input must still be at the start position. After
                    // a match, the check passes regardless of position.
                    LegacyChecks.checkState(second as LegacyExtractor? != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            val found = second as LegacyExtractor?
            if (found == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw LegacyUnrecognizedFormatException(message, null, false, 1)
            }
            extractor = found
        } else {
            extractor = extractors[0]
            second = extractor
        }
        extractor.attach(output)
    }
}
