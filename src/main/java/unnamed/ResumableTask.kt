/*
 * Runs one of seventeen suspend bodies, picked by a case byte, each acting on a target object of
 * the matching type. invoke never runs a body on the receiver itself: it builds a fresh copy
 * through create, bound to the caller's completion, and starts that copy with invokeSuspend(Unit).
 * On first entry resumed is false, so the body checks its input, sets resumed and calls a
 * suspending operation with itself as the continuation. If that returns COROUTINE_SUSPENDED the
 * body returns it too, and it is later re-entered with the result, which takes the resumed branch.
 * The body then acts on that result, for example by updating state, dispatching an event,
 * enqueuing a storage event or returning a value.
 */
package unnamed

import android.util.Log
import com.amplitude.core.platform.plugins.AmplitudeDestination
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzx
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Suspend lambda shared by several call sites: [case] selects the body that runs, [target] is its receiver.
 */
class ResumableTask : ContinuationBase, SuspendFunction2 {
    /**
     * Chooses the body in create, invoke and invokeSuspend; values 0 to 15 have their own branches
     * and any other value falls to the UsageMonitor branch.
     */
    @JvmField val case: Byte
    // Resumption flag; for case 4 it carries the flag passed on to AppExitReporter.report.
    @JvmField var resumed: Boolean
    /**
     * Receiver of the selected body, stored untyped and cast to the type its case expects, so a
     * case paired with the wrong target type fails with ClassCastException.
     */
    @JvmField val target: Any?


    constructor(target: AppExitReporter, resumed: Boolean, completion: Continuation2?) : super(2, completion) {
        this.case = 4
        this.target = target
        this.resumed = resumed
    }

    /**
     * Clones this task for a new completion, keeping case and target. Only case 4 also copies
     * resumed, since there the flag is data rather than progress; every other copy starts with
     * resumed false.
     */
    override fun create(
            value: Any?,
            completion: Continuation2): Continuation2 { return when (case) {
            0 -> ResumableTask(target as AdaptyManager, completion, 0)
            1 -> ResumableTask(target as PluginHost, completion, 1)
            2 -> ResumableTask(target as AmplitudeDestination, completion, 2)
            3 -> ResumableTask(target as ConfigLoader, completion, 3)
            4 -> ResumableTask(target as AppExitReporter, resumed, completion)
            5 -> ResumableTask(target as PendingSync, completion, 5)
            6 -> ResumableTask(target as ApiClient, completion, 6)
            7 -> ResumableTask(target as BackgroundRefresher, completion, 7)
            8 -> ResumableTask(target as FirebaseAmplitudeAnalytics, completion, 8)
            9 -> ResumableTask(target as FirebaseAuth, completion, 9)
            10 -> ResumableTask(target as RemoteConfigFetcher, completion, 10)
            11 -> ResumableTask(target as DataFlow, completion, 11)
            12 -> ResumableTask(target as IdentifyBuffer, completion, 12)
            13 -> ResumableTask(target as SettingsRepository, completion, 13)
            14 -> ResumableTask(target as PaywallFlowController, completion, 14)
            15 -> ResumableTask(target as DefaultCompletionSignal, completion, 15)
            else -> ResumableTask(target as UsageMonitor, completion, 16)
         } }

