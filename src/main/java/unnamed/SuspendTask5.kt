/*
 * Bundles nine coroutine bodies behind one suspend function object. invoke casts its receiver to
 * the type the chosen case needs, runs that body and always returns Unit. The three captured
 * values are cast separately in each case, so every construction must supply the types its case
 * reads, or a ClassCastException surfaces only at invocation. The cases cover a delayed save, an
 * import with error reporting, registering a directory listener under a shared lock, reusing a
 * running or recent request, and restoring stored identifiers into a manager's counters.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.amplitude.core.platform.Plugin
import belrovo.photoenhancer.R
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one of several coroutine bodies, chosen by [caseIndex], on the captured values.
 */
class SuspendTask5(
    var primary: Any?,
    var secondary: Any?,
    val tertiary: Any?,
    val caseIndex: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Leaves primary null, so this form fits only the cases that never read primary (1, 2, 5, 7
     * and 8).
     */
    constructor(secondary: Any?, tertiary: Any?, caseIndex: Byte) : this(null, secondary, tertiary, caseIndex)

    /**
     * Leaves primary and secondary null, which suits only cases 2 and 5, since they read tertiary
     * alone.
     */
    constructor(tertiary: Any?, caseIndex: Byte) : this(null, null, tertiary, caseIndex)

    override suspend fun invoke(receiver: Any?): Any? {
        // Any value outside 0 to 7, including negative bytes, falls through to case 8, which
        // expects a CoroutineScope receiver.
        when (caseIndex.toInt()) {
            0 -> runCase0(receiver as CoroutineScope)
            1 -> runCase1(receiver as CoroutineScope)
            2 -> runCase2(receiver as yp2)
            3 -> runCase3(receiver as CoroutineScope)
            4 -> runCase4(receiver as CoroutineScope)
            5 -> runCase5(receiver as uo5)
            6 -> runCase6(receiver as CoroutineScope)
            7 -> runCase7(receiver as so5)
            else -> runCase8(receiver as CoroutineScope)
        }
        // Whatever the case bodies compute is discarded, so callers only ever see Unit.
        return Unit
    }

    suspend fun runCase0(scope: CoroutineScope) {
        val state = tertiary as ShareTarget
        val action = secondary as EditorState
        // The wait comes before the save, and appliedState is written only after execute returns.
        // Cancellation during the delay, or a throw from execute, therefore leaves the previous
        // applied state in place.
        delay(SaveDelays.beforeSave)
        (primary as SaveStep).execute(action)
        state.appliedState = action
    }

    suspend fun runCase1(scope: CoroutineScope) {
        val outer = tertiary as cw
        val inner = secondary as iw
        val handler = inner.q
        // With inner.q present, m is called with true and the handler produces the state directly.
        // Otherwise m is called with false, and the type of the lookup result picks the state.
        if (handler != null) {
            val previewRequest = inner.m(outer.b, true)
            inner.n((handler as kw).a(outer.a, previewRequest) as hw)
            return
        }
        val path = inner.m(outer.b, false)
        val result = outer.a.b(path) as be3
        val state: hw = when (result) {
            is ez6 -> gw(bi1.T(result.a, result.b.a), result)
            is ya2 -> {
                val image = result.b()
                // A null image from ya2 still yields a state, carrying a null converted value.
                val converted: g85? = if (image != null) bi1.T(image, result.a().a) else null
                ew(converted, result)
            }
        }
        inner.n(state)
    }

    suspend fun runCase2(collector: yp2) {
        val wrapper = tertiary as kh1
        // The lookup runs in the wrapper's own coroutine context. Its outcome type then decides
        // whether to emit a value, raise an error, rethrow the stored throwable, or stop.
        val result = fb1.l0(wrapper.c.coroutineContext, ah1(wrapper, null, 1)) as uu6
        if (result is rf1) {
            // Emitting does not return, so rf1 and any unlisted outcome type continue into the
            // flow pipeline below. Only fl2 ends the case early.
            collector.emit(result.b)
        } else if (result is ck7) {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        } else if (result is at5) {
            throw result.b
        } else if (result is fl2) {
            return
        }
        val cacheFlow = wrapper.h.c as av6
        val started = qq2(cacheFlow, ba(wrapper, null, 5))
        val limited = vq2(started, yl0(2, null, 1), 1)
        val filtered = qq2(limited, wi(result, null, 5), 1)
        val mapped = wg1(filtered, 0)
        val completed = oq2(mapped, ug1(wrapper, null), 0)
        fb1.D(completed, collector)
    }

    suspend fun runCase3(scope: CoroutineScope) {
        val flow = tertiary as so5
        val source = secondary as up2
        val scheduler = primary as n91
        // When the scheduler equals z82.b, the source is collected in the current coroutine. Any
        // other scheduler runs the collection through fb1.l0 with that scheduler as context. Case
        // 7 follows the same shape with flag 1.
        if (scheduler == z82.b) {
            source.collect(iq2(flow, 0))
        } else {
            fb1.l0(scheduler, kq2(source, flow, null, 0))
        }
    }

    suspend fun runCase4(scope: CoroutineScope) {
        val action = tertiary as ImportTarget
        val c = primary as HomeViewModel
        val path = secondary as Uri
        // CancellationException is rethrown before the generic handler. This lets coroutine
        // cancellation propagate instead of being logged and reported as a failed import.
        val loaded: ImportResult? = try {
            c.importer.importFrom(path, action)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: OutOfMemoryError) {
            Log.w("HomeViewModel", "Import ran out of memory", ex)
            c.errorReporter.report("home_import_picked_oom", ex)
            null
        } catch (ex: Exception) {
            Log.w("HomeViewModel", "Import failed", ex)
            c.errorReporter.report("home_import_picked", ex)
            null
        }
        handleResult(c, loaded, action)
        // Import state is cleared only after the result event is posted. A rethrown cancellation
        // skips both steps.
        c.setImportState(null)
    }

    suspend fun handleResult(c: HomeViewModel, loaded: ImportResult?, action: ImportTarget) {
        // Any result other than ImportedFile posts the generic error message. This includes the
        // null returned from a caught failure.
        if (loaded is ImportedFile) {
            val absolutePath = Objects.requireNonNull(loaded.file.absolutePath)
            c.events.i(ImportCompletedEvent(action, absolutePath))
        } else {
            c.events.i(ErrorMessageEvent(R.string.error_select_and_try_again))
        }
    }

    suspend fun runCase5(flow: uo5) {
        val target = tertiary as File
        val listener = ba2(target, flow, 1)
        val parentFile = target.parentFile
        // Keying on the canonical parent directory lets different spellings of the same folder
        // share one watcher.
        val key = parentFile.canonicalFile.path
        // The registry map and each watcher's listener list change only under oo4.b. As a result,
        // only the listener that brings the list to size 1 starts watching. For example, a second
        // file in the same directory joins the existing watcher without restarting it.
        synchronized(oo4.b) {
            val currentPath = key
            val existing = oo4.c[currentPath]
            val watcher = if (existing != null) {
                existing as oo4
            } else {
                oo4(currentPath).also { oo4.c[currentPath] = it }
            }
            watcher.a.add(listener)
            if (watcher.a.size == 1) {
                watcher.startWatching()
            }
        }
        (flow as to5).f.i(Unit)
        mt4.a(flow, ed(s33(key, listener, 1), 6))
    }

    suspend fun runCase6(scope: CoroutineScope) {
        val requester = secondary as ox5
        val manager = primary as rx5
        val request = tertiary as pd
        // A cached value is delivered only while requester.d still holds Long.MIN_VALUE. Setting c
        // records that a delivery already happened.
        val cached = fb1.l0(manager.e, wi(manager, request, null, 11)) as ix5?
        if (cached != null) {
            val callback = requester.a.get() as u50?
            if (callback != null) {
                synchronized(requester.b) {
                    if (requester.d.get() == Long.MIN_VALUE) {
                        requester.c.set(true)
                        requester.b(callback, cached.a, hx5.CACHE, cached.b)
                    }
                }
            }
        }
        val lock = manager.k
        val action: Any
        // Deciding under manager.k keeps two concurrent callers from both launching, because the
        // second one sees the first job as active in manager.l.
        synchronized(lock) {
            // Reuse a running request, or a stored result younger than five minutes.
            if (manager.l != null && manager.l!!.isActive) {
                action = jx5(manager.l!!)
            } else if (manager.m != null && manager.m!!.b > 0L && System.currentTimeMillis() - manager.m!!.b < 300000L) {
                action = kx5(manager.m!!)
            } else {
                // Each launch takes a fresh id from counter n and passes it to the job body.
                val reqId = manager.n.incrementAndGet()
                manager.l = fb1.q(manager.c, manager.d, z2(manager, reqId, null, 2), 2)
                action = jx5(manager.l!!)
            }
        }
        if (action is kx5) {
            val nonCacheable = rx5.f(request.b as String, (action as kx5).a.a)
            requester.a(nonCacheable, (action as kx5).a.b, (action as kx5).a.c)
        } else if (action is jx5) {
            val result = (action as jx5).a.await() as nx5
            if (result is mx5) {
                val mx5 = result as mx5
                val fresh = rx5.f(request.b as String, mx5.a)
                requester.a(fresh, mx5.b, mx5.c)
            } else if (result == lx5.a) {
                val callback = requester.a.get() as u50?
                if (callback != null) {
                    synchronized(requester.b) {
                        // compareAndSet lets this empty callback fire only if no earlier delivery,
                        // such as the cache hit above, has already set c.
                        if (requester.c.compareAndSet(false, true)) {
                            requester.b(callback, null, hx5.REMOTE, null)
                        }
                    }
                }
            }
        }
    }

    suspend fun runCase7(flow: so5) {
        val source = tertiary as up2
        val scheduler = secondary as n91
        if (scheduler == z82.b) {
            source.collect(iq2(flow, 1))
        } else {
            fb1.l0(scheduler, kq2(source, flow, null, 1))
        }
    }

    suspend fun runCase8(scope: CoroutineScope) {
        val wrapper = secondary as nc
        val manager = tertiary as h97
        wrapper.l.o()
        val previousSession = wrapper.g().a(xv6.PREVIOUS_SESSION_ID)
        // A missing or null-parsing stored value becomes -1, which skips the plugin pass. An id of
        // 0 or above triggers it.
        val sessionId = if (previousSession != null) fx6.Q(previousSession) ?: -1L else -1L
        manager.f.set(sessionId)
        if (sessionId > -1L) {
            val timeline = manager.n()
            val event = ic(13, 1)
            // Every plugin returned by the timeline receives the same event object.
            for (plugin in timeline.j() as ArrayList<Plugin>) {
                timeline.l(plugin, event)
            }
        }
        val lastEvent = wrapper.g().a(xv6.LAST_EVENT_ID)
        // A missing or unparsable last event id defaults to 0, as does the last event time below.
        manager.h = if (lastEvent != null) fx6.Q(lastEvent) ?: 0L else 0L
        var lastTimeValue = 0L
        val lastTimeString = wrapper.g().a(xv6.LAST_EVENT_TIME)
        if (lastTimeString != null) {
            val parsed = fx6.Q(lastTimeString)
            if (parsed != null) {
                lastTimeValue = parsed
            }
        }
        manager.i = lastTimeValue
        // Queued items reach D only after the session id, event id and time have been restored.
        for (element in manager.e) {
            val item = element as wb2
            manager.D(item)
        }
    }
}
