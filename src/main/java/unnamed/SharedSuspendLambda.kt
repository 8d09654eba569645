/*
 * Runs one of 24 suspend bodies chosen by a kind byte, all inside one coroutine continuation
 * class. create builds a fresh instance that copies kind and the two payload fields, invoke builds
 * that instance and starts it with the unit marker, and invokeSuspend switches on kind. Every body
 * is a two-phase state machine: the first entry does its work up to one suspending call, sets
 * started, and returns the suspended marker if that call suspended. A resumed entry rethrows a
 * failed result and then finishes. The bodies cover a delayed fallback, data store edits,
 * analytics identity setup and event routing, flow collection, diagnostics file writes, ad setup,
 * settings parsing, an animation and recomposer cleanup.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import com.amplitude.android.plugins.AndroidLifecyclePlugin
import com.amplitude.core.platform.plugins.AmplitudeDestination
import belrovo.photoenhancer.R
import java.io.File
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * [started] records whether the body has already suspended once.
 */
class SharedSuspendLambda : BaseSuspendLambda, Invocable2 {
    /**
     * Starts false on every fresh instance. Each body sets it just before its suspending call,
     * because the callee may resume this continuation, and the next entry must take the resumed
     * branch instead of repeating the work. Kinds 11, 13 and 17 can return without setting it.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction and copied by create, so a body never changes kind. Values 0 to 22
     * have their own branches, and every other value falls to the last branch, which create
     * normalizes to 23.
     */
    @JvmField
    val kind: Byte

    /**
     * Mutable because several kinds fill it after construction from the value passed to create.
     * Kinds 5 and 7 null it before suspending, and kind 11 stores its scope here so a resumed
     * entry can read it back.
     */
    @JvmField
    var subject: Any?

