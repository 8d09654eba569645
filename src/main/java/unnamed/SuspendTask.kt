/*
 * Runs one of eight coroutine bodies, chosen by a byte index, against an untyped receiver and
 * argument that each body casts to the types it needs. The value passed to invoke serves as a
 * coroutine or producer scope only in the actor-loop and network cases, and is ignored by the
 * rest. The bodies cover ad preloading, file checks, message loops, session setup and foreground
 * updates, and connectivity reporting. Every body returns Unit, except the component check, which
 * returns the component's current value.
 */
package unnamed

import android.util.Log
import belrovo.photoenhancer.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

/**
 * A wrong index or a receiver or argument of the wrong type fails at the cast inside invoke, not
 * at construction.
 */
class SuspendTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val caseIndex: Byte
) : suspend (Any?) -> Any? {

    /**
     * Leaves the receiver null, which suits only the cases that read just the argument: 2, 3, 5
     * and 7.
     */
    constructor(argument: Any?, caseIndex: Byte) : this(null, argument, caseIndex)

    /**
     * Any index other than 0 to 6, including a negative byte, falls through to the cache-store
     * case.
     */
    override suspend fun invoke(scope: Any?): Any? = when (caseIndex.toInt()) {
        0 -> runPreload(
            ads = receiver as AdsHelper,
            request = argument as AdRequest
        )
        1 -> runSelectFile(
            vm = receiver as ConfigureViewModel,
            path = argument as String
        )
        2 -> runActorLoop(
            scope = scope as CoroutineScope,
            holder = argument as DataSourceHolder
        )
        3 -> runSessionCheck(
            holder = argument as ComponentHolder
        )
        4 -> runSessionsSubscribe(
            starter = receiver as SessionsStarter
        )
        5 -> runNetworkMonitor(
            @Suppress("UNCHECKED_CAST")
            producer = scope as ProducerScope<Boolean>,
            monitor = argument as NetworkMonitor
        )
        6 -> runForeground(
            repository = receiver as SessionRepository,
            session = argument as SessionData2
        )
        else -> runCacheStore(
            store = argument as CacheIndexStore
        )
    }

    /** Case 0: preloads an ad unless one is already loading or loaded, then logs the request. */
    private suspend fun runPreload(ads: AdsHelper, request: AdRequest): Any {
        delay(0)
        if (!ads.ready(request)) return Unit
        val loader = ads.loader
        // Only the loading and loaded states skip the load; any other state goes on to call load.
        if (loader.state.value == AdStateLoading || loader.state.value == AdStateLoaded) return Unit
        val context = ads.context
        // The immediate main dispatcher runs load without a re-dispatch when the caller is already
        // on the main thread.
        withContext(Dispatchers.Main.immediate) {
            loader.load(context)
        }
        val timestamp = System.currentTimeMillis()
        // The analytics event is logged only after load has returned, so a throwing load logs
        // nothing.
        ads.analytics.log(
            eventName = "AdsHelper_Preload_Requested",
            params = java.util.Collections.singletonMap<String, Long>("timestamp", timestamp)
        )
        return Unit
    }

    /** Case 1: checks the selected file off the main thread, then updates the size or reports an error. */
    private suspend fun runSelectFile(vm: ConfigureViewModel, path: String): Any {
        // The existence check runs on the IO dispatcher, and the caller resumes on its own context
        // before updating the view model.
        val isCorrected = withContext(Dispatchers.IO) {
            File(path).exists()
        }
        if (isCorrected) {
            vm.updateImageSize(File(path))
        } else {
            // The error is sent before the dismiss, so a consumer that handles events in order
            // shows the message first.
            vm.sendEvent(ShowError(R.string.error_select_and_try_again))
            vm.sendEvent(Dismiss)
        }
        return Unit
    }

    /** Case 2: receives queued messages until the channel closes, waiting at most until the next timeout. */
    private suspend fun runActorLoop(scope: CoroutineScope, holder: DataSourceHolder): Any {
        while (scope.isActive) {
            try {
                // The timeout is recomputed from the current time on every pass. For example, if
                // it yields 500, the receive waits at most 500 ms and onTimeout runs if nothing
                // arrives; the next pass then asks again.
                val timeout = holder.nextTimeout(System.currentTimeMillis())
                if (timeout == null) {
                    val result = holder.channel.receiveCatching()
                    // A closed channel ends the loop; a successful receive hands its value to
                    // handle.
                    if (result.isClosed) return Unit
                    result.getOrNull()?.let { holder.handle(it) }
                } else {
                    val result = withTimeoutOrNull(timeout) {
                        holder.channel.receiveCatching()
                    }
                    // withTimeoutOrNull returns null only when the wait expired, which is kept
                    // apart from a closed-channel result.
                    if (result == null) {
                        holder.onTimeout()
                    } else {
                        if (result.isClosed) return Unit
                        result.getOrNull()?.let { holder.handle(it) }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the loop stops when its scope is cancelled, rather
                // than being logged as an ordinary error.
                throw e
            } catch (e: Exception) {
                // Other exceptions are logged, and the loop keeps running.
                holder.client.log("DiagnosticsClient: Error in actor loop: ${e.message}")
            }
        }
        return Unit
    }

    /** Case 3: awaits the component and its initialization, then returns its current value. */
    private suspend fun runSessionCheck(holder: ComponentHolder): Any? {
        // Suspends until both deferred values complete; if either fails, await rethrows that
        // failure here.
        val component = holder.component.await()
        component.initialized.await()
        return component.instance.value
    }

    /** Case 4: registers for lifecycle events when a subscriber collects data and sessions are enabled. */
    private suspend fun runSessionsSubscribe(starter: SessionsStarter): Any {
        val settings = starter.settings
        val subscribers = SessionSubscribers.registered()
        // With no registered subscribers, none() is true, so an empty map also returns early.
        if (subscribers.values.none { it.dataCollection.isEnabled() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return Unit
        }
        // Settings are refreshed before the enabled flag is read.
        settings.update()
        // A local setting wins over a remote one, and if both are null, sessions count as enabled.
        val sessionsEnabled = settings.localSettings.sessionEnabled()
            ?: settings.remoteSettings.sessionEnabled()
            ?: true
        if (!sessionsEnabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val app = starter.app
            app.ensureNotDeleted()
            app.lifecycleListeners.add(LifecycleCallback(6))
        }
        return Unit
    }

    /** Case 5: emits the current connectivity and then follows the default network callback. */
    private suspend fun runNetworkMonitor(producer: ProducerScope<Boolean>, monitor: NetworkMonitor): Any {
        val connectivityManager = monitor.connectivityManager
        if (connectivityManager == null) {
            // Without a connectivity manager, the flow reports connected once and then only waits
            // to be closed.
            producer.trySend(true)
            producer.awaitClose { }
        } else {
            val callback = NetworkStateCallback(producer, monitor)
            // Any exception while querying the active network is reported as not connected.
            val connected = runCatching {
                val network = connectivityManager.activeNetwork
                var hasInternet = false
                if (network != null) {
                    val caps = connectivityManager.getNetworkCapabilities(network)
                    // internet capability (12) and validated (16)
                    if (caps != null && caps.hasCapability(12) && caps.hasCapability(16)) {
                        hasInternet = true
                    }
                }
                hasInternet
            }.getOrDefault(false)
            // The initial state is sent before the callback is registered, so collectors get a
            // value even if registration fails.
            producer.trySend(connected)
            val registration = runCatching {
                connectivityManager.registerDefaultNetworkCallback(callback)
            }
            registration.exceptionOrNull()?.let {
                Log.w("NetworkMonitor", "Network callback registration failed", it)
            }
            // The callback is unregistered on close only if registration succeeded.
            val registered = registration.isSuccess
            producer.awaitClose {
                if (registered) connectivityManager.unregisterNetworkCallback(callback)
            }
        }
        return Unit
    }

    /** Case 6: updates the stored data on foreground; on failure falls back to a newly generated session. */
    private suspend fun runForeground(repository: SessionRepository, session: SessionData2): Any {
        try {
            // updateData replaces the stored value with the result of onForeground applied to the
            // current one.
            repository.dataStore.updateData { current -> repository.onForeground(current) }
        } catch (e: Exception) {
            Log.d(
                "FirebaseSessions",
                "App foregrounded, failed to update data. Message: ${e.message}"
            )
            // The fallback session is created only when shouldRefresh approves the passed-in
            // session.
            if (repository.shouldRefresh(session)) {
                val details = repository.generator.generate(session.details)
                repository.currentSession = session.copy(details = details, backgroundTime = null)
                val publisher = repository.publisher
                // Publishing runs in a new scope that is not tied to the caller, so this method
                // neither waits for it nor sees its failures.
                CoroutineScope(publisher.backgroundContext).launch {
                    publisher.publish(details)
                }
                // Subscribers are notified at once, possibly before publishing finishes.
                repository.notifySubscribers(details.sessionId, NotificationType.FALLBACK)
            }
        }
        return Unit
    }

    /** Case 7: consumes queued messages until the remaining message count drops to zero. */
    private suspend fun runCacheStore(store: CacheIndexStore): Any {
        // Throws IllegalStateException unless at least one message is pending.
        check(store.remainingMessages.count.get() > 0)
        do {
            store.scope.coroutineContext.ensureActive()
            // receive suspends until a queued message arrives; ensureActive first stops the loop
            // if the store's scope was cancelled.
            store.consumeMessage(store.messageQueue.receive())
        } while (store.remainingMessages.count.decrementAndGet() != 0)
        return Unit
    }
}
