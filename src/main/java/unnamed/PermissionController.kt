/*
 * A view model for the result screen that keeps a PhotoItem state in a MutableStateFlow, exposes
 * it read-only through stateHolder, and sends one-off effects through a ResultChannel.
 * Construction wires an ExportController to the environment's services, with the channel's send
 * method as its effect callback, logs a page event, and launches a startup task and a tracked
 * history load. Every state change runs in a compareAndSet retry loop that rebuilds the new value
 * from a fresh snapshot, so concurrent updates are not overwritten. itemIds maps slot indexes to
 * item ids and is the basis that loadItems uses to fill slots; runVersion and export act on the
 * item that the current state selects.
 */
package unnamed

import java.io.File
import java.util.Collections

class PermissionController(sourceName: String, environment: ConfigLoader) : CloseableViewModel() {
    /**
     * Holds the job of the latest runVersion launch; each call replaces it without touching the
     * previous job.
     */
    var versionJob: ExceptionJob? = null
    val sourceName: String = sourceName
    val environment: ConfigLoader = environment
    /**
     * The starting state has no items, selected slot 1, and empty resolved data.
     */
    val stateFlow: MutableStateFlow<PhotoItem> = SharedUtils.stateFlowOf(
        PhotoItem(EmptyMap.INSTANCE, 1, null, 0, 0, false, false, false, false, EmptyMap.INSTANCE))
    /**
     * Readers in this class cast stateHolder.source back to MutableStateFlow to get the current
     * value, so it must be backed by stateFlow.
     */
    val stateHolder: StateView = FeatureLevels.readOnly(this.stateFlow)
    val effectChannel: ResultChannel = ResultChannel()
    val exportController: ExportController

    init {
        // The final DispatchFunction2 binds this.effectChannel's send, so export effects go out on
        // the same channel as this view model's own effects.
        this.exportController = ExportController(Scope.of(this),
            environment.services.value.exportService.value,
            environment.saver(),
            environment.storage.value,
            environment.subscriptions(),
            environment.analytics(),
            DispatchFunction2(1, this.effectChannel, ResultChannel::class.java, "send",
                "send(Lintechsolutions/photoenhancer/features/result/ExportEffect;)V", 0, 19.toByte()))
        val tracker = environment.analytics()
        tracker.logEvent("preview_page", EmptyMap.INSTANCE)
        // Launches the startup task in mode 0, the same task class that the TabManager action
        // launches in mode 1.
        Coroutines2.launch(Scope.of(this), null, ResultViewModelTask(this, null, 0.toByte()), 3)
        MathUtil.launchTracked(Scope.of(this), environment.analytics(), "result_history_load", null,
            ResultCallback(this, 0.toByte()), HistoryLoadTask(this, null, 3.toByte()), 12)
    }

    /**
     * Does nothing when the state has no export options or no current item; otherwise it launches
     * ExportTask with those values and the export flag as they are at call time.
     */
    fun export(str: String) {
        val options = (this.stateHolder.source as MutableStateFlow<PhotoItem>).value.exportOptions() ?: return
        val item = (this.stateHolder.source as MutableStateFlow<PhotoItem>).value.currentItem() ?: return
        val flag = (this.stateHolder.source as MutableStateFlow<PhotoItem>).value.exportFlag
        Coroutines2.launch(Scope.of(this), null, ExportTask(this, str, options, item, flag, null), 3)
    }