    @JvmField
    val captured: Any?

    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        // Stores both payloads for kinds whose two inputs are both known when the lambda is built.
        this.kind = kind
        subject = first
        captured = second
    }

    /**
     * Leaves subject null for kinds 5, 7, 8, 10, 11, 20 and 21. create assigns their subject from
     * its value argument, which is the receiver the lambda runs against, such as a scope or a JSON
     * object.
     */
    constructor(second: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        subject = null
        captured = second
    }

    /**
     * Rebuilds the lambda for a new completion, casting each payload to the type its body expects.
     * A payload of the wrong type throws ClassCastException here, before any body runs. The value
     * argument is used only by the kinds built with the second constructor; the other kinds ignore
     * it and keep this instance's subject.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val captured = this.captured
        return when (kind.toInt()) {
            0 -> SharedSuspendLambda(subject as DeferredValue, captured as Producer, completion, 0)
            1 -> SharedSuspendLambda(subject as StoreHolder, captured as EditRequest, completion, 1)
            2 -> SharedSuspendLambda(subject as AmplitudeInstance, captured as AmplitudeInstance, completion, 2)
            3 -> SharedSuspendLambda(subject as AmplitudeDestination, captured as EventRecord, completion, 3)
            4 -> SharedSuspendLambda(subject as AndroidLifecyclePlugin, captured as Application, completion, 4)
            5 -> {
                val lambda = SharedSuspendLambda(captured as FlowProducer, completion, 5)
                lambda.subject = value
                lambda
            }
            6 -> SharedSuspendLambda(subject as FlowRef, captured as CollectorTarget, completion, 6)
            7 -> {
                val lambda = SharedSuspendLambda(captured as FlowRef, completion, 7)
                lambda.subject = value
                lambda
            }
            8 -> {
                val lambda = SharedSuspendLambda(captured as List<*>, completion, 8)
                lambda.subject = value
                lambda
            }
            9 -> SharedSuspendLambda(subject as Invocable2, captured as ValueBox, completion, 9)
            10 -> {
                val lambda = SharedSuspendLambda(captured as ChannelHandler, completion, 10)
                lambda.subject = value
                lambda
            }
            11 -> {
                val lambda = SharedSuspendLambda(captured as DiagnosticsStore, completion, 11)
                lambda.subject = value
                lambda
            }
            12 -> SharedSuspendLambda(subject as ContextFlowOwner, captured as Context, completion, 12)
            13 -> SharedSuspendLambda(subject as Activity?, captured as HomeAdsController, completion, 13)
            14 -> SharedSuspendLambda(subject as JavaDataStore, captured as EditCallback, completion, 14)
            15 -> SharedSuspendLambda(subject as FlowRef, captured as MutableStateRef, completion, 15)
            16 -> SharedSuspendLambda(subject as SharedStateFlow, captured as ObservedState, completion, 16)
            17 -> SharedSuspendLambda(subject as ScaleState, captured as AnimatableValue, completion, 17)
            18 -> SharedSuspendLambda(subject as EventSource, captured as MutableStateRef, completion, 18)
            19 -> SharedSuspendLambda(subject as PreferenceWriter, captured as String, completion, 19)
            20 -> {
                val lambda = SharedSuspendLambda(captured as RemoteSettings, completion, 20)
                lambda.subject = value
                lambda
            }
            21 -> {
                val lambda = SharedSuspendLambda(captured as StateController, completion, 21)
                lambda.subject = value
                lambda
            }
            22 -> SharedSuspendLambda(subject as MessageSource, captured as Context, completion, 22)
            else -> SharedSuspendLambda(subject as RecomposerRef, captured as View, completion, 23)
        }
    }

    /**
     * o is the lambda argument and o1 the completion. Each call creates a new instance, so this
     * template's started flag and subject are never changed by running the body.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit: Any? = UnitMarker.value
        return when (kind.toInt()) {
            4, 16 -> {
                // These bodies never finish normally, so the call always reports suspension.
                (create(o, o1 as CoroutineContinuation?) as SharedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            else -> (create(o, o1 as CoroutineContinuation?) as SharedSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * On first entry o is the unit marker. On resumption it is whatever the last suspending call
     * produced, which throwOnFailure rethrows if it is a failure result.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any? = UnitMarker.value
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val captured = this.captured
        when (kind.toInt()) {
            // If delay returns without suspending, the code falls straight through to the
            // completion check in the same call.
            0 -> {
                val deferred: CompletableValue = subject as DeferredValue
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    started = true
                    // Waits 120 s before falling back to the produced value.
                    if (CoroutineUtils.delay(120000L, this) === suspended) {
                        return suspended
                    }
                }
                // The producer runs only when nothing else has completed the deferred value during
                // the wait. For example, if the value is completed 30 s into the 120 s wait, the
                // producer is never invoked.
                if (!deferred.isCompleted) {
                    deferred.complete((captured as Producer).invoke())
                }
                return unit
            }
            // Wraps the request in an EditAction and hands it to the store's edit. The edit's own
            // result is dropped, and unit is returned either way.
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val store: SuspendingStore = (subject as StoreHolder).store
                    val request = captured as EditRequest
                    val action = EditAction(request, 4)
                    started = true
                    if (store.edit(action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Unlike most kinds, this body returns true instead of unit once identity setup
            // completes.
            2 -> {
                val instance = captured as AmplitudeInstance
                val amplitude = subject as AmplitudeInstance
                val config: AmplitudeConfig = amplitude.configuration
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The subject receives its storage and identity container before setupIdentity
                    // is called. Both are therefore assigned even while identity setup is still
                    // suspended.
                    amplitude.storage = config.storageProvider.getStorage(instance)
                    val instanceName = config.instanceName
                    val apiKey = config.apiKey
                    val identityStorageProvider: ServiceProvider = config.identityStorageProvider
                    val directory: File = config.storageDirectory()
                    val logger: AppLogger = config.loggerProvider.getLogger(amplitude)
                    // The identity configuration reuses the instance name, API key, storage
                    // directory and logger from the subject's configuration, with a fixed
                    // "identity" storage name.
                    val identityConfig = IdentityConfiguration(
                        instanceName, apiKey, identityStorageProvider, directory, "identity", logger
                    )
                    amplitude.identityContainer = IdentityHolder(identityConfig)
                    started = true
                    if (AmplitudeInstance.setupIdentity(instance, identityConfig, this) === suspended) {
                        return suspended
                    }
                }
                return true
            }
            // When resumed, o is the intercepted event itself, so the interceptor's return value
            // is read the same way on both paths.
            3 -> {
                val destination = subject as AmplitudeDestination
                val intercepted: Any?
                if (started) {
                    ResultChecks.throwOnFailure(o)
                    intercepted = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    // A missing identifyInterceptor raises the uninitialized-property error naming
                    // that property before any event is touched.
                    val interceptor: IdentifyFilter? = destination.identifyInterceptor
                    if (interceptor == null) {
                        Checks.throwUninitialized("identifyInterceptor")
                        throw NullPointerException()
                    }
                    val event = captured as EventRecord
                    started = true
                    intercepted = interceptor.intercept(event, this)
                    if (intercepted === suspended) {
                        return suspended
                    }
                }
                // The interceptor can drop the event by returning null, in which case nothing is
                // queued.
                val event = intercepted as EventRecord?
                if (event != null) {
                    val pipeline: EventPipelineRef? = destination.pipeline
                    if (pipeline == null) {
                        Checks.throwUninitialized("pipeline")
                        throw NullPointerException()
                    }
                    // trySend does not suspend, and its result is not checked, so the event is
                    // offered to the pipeline's write channel at most once.
                    pipeline.writeChannel.trySend(QueueMessage(QueueMessageType.EVENT, event))
                }
                return unit
            }
            // The resumed branch calls a helper and returns null.
            4 -> {
                val plugin = subject as AndroidLifecyclePlugin
                if (started) {
                    ResultChecks.throwOnFailure(o)
                    com.inmobi.media.kp.a()
                    return null
                }
                ResultChecks.throwOnFailure(o)
                // Both lookups must succeed in order. Each missing value raises the
                // uninitialized-property error with its own name.
                val amplitude: AmplitudeInstance? = plugin.androidAmplitude
                if (amplitude == null) {
                    Checks.throwUninitialized("androidAmplitude")
                    throw NullPointerException()
                }
                val manager: AutocaptureController? = amplitude.autocaptureManager
                if (manager == null) {
                    Checks.throwUninitialized("autocaptureManager")
                    throw NullPointerException()
                }
                val events = manager.events as FlowWrapper
                val collector = FlowCollectorAdapter(plugin, captured as Application, 0)
                started = true
                (events.source as SharedFlowRef).collect(collector, this)
                return suspended
            }
            // subject holds the producer scope handed to create.
            5 -> {
                val scope = subject as ProducerScopeRef?
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val producer = captured as FlowProducer
                    // subject is cleared before suspending, so this instance no longer references
                    // the scope while collectTo runs.
                    subject = null
                    started = true
                    if (producer.collectTo(scope, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the flow in subject into the target in captured until the flow completes.
            6 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val flow = subject as FlowRef
                    val target = captured as CollectorTarget
                    started = true
                    if (flow.collect(target, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // The scope is wrapped in a ValueForwarder collector before the captured flow is
            // collected into it. subject is cleared before the call, as in kind 5.
            7 -> {
                val scope = subject as ProducerScopeRef?
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val flow = captured as FlowRef
                    val forwarder = ValueForwarder(scope, 1)
                    subject = null
                    started = true
                    if (flow.collect(forwarder, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Passes the captured list and the scope received through create to the shared
            // provider's process call.
            8 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = subject as TaskScope
                    val provider: ServiceProvider = Providers.shared
                    val list = captured as List<*>
                    started = true
                    if (provider.process(list, scope, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Returns the block's own result, which is the suspended marker when the block
            // suspends. On resumption o is that block's final value, passed through unchanged.
            9 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                    return o
                }
                ResultChecks.throwOnFailure(o)
                val block = subject as Invocable2
                val argument = (captured as ValueBox).value
                started = true
                return block.invoke(argument, this)
            }
            // Runs the captured handler against the channel scope received through create.
            10 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = subject as ChannelScope
                    val handler = captured as ChannelHandler
                    started = true
                    if (handler.handle(scope, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Each pass through the loop receives one operation from the store's channel. The
            // scope is kept in subject across suspensions so the resumed branch can check whether
            // it is still active.
            11 -> {
                val storage = captured as DiagnosticsStore
                val scope: CoroutineScopeRef
                var received: Any?
                if (started) {
                    scope = subject as CoroutineScopeRef
                    ResultChecks.throwOnFailure(o)
                    // On resumption, o carries the channel receive result, whose holder becomes
                    // the current element.
                    received = (o as ReceiveResult).holder
                } else {
                    ResultChecks.throwOnFailure(o)
                    scope = subject as CoroutineScopeRef
                    // An inactive scope ends the body before the first receive, and started stays
                    // false.
                    if (!ScopeChecks.isActive(scope)) {
                        return unit
                    }
                    val operations = storage.operations as OperationChannel
                    subject = scope
                    started = true
                    received = OperationChannel.receiveCatching(operations, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                // Processes queued diagnostics operations until the channel closes or the scope ends.
                while (true) {
                    // A closed channel ends the loop normally. Any other result is unwrapped, and
                    // a failed receive yields null and skips processing.
                    if (received is ClosedResult) {
                        return unit
                    }
                    val operation = ReceiveResult.getOrNull(received) as DiagnosticsOperation?
                    if (operation != null) {
                        val outcome: Any? = try {
                            if (operation is WriteOperation) {
                                // The target directory is
                                // storageDir/com.amplitude.diagnostics/instanceName/subdirectory,
                                // rebuilt for every write operation.
                                val directory = File(
                                    File(File(storage.storageDir as File, "com.amplitude.diagnostics"), storage.instanceName as String),
                                    storage.subdirectory as String
                                )
                                // The second exists check covers the directory appearing between
                                // the first check and mkdirs. If creation still fails, a helper
                                // gets the path and writeData is still attempted.
                                if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
                                    com.inmobi.media.kp.e(directory.absolutePath, "Failed to create directory: ")
                                }
                                storage.writeData(operation.payload(), directory)
                            } else if (operation is ClearOperation) {
                                storage.clear()
                            }
                            unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        val error = ResultUtils.exceptionOrNull(outcome)
                        if (error != null) {
                            (storage.logger as AppLogger).error("DiagnosticsStorage: Error processing operation: " + error.message)
                        }
                    }
                    // Scope activity is checked again before every receive, so a cancelled scope
                    // stops the loop even while operations are still queued.
                    if (!ScopeChecks.isActive(scope)) {
                        return unit
                    }
                    val operations = storage.operations as OperationChannel
                    subject = scope
                    started = true
                    received = OperationChannel.receiveCatching(operations, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
            }
            // Collects the owner's update flow with a collector built from the captured context.
            12 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val updates: EventFlow = (subject as ContextFlowOwner).updates
                    val context = captured as Context
                    val collector = ContextCollector(context, 0)
                    started = true
                    if (updates.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Ad setup failures never propagate, except cancellation. Every other exception
            // becomes a FailureResult and is reported under "home_ads_init". The Boolean result is
            // otherwise unused.
            13 -> {
                val controller = captured as HomeAdsController
                val outcome: Any?
                if (started) {
                    outcome = try {
                        ResultChecks.throwOnFailure(o)
                        // A non-Boolean result raises ClassCastException, which is caught as an
                        // Exception and reported like any setup failure.
                        o as Boolean
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val activity = subject as Activity?
                    if (activity == null) {
                        return unit
                    }
                    outcome = try {
                        val initializer = controller.initializer.value as AdsInitializer
                        val handle = ActivityHandle(activity)
                        started = true
                        val raw = initializer.initialize(handle, this)
                        if (raw === suspended) {
                            return suspended
                        }
                        raw as Boolean
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        FailureResult(e)
                    }
                }
                val error = ResultUtils.exceptionOrNull(outcome)
                if (error != null) {
                    controller.errorReporter().record("home_ads_init", error)
                }
                return unit
            }
            // The store's editing flag rejects an edit started from inside another edit's
            // callback. The flag stays true while updateData is suspended, so a nested edit during
            // that time is still detected.
            14 -> {
                val store = subject as JavaDataStore
                val editing = store.editing
                val result: Any?
                if (started) {
                    // A failed resumption clears the flag before rethrowing, so later edits are
                    // not blocked by an error.
                    try {
                        ResultChecks.throwOnFailure(o)
                        result = o
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // A nested call is routed to Errors.illegalState before the flag is touched.
                    if (Checks.areEqual(editing.get(), true)) {
                        Errors.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(true)
                    try {
                        val delegate: DataStoreDelegate = store.delegate
                        val block = EditBlock(captured as EditCallback, null, 9)
                        started = true
                        // The captured callback is wrapped twice, first in an EditBlock and then
                        // in a TransformBlock, before being passed to the delegate's updateData.
                        result = delegate.updateData(TransformBlock(block, null, 1), this)
                        if (result === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // Casting the result can fail too, so it also clears the flag before rethrowing.
                // On success the flag is cleared and the new preferences snapshot is returned.
                val preferences = try {
                    result as PreferencesSnapshot?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            // Collects the flow in subject into a StateCollector wrapping the captured state
            // reference.
            15 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val flow = subject as FlowRef
                    val collector = StateCollector(captured as MutableStateRef, 0)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Once collection returns, a helper is called and null is returned. invoke reports
            // suspension for this kind regardless.
            16 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val flow: FlowRef = subject as SharedStateFlow
                    val forwarder = ValueForwarder(captured as ObservedState, 6)
                    started = true
                    if (flow.collect(forwarder, this) === suspended) {
                        return suspended
                    }
                }
                com.inmobi.media.kp.a()
                return null
            }
            // Animates toward 0 only when scaling is enabled and the current value is non-zero. A
            // current value of 0.5 with scaling enabled animates to 0. A current value of 0
            // returns unit at once, without suspending and without setting started.
            17 -> {
                val animatable = captured as AnimatableValue
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    if ((subject as ScaleState).enabled &&
                        ((animatable.currentValue as StateValue).value as Number).toFloat() != 0.0f
                    ) {
                        val target = 0.0f
                        val spec: TweenSpec = AnimationSpecs.tween(800, 2, EasingDefaults.standard)
                        started = true
                        if (AnimatableValue.animateTo(animatable, target, spec, this, 12) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            // Collects the source's event flow into a StateCollector over the captured state
            // reference.
            18 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val events: EventFlow = (subject as EventSource).events
                    val collector = StateCollector(captured as MutableStateRef, 1)
                    started = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            19 -> {
                // Failures other than cancellation are ignored.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return unit
                    }
                }
                // The key from captured is wrapped in a KeyUpdate and applied through the writer's
                // store. Any non-cancellation exception, whether thrown synchronously or on
                // resumption, returns unit.
                ResultChecks.throwOnFailure(o)
                val writer = subject as PreferenceWriter
                val key = captured as String
                try {
                    val store: SuspendingStore = writer.store
                    val update = KeyUpdate(key, 6)
                    started = true
                    if (store.edit(update, this) === suspended) {
                        return suspended
                    }
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return unit
                }
            }
            // Each setting stays null when its key is absent. A JSONException keeps the fields
            // read before it and leaves the later ones null. For example,
            // {"app_quality":{"sessions_enabled":true,"cache_duration":3600}} gives enabled true,
            // a null sampling rate and timeout, and a duration of 3600.
            20 -> {
                val settings = captured as RemoteSettings
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val json = subject as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled"))
                                appQuality.get("sessions_enabled") as Boolean? else null
                            samplingRate = if (appQuality.has("sampling_rate"))
                                appQuality.get("sampling_rate") as Double? else null
                            sessionTimeout = if (appQuality.has("session_timeout_seconds"))
                                appQuality.get("session_timeout_seconds") as Int? else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int?
                            }
                        } catch (e: JSONException) {
                            Values.consume(Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e))
                        }
                    }
                    val cache: SettingsCache = settings.settingsCache
                    // A missing cache_duration falls back to the default duration. The fetch time
                    // comes from the time source at the moment of parsing, not from the response.
                    val duration = cacheDuration ?: RemoteSettings.defaultCacheDuration
                    val fetchedAt = TimeSource.now().millis
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, fetchedAt)
                    started = true
                    // The cache update is the only suspending step, and parsing is never repeated
                    // on resumption.
                    if (cache.update(configs, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs the controller's state flow collection with an adapter that gets both the
            // controller and the scope.
            21 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                    return unit
                }
                ResultChecks.throwOnFailure(o)
                val scope = subject as CoroutineScopeRef
                val controller = captured as StateController
                val flow: StateFlowSource = controller.stateHolder.flow
                val collector = FlowCollectorAdapter(controller, scope, 7)
                started = true
                // As in kind 4, collect's return value is ignored and suspension is reported. A
                // later resumption just checks the result and returns unit.
                flow.collect(collector, this)
                return suspended
            }
            // Collects the source's message flow with a ValueForwarder built around the captured
            // context.
            22 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val messages: EventFlow = (subject as MessageSource).messages
                    val forwarder = ValueForwarder(captured as Context, 7)
                    started = true
                    if (messages.collect(forwarder, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                // The composition context tag is cleared only while it still points at this
                // recomposer. A view already bound to another composition context keeps that
                // binding on every exit path.
                val recomposer = subject as RecomposerRef
                val view = captured as View
                // The view's composition context tag is cleared when this recomposer finishes or fails.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        if (CompositionTags.compositionContextOf(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    try {
                        started = true
                        // The block runs in the recomposer's effect context.
                        val result = CoroutineUtils.withContext(recomposer.effectContext, RecomposeBlock(2, null, 2), this)
                        // Any result other than the suspended marker is treated as unit, so only a
                        // real suspension returns early.
                        if ((if (result !== suspended) unit else result) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (CompositionTags.compositionContextOf(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // On normal completion, on either entry, the same tag check runs before unit is
                // returned.
                if (CompositionTags.compositionContextOf(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }
}
