/*
 * A two-argument suspend lambda that passes a SaveStep to a ShareTarget, either wrapped in a
 * SaveStepEvent (mode 0) or as is (mode 1). The order of the constructor arguments picks the mode.
 * create builds a fresh copy that keeps the same mode, and invoke calls create and then runs
 * invokeSuspend on the copy. The resumed flag means handle is called at most once per instance, so
 * a resume after suspension just completes with Unit.
 */
package unnamed

class ContentSuspendLambda : ContinuationBase, SuspendFunction2 {
    /**
     * Putting shareTarget first gives mode 1 (pass the step directly), while the other constructor
     * with saveStep first gives mode 0 (wrap it in an event).
     */
    constructor(shareTarget: ShareTarget, saveStep: SaveStep, q: Continuation2<Any?>?) : super(2, q) {
        this.mode = 1
        this.shareTarget = shareTarget
        this.saveStep = saveStep
    }

    constructor(saveStep: SaveStep, shareTarget: ShareTarget, q: Continuation2<Any?>?) : super(2, q) {
        this.mode = 0
        this.saveStep = saveStep
        this.shareTarget = shareTarget
    }

    /**
     * The argument o is ignored. The arguments are passed in the order that matches this.mode, so
     * the copy behaves the same way as this instance.
     */
    public override fun create(o: Any?, q: Continuation2<Any?>): Continuation2<Any?> {
        return when (this.mode.toInt()) {
            0 -> ContentSuspendLambda(this.saveStep, this.shareTarget, q)
            else -> ContentSuspendLambda(this.shareTarget, this.saveStep, q)
        }
    }

    public override fun invokeSuspend(o: Any?): Any? {
        Coroutines.throwOnFailure(o)
        return when (this.mode.toInt()) {
            0 -> {
                // Being resumed after handle suspended lands here, so the work is not repeated.
                if (this.resumed) {
                    Unit
                } else {
                    // Mode 0 hands the step over wrapped in an event
                    val event = SaveStepEvent(this.saveStep)
                    // The flag is set before the call, so if handle returns COROUTINE_SUSPENDED,
                    // the later resume returns Unit instead of calling handle again.
                    this.resumed = true
                    if (this.shareTarget.handle(event, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }

            else -> {
                if (this.resumed) {
                    Unit
                } else {
                    this.resumed = true
                    if (this.shareTarget.handle(this.saveStep, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
        }
    }

    /**
     * The scope argument is cast but has no effect, because create discards it.
     */
    public override fun invoke(obj: Any?, obj1: Any?): Any? {
        return (this.create(obj as CoroutineScope?, obj1 as Continuation2<Any?>) as ContentSuspendLambda).invokeSuspend(
            Unit)
    }

    val mode: Byte

    val saveStep: SaveStep

    val shareTarget: ShareTarget

    var resumed: Boolean = false
}
