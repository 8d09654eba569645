/*
 * Packs four suspend blocks into one continuation class: a profile sync that loads a ready flag
 * and a region and then sends a user update (kind 0), a seek of an animated transition to a target
 * state (kind 1), an endless emitter that re-reads a produced value on each change signal (kind
 * 2), and a step that pairs a timed wait with a background result (any other kind, built as 3).
 * create copies the captured values into a fresh instance, and invoke runs that copy. Before each
 * suspending call a branch spills its locals into the fields and sets label, and on resume label
 * selects the re-entry point.
 */
package unnamed

/**
 * Shared suspend block: [switchIndex] selects which body runs, [label] records where a
 * suspended body resumes, and the remaining fields hold captured values and spilled locals.
 */
class SuspendTaskLambda : ContinuationBase, BinaryFunction {
    /**
     * Resume points per body: kind 0 uses 0 to 3, kind 1 uses 0 to 5, kind 2 uses 0 to 3 and the
     * last kind uses 0 to 2; any other value on resume reaches the resume-before-invoke failure.
     */
    @JvmField
    var label: Byte = 0
    /**
     * Fixed per instance: 1 from the transition constructor, 3 from the bootstrap constructor, and
     * the passed kind (0 or 2, as create uses it) from the generic one.
     */
    @JvmField
    val switchIndex: Byte
    /**
     * Captured value that create forwards to each copy: the UserProfileSync for kind 0, the
     * TransitionController for kind 1, the ValueProducer for kind 2 and the pending DeferredTask
     * for the last kind.
     */
    @JvmField
    val argument: Any?
    @JvmField
    var holder: Any? = null
    /**
     * Spilled across suspensions: the async DeferredTask in kinds 0 and 3, the AsyncMutex in kind
     * 1 and the ObserverManager in kind 2; kinds 0, 1 and 3 clear it once no later step needs it.
     */
    @JvmField
    var job: Any? = null
    /**
     * Spilled value: the UserProfileSync waiting for its ready flag (kind 0), the AnimatableState
     * read under the mutex (kind 1), the SignalChannel (kind 2) or the first result string (last
     * kind).
     */
    @JvmField
    var stash: Any? = null
    /**
     * Holds the receiver passed to create for kind 0 and the last kind, the target state for kind
     * 1 and the last emitted value for kind 2; kinds 0 and 3 null it once the receiver has been
     * used.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Kind 1 puts the state into holder and the target into scope, so create can rebuild the same
     * triple without using its value argument.
     */
    constructor(state: AnimatableState?, target: Any?, transition: TransitionController?, completion: Continuation2?) : super(2, completion) {
        switchIndex = 1
        holder = state
        scope = target
        argument = transition
    }

    /**
     * The last kind puts the manager into holder and the pending task into argument; create fills
     * scope with the receiver.
     */
    constructor(manager: BootstrapManager?, pending: DeferredTask?, completion: Continuation2?) : super(2, completion) {
        switchIndex = 3
        holder = manager
        argument = pending
    }

    /**
     * Used for kinds 0 and 2, which capture only one value; create then puts the receiver into
     * scope (kind 0) or holder (kind 2).
     */
    constructor(captured: Any?, completion: Continuation2?, kind: Byte) : super(2, completion) {
        switchIndex = kind
        argument = captured
    }