    /**
     * Fills the state's slots from the given history list by matching ids. Slots whose id is not
     * in the list are dropped.
     */
    suspend fun loadItems(list: List<HistoryItem>) {
        val iterable: Iterable<HistoryItem> = list
        val capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(iterable, 10))
        // The map starts with at least 16 buckets. If the list has duplicate ids, the later entry
        // wins.
        val map = LinkedHashMap<String, HistoryItem>(if (capacity < 16) 16 else capacity)
        val iterator: Iterator<HistoryItem> = iterable.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            map[next.id()] = next
        }
        // Collects the matching items in slot order so that only items actually shown get
        // resolved.
        val iterable1 = itemIds((this.stateHolder.source as MutableStateFlow<PhotoItem>).value).values
        val arrayList = ArrayList<HistoryItem>()
        for (next2 in iterable1) {
            val t1 = map[next2]
            if (t1 != null) {
                arrayList.add(t1)
            }
        }
        val resolved = EmojiHelper.resolve(arrayList)
        // A compareAndSet retry loop. Each attempt recomputes the slot map from the latest value,
        // so an update that lands between reads is not lost.
        while (true) {
            val d = this.stateFlow
            val value = d.value
            val p = value
            val builder = MapBuilder<Int, HistoryItem>()
            val ids = itemIds(p)
            val variant = p.variant
            val selected = p.selectedIndex
            for (entry in ids.entries) {
                val intValue = entry.key
                val t1 = map[entry.value]
                if (t1 != null) {
                    builder.put(intValue, t1)
                }
            }
            val built = builder.build()
            val current = p.currentItem()
            // If the selected slot has no item, slot 1 is used instead. For example, with selected
            // 3 and only slots 1 and 2 filled, t2 is the slot 1 item.
            var t2 = built.get(selected)
            if (t2 == null) {
                t2 = built.get(1)
            }
            val s2 = if (t2 != null) EmojiHelper.variantKey(t2, variant) else null
            // The item stays the same but its variant differs from the current one
            val changed: Boolean
            if (t2 != null) {
                var s: String? = null
                if (current != null) {
                    s = current.id()
                }
                // For example, if the current item and t2 are both item "a", but t2's variant key
                // differs from the current one, changed is true.
                changed = s == t2.id() && s2 != null && s2 != EmojiHelper.variantKey(current, variant)
            } else {
                changed = false
            }
            // selectedIndex falls back to 1 when its slot was dropped. changed is ORed with the
            // previous flag, so it never clears here, and the new resolved data is merged into the
            // old.
            if (d.compareAndSet(value,
                    PhotoItem.copyWith(p, built, if (built.containsKey(selected)) selected else 1, null, 0, 0,
                        changed || p.changed, false, false, MapUtils.merge(p.resolved, resolved), 348))) {
                // Checked only after a successful update, so the empty effect reflects the state
                // just written.
                if ((this.stateHolder.source as MutableStateFlow<PhotoItem>).value.selectedItem() == null) {
                    this.effectChannel.post(EmptyResultEffect.INSTANCE)
                }
                return
            }
        }
    }

    suspend fun handleAction(index: Int, action: ResultAction) {
        val d = this.stateFlow
        when (action) {
            is TabManager -> {
                // The event is always logged, but the task is launched only while the subscription
                // is active.
                val g = this.environment.subscriptions().current().isActive
                Analytics.track(this.environment.analytics(), g, true, null)
                if (!g) {
                    return
                }
                Coroutines2.launch(Scope.of(this),
                    null,
                    ResultViewModelTask(this, null, 1.toByte()),
                    3)
            }

            is PositionAction -> {
                var value: PhotoItem
                // Keeps maxPosition monotonic. With a stored 5 and a new position 3, it stays 5; a
                // new position 8 raises it to 8.
                do {
                    value = d.value
                } while (!d.compareAndSet(value,
                        PhotoItem.copyWith(value, null, 0, null, Math.max(value.maxPosition, action.position), 0,
                            false, false, false, null, 1015)))
            }

            is ErrorResult -> {
                val errorResult = action
                val tc1 = this.environment.analytics()
                val errorCode = errorResult.error
                ErrorReporting.report(tc1, errorCode, errorResult.detail, this.environment.subscriptions().current().isActive)
                // The error is reported along with the subscription status, then posted to the
                // screen as a Failure message.
                this.effectChannel.post(Failure(ErrorReporting.toMessage(errorCode)))
            }

            is OpenItemAction -> {
                // Returns without changing state when the action has no id or the history has no
                // such item. Otherwise the item takes slot index, replacing whatever was there,
                // and becomes selected.
                val itemId = action.itemId ?: return
                val item = this.environment.history().find(itemId) ?: return
                val resolved = EmojiHelper.resolve(SupportUtils.singletonList(item) as Collection<HistoryItem>)
                var value: PhotoItem
                var items: Map<Int, HistoryItem>
                do {
                    value = d.value
                    val current = value.items
                    val key = index
                    // The stored map is never mutated in place: an empty one is replaced by a
                    // singleton, and a non-empty one is copied before the put.
                    if (current.isEmpty()) {
                        items = Collections.singletonMap(key, item)
                    } else {
                        val copy = LinkedHashMap(current)
                        items = copy
                        copy[key] = item
                    }
                } while (!d.compareAndSet(value,
                        PhotoItem.copyWith(value, items, index, null, 0, 0, false, false, false,
                            MapUtils.merge(value.resolved, resolved), 456)))
            }

            else -> Unit
        }
    }

    /**
     * Builds a config for the selected item from its type and metadata, records index as the
     * running version in state, logs the version's description, and launches the tracked run. It
     * returns early when nothing is selected or the type has no config.
     */
    fun runVersion(index: Int, label: String) {
        val c = this.environment
        val item = (this.stateHolder.source as MutableStateFlow<PhotoItem>).value.selectedItem() ?: return
        val json = item.metadataJson()
        val parsed: Any? = try {
            val parser = JsonParser.DEFAULT
            val element = parser.decode(JsonElementSerializer.INSTANCE, json) as JsonElement
            if (element is JsonObject) element else null
        } catch (e: Throwable) {
            ResultFailure(e)
        }
        // A parse failure and valid JSON that is not an object both give null metadata, so every
        // metadata lookup below yields null.
        val metadata = (if (parsed is ResultFailure) null else parsed) as JsonObject?
        val type = item.type()
        var modelLevel = 3
        val config: EnhanceConfig? = when (WhenMappings.itemTypeMap[type.ordinal]) {
            1 -> {
                val element = metadata?.get("upscale")
                var primitive: JsonPrimitive? = if (element is JsonPrimitive) element else null
                if (primitive == null || primitive is JsonNull) {
                    primitive = null
                }
                // A scale is taken only when "upscale" parses as a Long within Int range. "2"
                // gives FULL with scale 2, 7 is clamped to 3, and a missing or unparsable value
                // gives FACE mode.
                val scale: Int? = if (primitive != null) {
                    var l: Long? = null
                    try {
                        l = JsonElements.parseLong(primitive)
                    } catch (ignored: JsonFormatException) {
                    }
                    if (l != null) {
                        val longValue: Long = l
                        if (-2147483648L <= longValue && longValue <= 2147483647L) longValue.toInt() else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (scale != null) {
                    UpscaleConfig(UpscaleMode.FULL, Ranges.clamp(scale, 1, 3), 4)
                } else {
                    UpscaleConfig(UpscaleMode.FACE, 0, 6)
                }
            }

            2 -> PresetConfig(2)

            3 -> {
                val element = metadata?.get("cfg")
                var primitive: JsonPrimitive? = if (element is JsonPrimitive) element else null
                if (primitive == null || primitive is JsonNull) {
                    primitive = null
                }
                val version: String? = if (primitive != null) {
                    if (primitive !is JsonNull) primitive.content() else null
                } else {
                    null
                }
                // "1.3" maps to 2, "1.6" keeps 3, anything else falls back to 1
                if (version == "1.3") {
                    modelLevel = 2
                } else if (version != "1.6") {
                    modelLevel = 1
                }
                ModelConfig(modelLevel)
            }

            4 -> IndexedConfig(index, label)

            else -> null
        }
        // Item types with no mapping leave the state untouched.
        if (config == null) {
            return
        }
        val path = item.path()
        val file = File(path)
        val itemType = item.type()
        val request = VersionRequest(file, itemType, config, index, null, null)
        var value: PhotoItem
        // The version index is written to state before the run starts, so observers see it while
        // the job is pending.
        do {
            val d = this.stateFlow
            value = d.value
        } while (!d.compareAndSet(value, PhotoItem.copyWith(value, null, 0, index, 0, 0, false, false, false, null, 1011)))
        // The description is used only for analytics. An IllegalArgumentException is logged under
        // "version_context" and the run still launches.
        try {
            val description = c.versions().describe(itemType, request.config, request.index)
            val tc1 = c.analytics()
            val key = itemType.key()
            val name = description.label
            val params = description.params
            SharedUtils.logVersion(tc1, key, name,
                Joining.join(params.content.entries, ", ", "{", "}", EntryFormatter(false), 24))
        } catch (e: IllegalArgumentException) {
            c.analytics().logError("version_context", e)
        }
        val callback = ResultCallback(this, 1.toByte())
        this.versionJob = MathUtil.launchTracked(Scope.of(this), c.analytics(), "result_version_run", null, callback,
            VersionRunTask(this, request, index, null), 12)
    }

    /**
     * With no items, returns the single entry 1 to sourceName. Otherwise it keeps the slots'
     * iteration order, mapping each slot to its item's id.
     */
    fun itemIds(p: PhotoItem): Map<Int, String> {
        return if (p.items.isEmpty()) {
            Collections.singletonMap(1, this.sourceName)
        }
        else {
            val linkedHashMap = LinkedHashMap<Int, String>(MapUtils.capacityFor(p.items.size))
            val iterator = p.items.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                linkedHashMap[next.key] = next.value.id()
            }
            linkedHashMap
        }
    }
}
