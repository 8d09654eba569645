/*
 * Runs one of four jobs, chosen by eventType, with dispatcher and event cast to that job's types.
 * Type 0 collects snapshot changes from an ObservedHost. Type 1 shows a floating toolbar and hides
 * it when done. Type 2 publishes an ActiveRequest as current while awaiting its completion. Type 3
 * runs a keyed update on a KeyedRepository store. The started flag acts as the resume label: false
 * runs a job up to its single suspension point, and true means the call is a resume that finishes
 * it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View

class DispatchCoroutine(
    val dispatcher: Any?,
    val event: Any?,
    completion: Completion?,
    val eventType: Byte
) : SuspendBlock(1, completion), Callback1 {

    /**
     * Each job suspends at most once, so a single flag is enough to tell first entry from resume.
     */
    var started: Boolean = false

    /**
     * Builds a copy with the same type byte; any value other than 0, 1 or 2 is treated as type 3.
     */
    override fun create(q: Completion?): Completion {
        val eventType = this.eventType
        val event = this.event
        val dispatcher = this.dispatcher
        return when (eventType.toInt()) {
            0 -> DispatchCoroutine(dispatcher as ObservedHost, event as Callback3, q, 0)
            1 -> DispatchCoroutine(dispatcher as ActionModeToolbar, event as ToolbarRequest, q, 1)
            2 -> DispatchCoroutine(dispatcher as RequestHolder, event as ActiveRequest, q, 2)
            else -> DispatchCoroutine(dispatcher as KeyedRepository, event as String, q, 3)
        }
    }

    /**
     * Every type does the same thing here: it makes a fresh copy through create and runs it with
     * Unit.
     */
    override fun invoke(o: Any?): Any? {
        val eventType = this.eventType
        val unit = UnitValue.INSTANCE
        val q = o as Completion?
        return when (eventType.toInt()) {
            0 -> (create(q) as DispatchCoroutine).invokeSuspend(unit)
            1 -> (create(q) as DispatchCoroutine).invokeSuspend(unit)
            2 -> (create(q) as DispatchCoroutine).invokeSuspend(unit)
            else -> (create(q) as DispatchCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val eventType = this.eventType
        val unit: Any? = UnitValue.INSTANCE
        val event = this.event
        val dispatcher = this.dispatcher
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (eventType.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val host = dispatcher as ObservedHost
                    val source = HostLambda(host, 2)
                    val action = HostAction(event as Callback3, host, null, 3)
                    started = true
                    if (SnapshotFlows.collectChanges(source, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val toolbar = dispatcher as ActionModeToolbar
                val pending = toolbar.pending
                val view: View = toolbar.view

                // Runs on completion and on failure once the toolbar has been requested
                fun hideToolbar() {
                    pending.reset()
                    val looper = Looper.myLooper()
                    val handler: Handler? = view.handler
                    // Off the view's looper, the hide is posted as a runnable cached in
                    // hideRunnable; on the looper, the action mode is finished directly. Either
                    // way, a pending show task is removed and actionMode cleared.
                    if (looper !== handler?.looper) {
                        var hide = toolbar.hideRunnable
                        if (hide == null) {
                            hide = ToolbarRunnable(toolbar, 1)
                            toolbar.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        val mode: ActionMode? = toolbar.actionMode
                        mode?.finish()
                    }
                    val show = toolbar.showTask
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    toolbar.actionMode = null
                }

                // On resume, a failed result still hides the toolbar before the exception is
                // rethrown, and a success falls through to hideToolbar below.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        hideToolbar()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val modeResult = ActionModeResult()
                    val request = event as ToolbarRequest
                    var callback = ToolbarCallback(
                        modeResult,
                        ToolbarAction(toolbar, request, 0),
                        ToolbarAction(toolbar, request, 1),
                        view
                    )
                    // A decorator may wrap the callback; if it returns null, the undecorated
                    // callback is kept.
                    val decorator = toolbar.callbackDecorator
                    if (decorator != null) {
                        val decorated = decorator.invoke(callback) as ToolbarCallback?
                        if (decorated != null) {
                            callback = decorated
                        }
                    }
                    val looper = Looper.myLooper()
                    val handler: Handler? = view.handler
                    // Off the view's looper, the start is posted as a task saved in showTask,
                    // which hideToolbar removes if it has not run yet.
                    if (looper !== handler?.looper) {
                        val show = ToolbarTask(toolbar, callback, modeResult, 1)
                        toolbar.showTask = show
                        view.post(show)
                    } else {
                        // On the looper, the mode starts at once; if startActionMode returns null,
                        // the block ends without waiting and without hiding.
                        val mode: ActionMode = view.startActionMode(FloatingCallback(callback), 1) ?: return unit
                        toolbar.actionMode = mode
                    }
                    try {
                        started = true
                        // The block suspends until the result signal completes, and the toolbar
                        // stays up for that whole time.
                        val awaited = modeResult.signal.await(this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        hideToolbar()
                        throw e
                    }
                }
                hideToolbar()
                return unit
            }
            2 -> {
                val request = event as ActiveRequest
                val current = (dispatcher as RequestHolder).current
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        (current as MutableStateImpl).setValue(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    try {
                        (current as MutableStateImpl).setValue(request)
                        started = true
                        val awaited = request.completion.await(this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        (current as MutableStateImpl).setValue(null)
                        throw e
                    }
                }
                (current as MutableStateImpl).setValue(null)
                return unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val store = (dispatcher as KeyedRepository).store
                    val key = event as String
                    // The key is wrapped in the lambda given to store.update, and the block
                    // returns once that update completes.
                    val update = StringLambda(key, 15)
                    started = true
                    if (store.update(update, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