    /**
     * Each call returns a new instance with label 0, so separate invocations share no spilled
     * state; kind 1 ignores value and reuses this.scope as the target.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        val kind = this.switchIndex
        val captured = this.argument
        when (kind.toInt()) {
            0 -> {
                val task = SuspendTaskLambda(captured as UserProfileSync?, completion, 0.toByte())
                task.scope = value
                return task
            }
            1 -> return SuspendTaskLambda(holder as AnimatableState?, this.scope, captured as TransitionController?, completion)
            2 -> {
                val task = SuspendTaskLambda(captured as ValueProducer?, completion, 2.toByte())
                task.holder = value
                return task
            }
            else -> {
                val task = SuspendTaskLambda(holder as BootstrapManager?, captured as DeferredTask?, completion)
                task.scope = value
                return task
            }
        }
    }

    /**
     * Casts first to the body's receiver type and second to the completion, builds a new instance
     * and runs its first step with Unit as the result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.switchIndex
        when (kind.toInt()) {
            0 -> return (create(first as TaskScope?, second as Continuation2?) as SuspendTaskLambda).invokeSuspend(Unit)
            1 -> return (create(first as TaskScope?, second as Continuation2?) as SuspendTaskLambda).invokeSuspend(Unit)
            2 -> {
                (create(first as ValueCollector?, second as Continuation2?) as SuspendTaskLambda).invokeSuspend(Unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            else -> return (create(first as TaskScope?, second as Continuation2?) as SuspendTaskLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = this.switchIndex
        when (kind.toInt()) {
            0 -> {
                // Loads the ready flag and region, then sends the profile update once.
                val taskScope = this.scope as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Step 0 starts fresh, step 1 resumes with the ready flag, step 2 with the region
                // string and step 3 with the update outcome.
                val step = this.label.toInt()
                var fetched: Any? = null
                // Resuming at step 2 leaves this block with the region already in fetched, so the
                // await below is skipped.
                run fetchDone@{
                    val deferred: DeferredResult
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                // Step 3 means the update request finished; only a SuccessResult
                                // marks the owner as updated.
                                if (step == 3) {
                                    val owner = this.holder as UserProfileSync
                                    ResultChecks.throwOnFailure(result)
                                    owner.isUpdated = result is SuccessResult
                                    return Unit
                                }
                                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwOnFailure(result)
                            fetched = result
                            return@fetchDone
                        }
                        // Step 1 restores the spilled owner and deferred, stores the ready flag,
                        // then falls through to await the region.
                        val target = this.stash as UserProfileSync
                        deferred = this.job as DeferredTask
                        ResultChecks.throwOnFailure(result)
                        target.isReady = result as Boolean
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val owner = this.argument as UserProfileSync
                        // The region fetch starts before the readiness check, so it can make
                        // progress while fetchReadyState is suspended.
                        deferred = CoroutineBuilders.async(taskScope, null, ProfileTaskLambda(owner, null, 2.toByte()), 3)
                        // fetchReadyState is called only while isReady is false; an owner that is
                        // already ready goes straight to awaiting the region.
                        if (!(this.argument as UserProfileSync).isReady) {
                            val target = this.argument as UserProfileSync
                            this.scope = null
                            this.job = deferred
                            this.stash = target
                            // The expression evaluates to 1, the re-entry point that restores job
                            // and stash above.
                            this.label = 2.toByte().let { 1.toByte() }
                            val ready = target.fetchReadyState(this)
                            // Without suspension the flag is stored here and the same call
                            // continues to the await, the path that step 1 also takes.
                            if (ready === suspended) {
                                return suspended
                            }
                            target.isReady = ready as Boolean
                        }
                    }
                    // The spilled fields are dropped because a resume at step 2 takes the region
                    // straight from result and needs nothing else.
                    this.scope = null
                    this.job = null
                    this.stash = null
                    this.label = 2
                    fetched = deferred.await(this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // A null region keeps any countryCode already set; a non-null one replaces it.
                val region = fetched as String?
                if (region != null) {
                    (this.argument as UserProfileSync).countryCode = region
                }
                // The update is sent only while isUpdated is false, so once an outcome was a
                // SuccessResult, later runs skip the request.
                if (!(this.argument as UserProfileSync).isUpdated) {
                    val settings = (this.argument as UserProfileSync).settingsProvider.invoke() as ProfileSettings
                    val owner = this.argument as UserProfileSync
                    val repository = owner.repository
                    val userId = owner.idProvider.invoke() as String?
                    val settingValue = settings.settingValue
                    val enabled = settings.isEnabled
                    val source = this.argument as UserProfileSync
                    // The country falls back from countryCode to fallbackCountryCode to "US": with
                    // countryCode null and the fallback "CA" the request carries "CA"; with both
                    // null it carries "US".
                    var country = source.countryCode
                    if (country == null) {
                        country = source.fallbackCountryCode
                        if (country == null) {
                            country = "US"
                        }
                    }
                    val request = UserUpdateRequest(userId, settingValue, enabled, country)
                    this.scope = null
                    this.job = null
                    this.stash = null
                    // holder keeps the owner and label 3 is set before the request, so a resumed
                    // step 3 can record isUpdated on it.
                    this.holder = owner
                    this.label = 3
                    val repositoryImpl = repository as UserRepositoryImpl
                    // A null token yields notAuthenticated() directly and sends no request;
                    // isUpdated then follows whether that value is a SuccessResult.
                    val token = (repositoryImpl.tokenSource as AuthTokenStore).getToken()
                    val outcome: Any?
                    if (token == null) {
                        outcome = UserRepositoryImpl.notAuthenticated()
                    } else {
                        // The request is encoded to JSON with its serializer and handed with the
                        // token and the path segments api, v1, users, update to PostRequestTask,
                        // run on DispatcherHolder.io through withContext, which may suspend.
                        val body = repositoryImpl.json.encodeToString(UserUpdateRequest.Companion.serializer(), request)
                        val path = KotlinHelpers.listOf("api", "v1", "users", "update")
                        val decoder = ResponseDecoder(5.toByte())
                        val scheduler = SchedulerHolder.instance
                        outcome = CoroutineBuilders.withContext(DispatcherHolder.io, PostRequestTask(repositoryImpl, token, path, body, decoder, null), this)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    // Reached only when the request finished without suspending; the suspended
                    // path records the same result at step 3.
                    owner.isUpdated = outcome is SuccessResult
                }
                return Unit
            }
            1 -> {
                // Seeks the transition to the captured target state.
                val targetVector = AnimatableState.targetVector
                // Velocity for a rebuilt seek animation; it stays zeroVelocity unless a current
                // animation with a spec yields one below.
                var velocity = AnimatableState.zeroVelocity
                val transition = this.argument as TransitionController
                val target = this.scope
                val state = this.holder as AnimatableState
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Step 1 follows the mutex lock, 2 the frame wait, 3 awaitComposition, 4
                // runSeekAnimation and 5 completeTransition; return@framed resumes at the
                // composition wait, return@seeked at the current-state check, return@finished at
                // the final state update.
                val step = this.label.toInt()
                run finished@{
                    run seeked@{
                        run framed@{
                            val lockedState: AnimatableState
                            val mutex: AsyncMutex
                            if (step != 0) {
                                if (step != 1) {
                                    if (step != 2) {
                                        if (step != 3) {
                                            if (step != 4) {
                                                if (step == 5) {
                                                    ResultChecks.throwOnFailure(result)
                                                    return Unit
                                                }
                                                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            ResultChecks.throwOnFailure(result)
                                            return@finished
                                        }
                                        ResultChecks.throwOnFailure(result)
                                        return@seeked
                                    }
                                    ResultChecks.throwOnFailure(result)
                                    return@framed
                                }
                                lockedState = this.stash as AnimatableState
                                mutex = this.job as AsyncMutex
                                ResultChecks.throwOnFailure(result)
                            } else {
                                ResultChecks.throwOnFailure(result)
                                val previousTarget = (state.targetStateHolder as MutableStateImpl).value
                                // A new target resets the seek: animations end, the fraction and
                                // play time go to 0, the controller gets the new target and the
                                // current state becomes the old target. target must be non-null,
                                // since !! throws otherwise.
                                if (!target!!.equals(previousTarget)) {
                                    state.endAllAnimations()
                                    state.setFraction(0.0F)
                                    transition.updateTargetState(target)
                                    transition.setPlayTimeNanos(0L)
                                    state.setCurrentState(previousTarget)
                                    (state.targetStateHolder as MutableStateImpl).value = target
                                }
                                // The mutex is held only while composedTargetState is read;
                                // finally releases it even if that read throws.
                                mutex = state.mutex
                                this.job = mutex
                                this.stash = state
                                this.label = 1
                                // label 1 is stored first so that a resumed call restores the
                                // state and mutex from stash and job.
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                lockedState = state
                            }
                            val composedTarget: Any?
                            try {
                                composedTarget = lockedState.composedTargetState
                            } finally {
                                mutex.unlock(null)
                            }
                            // When composition already targets target, both waits are skipped and
                            // control goes to the current-state check.
                            if (target!!.equals(composedTarget)) {
                                return@seeked
                            }
                            this.job = null
                            this.stash = null
                            this.label = 2
                            // A lastFrameTimeNanos of Long.MIN_VALUE means no frame was recorded,
                            // so the first frame is awaited with firstFrameCallback; otherwise the
                            // next frame is awaited. Any non-suspended result is mapped to Unit,
                            // leaving only the suspended marker to test.
                            var frameResult: Any?
                            if (state.lastFrameTimeNanos == Long.MIN_VALUE) {
                                val callback = state.firstFrameCallback
                                frameResult = KotlinHelpers.frameClock(context).withFrameNanos(callback, this)
                                if (frameResult !== suspended) {
                                    frameResult = Unit
                                }
                            } else {
                                frameResult = state.awaitNextFrame(this)
                                if (frameResult !== suspended) {
                                    frameResult = Unit
                                }
                            }
                            if (frameResult === suspended) {
                                return suspended
                            }
                        }
                        this.label = 3
                        if (state.awaitComposition(this) === suspended) {
                            return suspended
                        }
                    }
                    val currentHolder = state.currentStateHolder
                    val fraction = state.fractionState
                    // Already at the target: returns without running a seek, calling
                    // onTransitionEnd or completing the transition.
                    if ((currentHolder as MutableStateImpl).value == target) {
                        return Unit
                    }
                    // At fraction 1 or above the current animation is left as it is; below that, a
                    // missing animation or one that still has a spec is reset into a seek from the
                    // current fraction.
                    if (fraction.floatValue < 1.0F) {
                        var animation = state.currentAnimation
                        if (animation == null || animation.animationSpec != null) {
                            val spec = animation?.animationSpec
                            if (spec != null) {
                                val playTime = animation!!.progressNanos
                                val start = animation.start
                                val initialVelocity = animation.initialVelocity
                                // The velocity at the current play time comes from the spec, using
                                // zeroVelocity when the animation stored no initial velocity.
                                velocity = spec.getVelocityFromNanos(playTime, start, targetVector, initialVelocity ?: velocity) as FloatVector
                            } else if (animation != null && animation.progressNanos != 0L) {
                                val duration = animation.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1E09F
                                if (!(seconds <= 0.0F)) {
                                    velocity = FloatVector(1.0F / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekingAnimation()
                            }
                            // Resets the animation so the seek starts at the current fraction,
                            // with no spec and no progress, over the state's total duration.
                            val start = animation.start
                            animation.animationSpec = null
                            animation.isComplete = false
                            animation.value = fraction.floatValue
                            start.set(fraction.floatValue, 0)
                            val totalDuration = state.totalDurationNanos
                            animation.durationNanos = totalDuration
                            animation.progressNanos = 0L
                            animation.initialVelocity = velocity
                            // Remaining time scales with the unplayed fraction: a fraction of 0.25
                            // with a total of 400000000 ns gives round(0.75 * 400000000) =
                            // 300000000 ns.
                            animation.animationSpecDuration = MathUtils.roundToLong((1.0 - fraction.floatValue) * totalDuration)
                            state.currentAnimation = animation
                        }
                    }
                    this.job = null
                    this.stash = null
                    this.label = 4
                    // label 4 makes a resumed call jump to the final state update.
                    if (state.runSeekAnimation(this) === suspended) {
                        return suspended
                    }
                }
                // Commits the target as the current state, resets the fraction and ends the
                // transition; step 5 only checks the completion result.
                state.setCurrentState(target)
                state.setFraction(0.0F)
                transition.onTransitionEnd()
                this.label = 5
                if (state.completeTransition(this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            2 -> {
                // Emits the produced value, then re-reads it on every change signal.
                val producer = this.argument as ValueProducer
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Step 1 follows the first emit, step 2 a channel receive and step 3 the emit of a
                // changed value.
                val step = this.label.toInt()
                val channel: SignalChannel
                val manager: ObserverManager
                val collector: ValueCollector
                var last: Any? = null
                // Every resume restores last, channel, manager and collector from scope, stash,
                // job and holder.
                if (step != 0) {
                    if (step != 1 && step != 2 && step != 3) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    last = this.scope
                    channel = this.stash as SignalChannel
                    manager = this.job as ObserverManager
                    collector = this.holder as ValueCollector
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = this.holder as ValueCollector
                    // A new manager with a TrackingObserver handle and a new channel are set up on
                    // the first step; the handle is disposed only in the catch below.
                    manager = ObserverManager(16.toByte(), false)
                    manager.handle = TrackingObserver()
                    channel = ChannelFactory.create(1, 6, null)
                }
                try {
                    if (step == 0) {
                        // manager.read yields the producer's current value; it is saved in scope
                        // before the emit so that a resume at step 1 keeps it as last.
                        last = manager.read(channel, producer)
                        this.holder = collector
                        this.job = manager
                        this.stash = channel
                        this.scope = last
                        this.label = 1
                        if (collector.emit(last, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // Steps 0, 1 and 3 wait for a change signal before reading again; a resume at
                    // step 2 has already received one and goes straight to the loop.
                    if (step != 2) {
                        this.holder = collector
                        this.job = manager
                        this.stash = channel
                        this.scope = last
                        this.label = 2
                        if (channel.receive(this) === suspended) {
                            return suspended
                        }
                    }
                    // The loop is left only by suspending or by an exception, which the catch
                    // handles.
                    while (true) {
                        val next = manager.read(channel, producer)
                        // Equal values are not emitted again: reads of 5 and then 5 emit once,
                        // while 5 and then 6 emit both.
                        if (next != last) {
                            this.holder = collector
                            this.job = manager
                            this.stash = channel
                            // next is spilled into scope before the emit so that a resume at step
                            // 3 treats it as last.
                            this.scope = next
                            this.label = 3
                            if (collector.emit(next, this) === suspended) {
                                return suspended
                            }
                            last = next
                        }
                        this.holder = collector
                        this.job = manager
                        this.stash = channel
                        this.scope = last
                        this.label = 2
                        if (channel.receive(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // On any Throwable, including cancellation, the channel is detached from the
                    // observer and the handle is disposed and cleared before the rethrow; a handle
                    // that is already null makes illegalState run before !! is reached.
                    val observer = manager.handle as ObserverHandle?
                    if (observer != null) {
                        observer.detach(channel)
                    }
                    val handle = manager.handle as ObserverHandle?
                    if (handle == null) {
                        ComposeErrors.illegalState("Called dispose on a manager that has been disposed of")
                    }
                    handle!!.dispose()
                    manager.handle = null
                    throw e
                }
            }
            else -> {
                // Waits up to five seconds for the pending value, then pairs it with the bootstrap result.
                val manager = this.holder as BootstrapManager
                val taskScope = this.scope as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Step 1 follows the timed wait and step 2 the bootstrap result; step 2 restores
                // the first value from stash.
                val step = this.label.toInt()
                var first: String? = null
                var second: Any? = null
                run collected@{
                    val deferred: DeferredResult
                    val firstResult: Any?
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                first = this.stash as String?
                                ResultChecks.throwOnFailure(result)
                                second = result
                                return@collected
                            }
                            Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        deferred = this.job as DeferredTask
                        ResultChecks.throwOnFailure(result)
                        firstResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // The bootstrap task starts before the timed wait, so it can make progress
                        // while that wait runs.
                        deferred = CoroutineBuilders.async(taskScope, null, BootstrapTaskLambda(manager, null, 10.toByte()), 3)
                        val pending = this.argument as DeferredTask
                        val block = AwaitTaskLambda(pending, null, 15.toByte())
                        this.scope = null
                        this.job = deferred
                        this.label = 1
                        // job keeps the bootstrap deferred across this suspension; a resume at
                        // step 1 takes the wait's result as the first value.
                        firstResult = TimeoutHelpers.runWithTimeout(5000L, block, this)
                        if (firstResult === suspended) {
                            return suspended
                        }
                    }
                    first = firstResult as String?
                    this.scope = null
                    this.job = null
                    // stash carries the first value across the await so that step 2 can pair it.
                    this.stash = first
                    this.label = 2
                    second = deferred.await(this)
                    if (second === suspended) {
                        return suspended
                    }
                }
                // Pairs the timed value, which may be null, with the bootstrap result.
                return ResultPair(first, second)
            }
        }
    }
}
