/*
 * Puts thirty separate suspending bodies into one coroutine class, and the kind byte fixed at
 * construction picks which body runs. invoke first calls create to build a fresh instance with the
 * same captured value, then runs invokeSuspend on that copy with the unit value. invokeSuspend
 * switches on kind. Each branch uses started to tell its first entry from a later resume, so a
 * call that returned the suspended marker is re-entered with a result and takes the other path.
 * receiver holds per-instance state, and some branches overwrite it before suspending so that the
 * resumed call can read it back.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import belrovo.photoenhancer.R
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * receiver is mutable because branches 4, 5, 26 and 28 store values in it across a suspension.
 * captured is fixed for the life of the instance and is copied into every instance that create
 * makes. The base constructor receives 2 together with completion.
 */
class TaskCoroutine(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    completion: q71?,
    @JvmField val kind: Byte,
) : c07(2, completion), az2 {
    // False on the first entry, true when resuming after the suspension point.
    @JvmField var started = false

    /**
     * Leaves receiver null. The kinds that need a receiver get one either from this class's
     * primary constructor or from create, which passes the incoming value in its place.
     */
    constructor(captured: Any?, completion: q71?, kind: Byte) : this(null, captured, completion, kind)

    /**
     * Kinds 4, 5, 11, 26 and 28 take the incoming value as the new receiver, and every other kind
     * keeps the current receiver. Any kind outside 0..28 becomes 29, which lands in the
     * TextClassifier branch of invokeSuspend. For example, invoke(scope, k) on a kind-5 instance
     * yields a kind-5 copy whose receiver is scope.
     */
    override fun create(value: Any?, completion: q71): q71 {
        val captured = captured
        return when (kind.toInt()) {
            0 -> TaskCoroutine(receiver, captured, completion, 0)
            1 -> TaskCoroutine(receiver, captured, completion, 1)
            2 -> TaskCoroutine(receiver, captured, completion, 2)
            3 -> TaskCoroutine(receiver, captured, completion, 3)
            4 -> TaskCoroutine(value, captured, completion, 4)
            5 -> TaskCoroutine(value, captured, completion, 5)
            6 -> TaskCoroutine(receiver, captured, completion, 6)
            7 -> TaskCoroutine(receiver, captured, completion, 7)
            8 -> TaskCoroutine(receiver, captured, completion, 8)
            9 -> TaskCoroutine(receiver, captured, completion, 9)
            10 -> TaskCoroutine(receiver, captured, completion, 10)
            11 -> TaskCoroutine(value, captured, completion, 11)
            12 -> TaskCoroutine(receiver, captured, completion, 12)
            13 -> TaskCoroutine(receiver, captured, completion, 13)
            14 -> TaskCoroutine(receiver, captured, completion, 14)
            15 -> TaskCoroutine(receiver, captured, completion, 15)
            16 -> TaskCoroutine(receiver, captured, completion, 16)
            17 -> TaskCoroutine(receiver, captured, completion, 17)
            18 -> TaskCoroutine(receiver, captured, completion, 18)
            19 -> TaskCoroutine(receiver, captured, completion, 19)
            20 -> TaskCoroutine(receiver, captured, completion, 20)
            21 -> TaskCoroutine(receiver, captured, completion, 21)
            22 -> TaskCoroutine(receiver, captured, completion, 22)
            23 -> TaskCoroutine(receiver, captured, completion, 23)
            24 -> TaskCoroutine(receiver, captured, completion, 24)
            25 -> TaskCoroutine(receiver, captured, completion, 25)
            26 -> TaskCoroutine(value, captured, completion, 26)
            27 -> TaskCoroutine(receiver, captured, completion, 27)
            28 -> TaskCoroutine(value, captured, completion, 28)
            else -> TaskCoroutine(receiver, captured, completion, 29)
        }
    }

    /**
     * Always runs the body on a new copy built by create, so this instance's started flag and
     * receiver are never touched. For kinds 4 and 24, whatever invokeSuspend returns is discarded
     * and the suspended marker is reported instead. This also covers the case where kind 4 falls
     * through to its final call and returns null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as q71) as TaskCoroutine
        return when (kind.toInt()) {
            // These bodies never complete normally.
            4, 24 -> {
                coroutine.invokeSuspend(nk7.a)
                y91.COROUTINE_SUSPENDED
            }
            else -> coroutine.invokeSuspend(nk7.a)
        }
    }

    /**
     * Every branch passes result to xu4.q before using it, on both first entry and resume. Each
     * branch sets started before the call that may suspend, so that a resume never repeats that
     * call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = y91.COROUTINE_SUSPENDED
        val unit = nk7.a
        when (kind.toInt()) {
            // Kinds 0, 1 and 2 differ only in the cast applied to captured. Each hands captured to
            // source.a, and on resume it just finishes with unit.
            0 -> {
                if (!started) {
                    xu4.q(result)
                    val source = receiver as zo4
                    val interaction = captured as n93
                    started = true
                    if (source.a(interaction, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            1 -> {
                if (!started) {
                    xu4.q(result)
                    val source = receiver as zo4
                    val interaction = captured as o93
                    started = true
                    if (source.a(interaction, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            2 -> {
                if (!started) {
                    xu4.q(result)
                    val source = receiver as zo4
                    val interaction = captured as gl5
                    started = true
                    if (source.a(interaction, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // Same shape as kinds 0 to 2, with a String passed to target.i instead.
            3 -> {
                if (!started) {
                    xu4.q(result)
                    val target = receiver as fa
                    val text = captured as String
                    started = true
                    if (target.i(text, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // The order is fixed: request.b runs first, then the pending value built from session
            // and request is stored in session.b, and only then is the handler registered through
            // w and s checked. Both the resume path and the non-suspending path reach the kp.a
            // call and return null.
            4 -> {
                if (started) {
                    xu4.q(result)
                } else {
                    xu4.q(result)
                    val scope = receiver as hi3
                    val node = captured as nj
                    receiver = scope
                    started = true
                    val continuation = sk0(1, zb4.N(this))
                    continuation.u()
                    val session = node.c
                    val request = session.a
                    request.b()
                    val pending = f67(session, request)
                    session.b.set(pending)
                    continuation.w(va(scope, node, 1))
                    if (continuation.s() === suspended) return suspended
                }
                com.inmobi.media.kp.a()
                return null
            }
            // The resume path repeats the location check because a resumed call starts at the top
            // of the branch rather than after the frame wait. Only after that check does it
            // re-enter the loop.
            5 -> {
                val scope: x91
                if (started) {
                    scope = receiver as x91
                    xu4.q(result)
                    val popup = captured as ui5
                    val location = popup.D
                    if (popup.isAttachedToWindow) {
                        // location is popup.D itself and getLocationOnScreen overwrites it in
                        // place, so the coordinates just read become the baseline for the next
                        // frame. For example, if the stored value is [100, 200] and the popup now
                        // sits at [100, 240], then oldY 200 differs from 240 and popup.o runs.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.n.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.o()
                        }
                    }
                } else {
                    xu4.q(result)
                    scope = receiver as x91
                }
                while (true) {
                    // The loop ends with unit as soon as ix0.B(scope) is false, checked once per
                    // iteration before waiting.
                    if (!ix0.B(scope)) return unit
                    val frameCallback = l4(10)
                    // scope is stored in receiver so that the resume path can recover it with the
                    // cast at the top of this branch.
                    receiver = scope
                    started = true
                    // If the context holds an l43.R element, the branch calls yw4.c and leaves the
                    // loop, returning null without waiting.
                    if (context.get(l43.R) != null) {
                        yw4.c()
                        break
                    }
                    if (ru0.E(context).a(frameCallback, this) === suspended) return suspended
                    val popup = captured as ui5
                    val location = popup.D
                    // A detached popup is skipped for this frame, and the loop waits again.
                    if (!popup.isAttachedToWindow) continue
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.n.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) continue
                    popup.o()
                }
                return null
            }
            // Both paths catch the same way: CancellationException is rethrown so that
            // cancellation keeps propagating, and any other Exception falls through to the log and
            // report below. The branch then returns unit instead of failing.
            6 -> {
                val holder = receiver as DispatcherHolder
                val failure: Exception = if (started) {
                    try {
                        // xu4.q runs inside the try here, so an exception it raises on resume is
                        // handled like one thrown by store.update.
                        xu4.q(result)
                        return unit
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        exception
                    }
                } else {
                    xu4.q(result)
                    try {
                        val store = holder.consentStore()
                        val consent = captured as ConsentState
                        // The StateTransform wraps the captured ConsentState and is passed to
                        // store.update, which may suspend.
                        val transform = StateTransform(consent, 12)
                        started = true
                        if (store.update(transform, this) === suspended) return suspended
                        return unit
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        exception
                    }
                }
                Log.w("AppContainer", "Persisting consent failed", failure)
                holder.errorReporter().report("consent_persist", failure)
                return unit
            }
            // controller.c is called only when state.d() is true on entry. If it is false, the
            // branch goes straight to the check below without suspending.
            7 -> {
                val state = receiver as jt2
                val controller = captured as gb7
                if (started) {
                    xu4.q(result)
                } else {
                    xu4.q(result)
                    if (state.d()) {
                        started = true
                        if (controller.c(kq4.PreventUserInput, this) === suspended) return suspended
                    }
                }
                // This check runs after the call finishes, or at once if the call was skipped.
                // controller.a is invoked only if controller.b() holds and state.d() has become
                // false.
                if (controller.b() && !state.d()) {
                    controller.a()
                }
                return unit
            }
            // Kind 8 wraps the captured rect in lj before calling jg4.v, while kind 9 passes its
            // captured provider directly.
            8 -> {
                if (!started) {
                    xu4.q(result)
                    val parent = receiver as qe0
                    val rect = captured as nu5
                    val provider = lj(rect, 5)
                    started = true
                    if (jg4.v(parent, provider, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            9 -> {
                if (!started) {
                    xu4.q(result)
                    val parent = receiver as xe0
                    val provider = captured as ca0
                    started = true
                    if (jg4.v(parent, provider, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // The value returned by collect is not inspected. The branch reports suspended and
            // finishes with unit only when it is resumed.
            10 -> {
                if (!started) {
                    xu4.q(result)
                    val interactions = (receiver as zo4).a
                    val collector = qg0(captured as SnapshotStateList<*>, 0)
                    started = true
                    interactions.collect(collector, this)
                    return suspended
                }
                xu4.q(result)
                return unit
            }
            // A separate handler call, handler.j, receives the scope while receiver is cleared
            // before suspending.
            11 -> {
                val scope = receiver as yp2
                if (!started) {
                    xu4.q(result)
                    val handler = captured as ro0
                    receiver = null
                    started = true
                    if (handler.j(scope, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // Both the immediate path and the resumed path set the visible value to false and then
            // run the captured Runnable, in that order. This happens only after animatable.b has
            // been given the negation of its own b field.
            12 -> {
                val owner = receiver as yx0
                if (started) {
                    xu4.q(result)
                } else {
                    xu4.q(result)
                    val animatable = owner.f
                    started = true
                    if (animatable.b(0.0f - animatable.b, this) === suspended) return suspended
                }
                val visible = owner.c.a
                (visible as fq6).setValue(false)
                (captured as Runnable).run()
                return unit
            }
            13 -> {
                if (!started) {
                    xu4.q(result)
                    val manager = receiver as o57
                    val offsetMapping = manager.b
                    val selection = manager.l().b
                    // The high 32 bits of the packed selection value are taken, so a selection of
                    // 0x0000000500000009 yields 5 before it is mapped through offsetMapping.h.
                    val offset = offsetMapping.h((selection shr 32).toInt())
                    // If manager.d is null, or its d() returns null, the !! throws
                    // NullPointerException before anything suspends.
                    val layoutResult = manager.d?.d()!!.a
                    // bu4.f receives the mapped offset, 0 and the length of the layout's text, and
                    // layoutResult.c turns that result into the rect that is handed to the
                    // requester.
                    val rect = layoutResult.c(bu4.f(offset, 0, layoutResult.a.a.c.length))
                    val requester = captured as ue0
                    started = true
                    if (requester.a(rect, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // Builds a v81 tap handler around the captured manager and passes it to l27.d with two
            // null arguments and 7 as the last argument.
            14 -> {
                if (!started) {
                    xu4.q(result)
                    val scope = receiver as ai5
                    val manager = captured as o57
                    val onTap = v81(manager, 1)
                    started = true
                    if (l27.d(scope, null, null, onTap, this, 7) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            15 -> {
                // Failures other than cancellation are ignored.
                if (started) {
                    try {
                        xu4.q(result)
                        return unit
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        return unit
                    }
                } else {
                    xu4.q(result)
                    try {
                        val store = (receiver as RecordManager).store
                        val key = captured as String
                        started = true
                        // If the store is not a LocalRecordStore, the cast throws
                        // ClassCastException, which is caught and ignored like any other
                        // non-cancellation failure.
                        val localStore = store as LocalRecordStore
                        // RecordStoreTask receives the captured key and the store, and it runs
                        // through fb1.l0 with ul1.e.
                        if (fb1.l0(ul1.e, RecordStoreTask(key, localStore, null), this) === suspended) return suspended
                        return unit
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        return unit
                    }
                }
            }
            // The captured block is wrapped in a SuspendTask with the draggable, and that task is
            // handed, along with the draggable's state and scope, to ix0.u through ln1 with
            // UserInput.
            16 -> {
                if (!started) {
                    xu4.q(result)
                    val draggable = receiver as np1
                    val state = draggable.c
                    val scope = draggable.b
                    val block = SuspendTask(draggable, captured as ji, null, 10)
                    started = true
                    if (ix0.u(ln1(kq4.UserInput, state, block, scope, null), this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // Every Exception is caught here, including CancellationException, so cancellation
            // also deletes the file before it is rethrown. Successful writes return unit and leave
            // the file in place.
            17 -> {
                val file = captured as File
                val failure: Exception = if (started) {
                    try {
                        xu4.q(result)
                        return unit
                    } catch (exception: Exception) {
                        exception
                    }
                } else {
                    xu4.q(result)
                    try {
                        val writer = (receiver as FileExporter).writer
                        started = true
                        if (writer.write(file, this) === suspended) return suspended
                        return unit
                    } catch (exception: Exception) {
                        exception
                    }
                }
                // Do not leave a partially written file behind.
                file.delete()
                throw failure
            }
            // owner.k.l(null, false) runs on every exit: after success on either path, and before
            // rethrowing any Throwable from owner.f or from the resume.
            18 -> {
                val owner = receiver as if2
                if (started) {
                    try {
                        xu4.q(result)
                    } catch (error: Throwable) {
                        owner.k.l(null, false)
                        throw error
                    }
                } else {
                    xu4.q(result)
                    try {
                        val request = captured as of2
                        started = true
                        if (owner.f(request, this) === suspended) return suspended
                    } catch (error: Throwable) {
                        owner.k.l(null, false)
                        throw error
                    }
                }
                owner.k.l(null, false)
                return unit
            }
            // Builds a fresh list for each run and hands it with the captured value to the gf2
            // collector. As in kind 10, collect's return value is ignored and the branch reports
            // suspended.
            19 -> {
                if (!started) {
                    xu4.q(result)
                    val interactions = ArrayList<Any?>()
                    val flow = (receiver as zo4).a
                    val collector = gf2(interactions, captured as dq4, 3)
                    started = true
                    flow.collect(collector, this)
                    return suspended
                }
                xu4.q(result)
                return unit
            }
            // Returning the suspended marker from inside the try skips both reset loops, so the
            // reset of uiState happens once, after resumption.
            20 -> {
                val ids = captured as Set<*>
                val viewModel = receiver as HistoryViewModel
                val reporter = viewModel.errorReporter
                val uiState = viewModel.uiState
                try {
                    try {
                        xu4.q(result)
                        if (!started) {
                            val repository = viewModel.repository
                            started = true
                            if (fb1.l0(repository.dispatcher, RepositoryTask(repository, ids, null, 4), this) === suspended) {
                                return suspended
                            }
                        }
                        // recordDeletion is called once per id, so deleting three ids records
                        // three deletions.
                        for (i in 0 until ids.size) {
                            HistoryMetrics.recordDeletion(reporter)
                        }
                        // Retry until the state update is applied.
                        while (true) {
                            val value = uiState.getValue()
                            if (uiState.j(value, HistoryUiState.copyOf(value as HistoryUiState, null, false, false, g92.b, false, 23))) break
                        }
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        reporter.report("history_delete", exception)
                        viewModel.messages.e(R.string.error_generic)
                    }
                } catch (error: Throwable) {
                    while (true) {
                        val value = uiState.getValue()
                        if (uiState.j(value, HistoryUiState.copyOf(value as HistoryUiState, null, false, false, null, false, 15))) break
                    }
                    throw error
                }
                // This runs after both success and a handled Exception, with the same mask as the
                // error path. It differs from the success update above.
                while (true) {
                    val value = uiState.getValue()
                    if (uiState.j(value, HistoryUiState.copyOf(value as HistoryUiState, null, false, false, null, false, 15))) break
                }
                return unit
            }
            // Exceptions other than cancellation are wrapped in oz5, so outcome is either the
            // loaded Boolean or that wrapper.
            21 -> {
                val viewModel = receiver as HomeViewModel
                val outcome: Any = try {
                    xu4.q(result)
                    val loaded = if (started) {
                        result
                    } else {
                        val repository = captured as HistoryRepository
                        started = true
                        val value = HistoryLoader.loadRecent(repository, this)
                        if (value === suspended) return suspended
                        value
                    }
                    loaded as Boolean
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    oz5(exception)
                }
                // A wrapped failure is both reported and treated as false. For example, an
                // IOException leads to a report under home_recent_load and sets canLoadMoreRecent
                // to false. A true result leaves the flag as it was, and the flag is never set to
                // true here.
                val failure = pz5.a(outcome)
                if (failure != null) {
                    viewModel.errorReporter.report("home_recent_load", failure)
                }
                if (!((if (outcome is oz5) false else outcome) as Boolean)) {
                    viewModel.canLoadMoreRecent = false
                }
                return unit
            }
            // If isInitialized already returns true, the branch finishes with unit without running
            // InitTask, so InitCallback is never passed on.
            22 -> {
                if (!started) {
                    xu4.q(result)
                    val initializer = SdkInitializer.instance
                    val baseContext = receiver as Context
                    val holder = captured as DispatcherHolder
                    val callback = InitCallback(holder, 0)
                    started = true
                    if (!(initializer.isInitialized.invoke() as Boolean)) {
                        val applicationContext = baseContext.applicationContext
                        // InitTask receives the application context rather than the receiver
                        // context, and it runs through fb1.l0 with the initializer's dispatcher.
                        if (fb1.l0(initializer.dispatcher, InitTask(initializer, applicationContext, callback, null, 0), this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // Reads the settings data through zh7.I, then looks up the captured key in the
            // snapshot. A null snapshot or a missing value both yield null.
            23 -> {
                val preferences: Any?
                if (started) {
                    xu4.q(result)
                    preferences = result
                } else {
                    xu4.q(result)
                    val data = (receiver as SettingsRepository).dataStore.data
                    started = true
                    preferences = zh7.I(data, this)
                    if (preferences === suspended) return suspended
                }
                val snapshot = preferences as qp4?
                if (snapshot != null) {
                    val value = snapshot.c(captured as nj5)
                    if (value != null) return value
                }
                return null
            }
            // The value returned by ef5.a is ignored and suspended is always reported. Only the
            // resumed call reaches kp.a and returns null.
            24 -> {
                if (started) {
                    xu4.q(result)
                    com.inmobi.media.kp.a()
                    return null
                }
                xu4.q(result)
                val scope = receiver as qz3
                val block = captured as ji
                started = true
                ef5.a(scope, block, this)
                return suspended
            }
            // Hands the captured Uri to the handler's controller, which may suspend while the
            // image opens.
            25 -> {
                if (!started) {
                    xu4.q(result)
                    val controller = (receiver as ImageSelectionHandler).controller
                    val uri = captured as Uri
                    started = true
                    if (controller.openImage(uri, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // A response without a body calls qe.m with the message "body == null" and returns
            // null, so it never reaches fetcher.h.
            26 -> {
                val fetcher = captured as fx4
                val response = receiver as nx4
                val body: Any?
                if (started) {
                    xu4.q(result)
                    body = result
                } else {
                    xu4.q(result)
                    val responseBody = response.e
                    if (responseBody == null) {
                        qe.m("body == null")
                        return null
                    }
                    // The response is stored back in receiver before suspending, so the resumed
                    // path reads the same response for its mime type.
                    receiver = response
                    started = true
                    body = fetcher.h(responseBody, this)
                    if (body === suspended) return suspended
                }
                val source = body as de3
                // The result pairs the fetched source with the mime type from fx4.d and
                // gg1.NETWORK as its origin.
                val mimeType = fx4.d(fetcher.a, response.d.a())
                return er6(source, mimeType, gg1.NETWORK)
            }
            // Passes the captured az2 block to the scrollable's g method with UserInput.
            27 -> {
                if (!started) {
                    xu4.q(result)
                    val scrollable = (receiver as bz4).a
                    val block = captured as az2
                    started = true
                    if (scrollable.g(kq4.UserInput, block, this) === suspended) return suspended
                } else {
                    xu4.q(result)
                }
                return unit
            }
            // The job from fb1.Q is kept in receiver across the suspension so that the resumed
            // call can cancel it. It is cancelled after task.b succeeds, and also before any
            // Throwable is rethrown on either path.
            28 -> {
                val job: kn3
                val value: Any?
                if (started) {
                    job = receiver as kn3
                    value = try {
                        xu4.q(result)
                        result
                    } catch (error: Throwable) {
                        job.cancel(null)
                        throw error
                    }
                } else {
                    xu4.q(result)
                    job = fb1.Q(receiver as x91, null, v7(2, null), 3)
                    value = try {
                        val task = captured as tf0
                        receiver = job
                        started = true
                        val outcome = task.b(this)
                        if (outcome === suspended) return suspended
                        outcome
                    } catch (error: Throwable) {
                        job.cancel(null)
                        throw error
                    }
                }
                job.cancel(null)
                return value
            }
            else -> {
                var value: Any? = null
                if (started) {
                    xu4.q(result)
                    value = result
                } else {
                    xu4.q(result)
                    val classifier = receiver as TextClassifier?
                    if (classifier != null) {
                        val block = captured as az2
                        started = true
                        value = block.invoke(classifier, this)
                    }
                }
                return value
            }
        }
    }
}