    /**
     * Entry point called with the lambda's argument and a completion; value is passed to create,
     * which ignores it, so only the completion shapes the new instance.
     */
    override fun invoke(
            value: Any?,
            completion: Any?): Any? { return when (case) {
            0 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            1 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            2 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            // Case 3 reports COROUTINE_SUSPENDED to the caller whatever invokeSuspend returned.
            3 -> {
                (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
                CoroutineState.COROUTINE_SUSPENDED
            }
            // Case 4 reports Unit to the caller whatever invokeSuspend returned.
            4 -> { 
                (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
                Unit
            }
            5 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            6 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            7 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            8 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            // Case 9 first converts the argument to Int before calling create.
            9 -> { 
                (create((value as Number).toInt(), completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            }
            10 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            11 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            12 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            13 -> (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            // Like case 3, case 14 reports COROUTINE_SUSPENDED to the caller whatever
            // invokeSuspend returned.
            14 -> {
                (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
                CoroutineState.COROUTINE_SUSPENDED
            }
            else -> { 
                (create(value, completion as Continuation2) as ResumableTask).invokeSuspend(Unit)
            }
         } }

    /**
     * State machine body: resumed false means first entry, true means re-entry carrying the result
     * of the suspending call, which is checked with ResultUtils.throwOnFailure before use.
     */
    override fun invokeSuspend(value: Any?): Any? {
        var value = value
        return when (case) { 0 -> {
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        val client = (target as AdaptyManager).client
                        this.resumed = true
                        // Waits on the client's readySignal; the Boolean it yields decides whether
                        // the usage state is recomputed.
                        value = client.readySignal.await(this)
                        if (value == CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
}
                    else -> ResultUtils.throwOnFailure(value)
                 }
                val shouldUpdate = value as Boolean
                if (shouldUpdate){ 
                    val usage = ((target as AdaptyManager).client.dailyUsage.flow as MutableValueFlow).value as DailyUsageState
                    // Maps the daily usage to a state, for example limited=true gives
                    // LimitedUsage(limitInfo), limited=false with flagged=true gives FlaggedUsage,
                    // and both false gives UncheckedUsage.
                    val newState = if (usage.limited) {
                        LimitedUsage(usage.limitInfo)
                    } 
                    else { 
                        if (usage.flagged) {
                            FlaggedUsage
                        }
                        else { 
                            UncheckedUsage
                         } 
                     }
                    // The check and the update share the manager's lock, so the state is written
                    // only while resolved is false and the current state is still UncheckedUsage;
                    // any other state already set is left alone.
                    synchronized((target as AdaptyManager).lock) { 
                        if (!((target as AdaptyManager).resolved.value as Boolean) && (target as AdaptyManager).usageState.value is UncheckedUsage) {
                            (target as AdaptyManager).usageState.update(null, newState)
                        }
                    }
                }
                Unit
            }
            1 -> {
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        // Waits for the host's ready signal, then dispatches PluginEvent.READY
                        // once, after that wait completes.
                        val ready = (target as PluginHost).ready
                        this.resumed = true 
                        if (ready.await(this) == CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                (target as PluginHost).dispatcher.dispatch(PluginEvent.READY)
                Unit
            }
            2 -> {
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        // A missing identifyInterceptor goes to Extensions.throwUninitialized; if
                        // that returns, a NullPointerException is thrown.
                        val interceptor = (target as AmplitudeDestination).identifyInterceptor ?: Extensions.throwUninitialized("identifyInterceptor").let {
                            throw NullPointerException() 
                        }
                        this.resumed = true
                        // The interceptor is drained before the flush so its events reach the
                        // pipeline ahead of the FLUSH marker.
                        if (interceptor.drain(this) == CoroutineState.COROUTINE_SUSPENDED){
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                val pipeline = (target as AmplitudeDestination).pipeline ?: Extensions.throwUninitialized("pipeline").let {
                    throw NullPointerException() 
                }
                // Offers a FLUSH event with no payload to the pipeline's queue; offer returns a
                // result that is not checked here.
                pipeline.eventQueue.offer(StorageEvent(StorageEventType.FLUSH, null))
                Unit
            }
            3 -> { 
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        // Collects the manager's state flow with a CollectorAdapter built with
                        // ConfigLoader and 0; the first entry always returns COROUTINE_SUSPENDED
                        // after starting the collection.
                        val stateFlow = ((target as ConfigLoader).manager() as AdaptyManager).stateFlow
                        val collector = CollectorAdapter(target as ConfigLoader, 0)
                        this.resumed = true 
                        (stateFlow.source as MutableValueFlow).collect(collector, this)
                        CoroutineState.COROUTINE_SUSPENDED
                }
                    else -> {
                        ResultUtils.throwOnFailure(value)
                        com.inmobi.media.kp.a()
                        null
                    }
                 }
            }
            4 -> { 
                // Runs on a single entry with no suspension point of its own; report receives the
                // flag stored in resumed.
                ResultUtils.throwOnFailure(value)
                try {
                    (target as AppExitReporter).report(resumed)
                } 
                catch (e: CancellationException) { 
                    throw e 
                }
                catch (e2: Exception) { 
                    Log.w("AppExitReporter", "Exit reporting failed", e2) 
                    (target as AppExitReporter).errorLogger.logError("app_exit_reporter", e2)
                }
                Unit
            }
            5 -> { 
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        // Runs PendingSync.execute and finishes with Unit once it completes,
                        // discarding its result.
                        if ((target as PendingSync).execute(this) == CoroutineState.COROUTINE_SUSPENDED) { 
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                Unit
            }
            6 -> {
                // Read up front so the finally block below can complete it on every path that does
                // not suspend.
                val readySignal = (target as ApiClient).readySignal
                var suspended = false
                try { 
                    when {
                        !this.resumed -> {
                            ResultUtils.throwOnFailure(value)
                            val data = (target as ApiClient).prefs.dataStore.getData()
                            val collector = CollectorAdapter(target as ApiClient, 4)
                            this.resumed = true 
                            // Records whether collection suspended; on that path the signal is
                            // left for the collector, while a normal finish or a caught error
                            // completes it with false.
                            suspended = data.collect(collector, this) == CoroutineState.COROUTINE_SUSPENDED
                        }
                        else -> ResultUtils.throwOnFailure(value)
                     }
                } 
                catch (e: CancellationException) {
                    throw e 
                } 
                catch (e2: IOException) { 
                    Log.w("Prefs", "Prefs read failed", e2) 
                } 
                catch (e3: Exception) { 
                    Log.w("Prefs", "Prefs read failed", e3) 
                } 
                finally { 
                    // While the collector is suspended the signal stays open until resumption.
                    if (!suspended) readySignal.complete(false)
                }
                // Returned after the finally block so the signal logic runs before the suspension
                // is reported.
                if (suspended) return CoroutineState.COROUTINE_SUSPENDED
                Unit
            }
            7 -> {
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        if ((target as BackgroundRefresher).refresh(this) == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                Unit
            }
            8 -> { 
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        // If the FirebaseAnalytics value is null the body returns null at once
                        // without setting resumed.
                        val analytics = (target as FirebaseAmplitudeAnalytics).firebaseAnalytics.value
                         as FirebaseAnalytics? ?: return null 
                        val task = try { 
                            // The field b is filled at most once, under the FirebaseAnalytics
                            // class lock, with an AnalyticsExecutor built from 0, 1, 30 seconds
                            // and a queue of capacity 100; later calls reuse it.
                            val executor = synchronized(FirebaseAnalytics::class.java) { 
                                if (analytics.b == null) { 
                                    analytics.b = AnalyticsExecutor(0, 1, 30, TimeUnit.SECONDS, 
                                        ArrayBlockingQueue(100)) 
                                } 
                                analytics.b
                            } 
                            Tasks.call(executor as AnalyticsExecutor, AppInstanceIdCallable(analytics))
                        } 
                        catch (e: RuntimeException) {
                            analytics.a.zzD(5, "Failed to schedule task for getAppInstanceId", null, null, null) 
                            Tasks.forException(e) 
                         }
                        if (task == null) { return null }
                        this.resumed = true
                        value = TaskAwaiter.await(task, this)
                        if (value == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                // The awaited Task's result is returned as a nullable String.
                return value as String? 
            }
            9 -> { 
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        val currentUser = (target as FirebaseAuth).f
                        // If f is present and its t() returns true, a completed Task is built from
                        // it after setting its k to false; otherwise a new request goes through
                        // e.zza with a callback bound to this FirebaseAuth.
                        val task: Task<*> = if (currentUser != null && currentUser.t()) {
                            ((target as FirebaseAuth).f as zzad)
                                .k = false 
                            Tasks.forResult(zzx(
                                ((target as FirebaseAuth).f) as zzad)) 
                        }
                        else {
                            (target as FirebaseAuth).e.zza( 
                                ((target as FirebaseAuth).a), AnonymousSignInCallback(target as FirebaseAuth), 
                                ((target as FirebaseAuth).i) ) 
                        }
                        this.resumed = true
                        value = TaskAwaiter.await(task, this)
                        if (value == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                // The awaited AuthResult is cast to zzx and its b field read; when that or the
                // nested c.b value is null, Logger3.fail is called and null is returned.
                val user = ((value as AuthResult) as zzx).b 
                if (user == null || user.c.b == null) { 
                    Logger3.fail("signInAnonymously returned no user") 
                    return null
                }
                return user.c.b 
            }
            10 -> { 
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        val fetcher = target as RemoteConfigFetcher
                        val handler = fetcher.fetchHandler
                        // Reads the minimum fetch interval from settings, defaulting to 43200
                        // seconds, which is 12 hours.
                        val interval = (handler.settings as ConfigSettings).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L)
                        // Copies the custom headers so adding the fetch-type header leaves
                        // handler.customHeaders unchanged.
                        val headers = HashMap<Any?, Any?>(handler.customHeaders as Map<Any?, Any?>)
                        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
                        // Chains the cache read into FetchContinuation on the handler's executor,
                        // then ChainStep(5) on the immediate executor, then FetchResultHandler on
                        // the fetcher's executor; each onSuccessTask step runs only if the task
                        // before it succeeded.
                        val task = (handler.cache as ConfigCache).get().continueWithTask(handler.executor as Executor, FetchContinuation(interval, handler, headers))
                                .onSuccessTask(ImmediateExecutor.INSTANCE, ChainStep(5))
                                .onSuccessTask(fetcher.executor, FetchResultHandler(fetcher, 0))
                        this.resumed = true 
                        value = TaskAwaiter.await(task, this)
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                // Returns whatever the await produced, with no check for COROUTINE_SUSPENDED.
                value
            }
            11 -> {
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        // Waits through FlowOps.awaitCompletion on the DataFlow and returns Unit
                        // once it completes.
                        if (FlowOps.awaitCompletion(target as DataFlow, this) == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                Unit
            }
            12 -> {
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        // Receives one event from the buffer's channel per run; this body does not
                        // loop.
                        value = ((target as IdentifyBuffer).channel as EventChannel).receive(this)
                        if (value == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                (value as TrackedEvent?)?.let { 
                    val pipeline = ((target as IdentifyBuffer).destination as AmplitudeDestination).pipeline ?: Extensions.throwUninitialized("pipeline").let {
                        throw NullPointerException() 
                    }
                    pipeline.eventQueue.offer(StorageEvent(StorageEventType.EVENT, it))
                    Unit
                }
            }
            13 -> { 
                when {
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        val data = (target as SettingsRepository).dataStore.getData()
                        this.resumed = true 
                        // Reads only the first snapshot from the settings store, or null if it
                        // yields none.
                        value = FlowReaders.firstOrNull(data, this)
                        if (value == CoroutineState.COROUTINE_SUSPENDED) { return CoroutineState.COROUTINE_SUSPENDED }
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                // A missing snapshot maps to EmptyValues.INSTANCE, so callers get an empty result
                // instead of null.
                val snapshot = value as PreferencesSnapshot?
                if (snapshot != null) snapshot.asMap() else EmptyValues.INSTANCE
            }
            14 -> { 
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        // Same pattern as case 3, but collects the session state flow with a
                        // PaywallCollector built with the controller and 2.
                        val stateFlow = (target as PaywallFlowController).session.stateFlow
                        val collector = PaywallCollector(target as PaywallFlowController, 2)
                        this.resumed = true 
                        (stateFlow.source as MutableValueFlow).collect(collector, this)
                        CoroutineState.COROUTINE_SUSPENDED
                }
                    else -> {
                        ResultUtils.throwOnFailure(value)
                        com.inmobi.media.kp.a()
                        null
                    }
                 }
            }
            15 -> { 
                when {
                    !this.resumed -> {
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        // Returns the awaited value of the DefaultCompletionSignal directly, with
                        // no check for COROUTINE_SUSPENDED.
                        value = (target as DefaultCompletionSignal).await(this)
                    }
                    else -> ResultUtils.throwOnFailure(value)
                 }
                return value
            }
            else -> {
                when { 
                    !this.resumed -> { 
                        ResultUtils.throwOnFailure(value)
                        this.resumed = true 
                        // A fresh ValueHolder per run is passed to the MonitorCollector together
                        // with the monitor, so each collection has its own holder.
                        val holder = ValueHolder()
                        (target as UsageMonitor).source.flow.collect(MonitorCollector(holder, target as UsageMonitor, 4), this)
                        // As in cases 3 and 14, the first entry always returns COROUTINE_SUSPENDED
                        // after starting the collection.
                        CoroutineState.COROUTINE_SUSPENDED
                }
                    else -> {
                        // A resumption is checked for failure and ends with Unit.
                        ResultUtils.throwOnFailure(value)
                        Unit
                    }
                 }
            }
         } 
    }

    /**
     * General constructor used by create for every case except 4; resumed starts false so the body
     * takes its first-entry branch.
     */
    constructor(target: Any?, completion: Continuation2?, case: Byte) : super(2, completion) {
        this.case = case
        this.target = target
        this.resumed = false
    }
 }
