/*
 * Packs many one-argument callbacks into a single class: each instance holds a receiver and a kind
 * byte, and invoke casts both the argument and the receiver to the types that kind expects before
 * running its branch. The constructors hand the super class the owner class, method name and JVM
 * signature of the reference, while kind alone steers invoke, so a receiver of the wrong type for
 * its kind fails with ClassCastException at call time. Several branches update a MutableStateFlow
 * with a read, copy and compareAndSet retry loop. Others post events, launch coroutines or build
 * four-by-five color matrices from a float strength. A throwable raised inside any branch is
 * passed on unchanged through rethrow.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.io.File;
import java.util.Map;

// Method reference bound to a receiver; kind selects which receiver method invoke() forwards to.
public final class ReceiverDispatch extends FunctionReferenceBase implements Transform2 {

    /**
     * Set once at construction and read on every invoke call. Values 0 through 28 each have their
     * own branch, and any other value takes the default diagonal-matrix branch. The receiver must
     * be of the type that branch casts to.
     */
    public final byte kind;

    // HistoryStore.relativize (String → String)
    public ReceiverDispatch(HistoryStore store) {
        // Arity 1 matches invoke's single argument. The name and signature strings go to the super
        // class, while the kind set below decides what invoke runs.
        super(1, store,
                HistoryStore.class, "relativize",
                "relativize(Ljava/lang/String;)Ljava/lang/String;",
                0);
        this.kind = 0;
    }

    // DailyLimitTracker.isToday (long → boolean)
    public ReceiverDispatch(DailyLimitTracker tracker) {
        super(1, tracker,
                DailyLimitTracker.class, "isToday", "isToday(J)Z",
                0);
        this.kind = 10;
    }

    /**
     * Accepts any object but records JobNode as the owner. Branch 6 later casts the receiver to
     * JobNode, so a receiver of another type fails there with ClassCastException rather than here.
     */
    public ReceiverDispatch(Object jobNode) {
        super(1, jobNode,
                JobNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V",
                0);
        this.kind = 6;
    }

    // EventQueue removal: 12 → identifys, 13 → intercepted identifys, otherwise events
    public ReceiverDispatch(EventQueue queue, byte kind) {
        // The same selector test picks both the method name and its signature, so the two strings
        // always agree. For example kind 11, like any value other than 12 and 13, names
        // removeEvent(J)V.
        super(1, queue,
                EventQueue.class,
                kind == 12 ? "removeIdentify" : kind == 13 ? "removeInterceptedIdentify" : "removeEvent",
                kind == 12 ? "removeIdentify(J)V" : kind == 13 ? "removeInterceptedIdentify(J)V" : "removeEvent(J)V",
                0);
        this.kind = kind;
    }

    /**
     * Lets callers pair any receiver with any kind. Nothing here checks that the metadata,
     * receiver type and kind agree, so the caller must keep them consistent with the branch that
     * kind selects.
     */
    public ReceiverDispatch(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch(kind) {
                case 0: {
                    String path = (String)arg;
                    // getClass() serves as a null check. It throws NullPointerException when the
                    // argument or receiver is null, before any file work starts.
                    path.getClass();
                    HistoryStore instance = (HistoryStore)this.receiver;
                    instance.getClass();
                    // Both sides are canonicalized, so '.' and '..' segments are resolved before
                    // the prefix comparison.
                    String target = new File(path).getCanonicalPath();
                    // The trailing separator stops a sibling directory with a longer name from
                    // matching. With prefix /data/h/, the path /data/h/a/b.png becomes a/b.png,
                    // while /data/hx/c is returned as given.
                    String prefix = instance.getDirectory().getCanonicalPath() + File.separator;
                    target.getClass();
                    boolean startsWith = StringMatcher.startsWith(target, prefix, false);
                    // On no match the caller's original, uncanonicalized path is returned, not
                    // target.
                    String res = startsWith ? StringUtils.removePrefix(target, prefix) : path;
                    return res;
                }
                case 1: {
                    UpscaleMode model = (UpscaleMode)arg;
                    model.getClass();
                    FeatureRequestFactory instance = (FeatureRequestFactory)this.receiver;
                    // Reports whether the receiver offers the given upscale mode as a boxed
                    // Boolean; branch 18 does the same.
                    boolean res = instance.isAvailable(model);
                    return res;
                }
                case 2: {
                    int value = ((Number)arg).intValue();
                    // The numeric argument is narrowed to int and stored into one int slot of
                    // ToggleState through the copy call.
                    MutableStateFlow<ToggleState> flow = ((ToggleHolder)this.receiver).state;
                    ToggleState oldState, newState;
                    // Read, copy, compareAndSet. If another writer replaced the value between
                    // getValue and compareAndSet, the loop rereads and rebuilds, so no concurrent
                    // update is lost. For the same reason the copy step must stay free of side
                    // effects, since it may run more than once.
                    do {
                        oldState = flow.getValue();
                        newState = ToggleState.copy(oldState, null, value, false, null, 13);
                    } while (!flow.compareAndSet(oldState, newState));
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChannelMessage msg = (ChannelMessage)arg;
                    msg.getClass();
                    ResultChannel instance = (ResultChannel)this.receiver;
                    instance.getClass();
                    // Wraps the message in a MessageAction and hands it to the channel. The caller
                    // gets only Unit back.
                    instance.send(new MessageAction(msg));
                    return Unit.INSTANCE;
                }
                case 4: {
                    String replacement = (String)arg;
                    replacement.getClass();
                    StepHolder instance = (StepHolder)this.receiver;
                    instance.getClass();
                    MutableStateFlow<StepState> flow = instance.state;
                    StepState oldState, newState;
                    do {
                        oldState = flow.getValue();
                        // The replacement is applied to the text of the newest state on each
                        // retry, so a concurrent text change is not overwritten with a stale
                        // result.
                        newState = StepState.copy(oldState, null, false, false, TextOps.replaceText(oldState.text, replacement), false, 23);
                    } while (!flow.compareAndSet(oldState, newState));
                    return Unit.INSTANCE;
                }
                case 5: {
                    Transform2 mapper = (Transform2)arg;
                    mapper.getClass();
                    ImageEditorSession instance = (ImageEditorSession)this.receiver;
                    instance.getClass();
                    
                    MutableStateFlow<EditorUiState> flow = instance.state;
                    EditorUiState oldState, newState;
                    do {
                        oldState = flow.getValue();
                        SessionRef session = oldState.session;
                        // Only a PendingSession is rewritten. For any other session, including
                        // null, newState is the same object and the compareAndSet leaves the flow
                        // as it was.
                        PendingSession pending = session instanceof PendingSession ? (PendingSession) session : null;
                        
                        if (pending != null) {
                            // mapper runs again on every retry, so it should have no side effects.
                            // Its result must be non-null, since the getClass check below throws
                            // otherwise. The result replaces the source while the cache key is
                            // kept.
                            ResolvedValue resolved = (ResolvedValue) mapper.invoke(pending.source);
                            String cacheKey = pending.key;
                            resolved.getClass();
                            pending = new PendingSession(cacheKey, resolved);
                            newState = EditorUiState.copy(oldState, null, null, pending, null, false, false, false, null, null, 507);
                        } else {
                            newState = oldState;
                        }
                    } while (!flow.compareAndSet(oldState, newState));
                    
                    return Unit.INSTANCE;
                }
                case 6: {
                    Throwable cause = (Throwable)arg;
                    ((JobNode)this.receiver).handle(cause);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Continuation2 continuation = (Continuation2)arg;
                    ContinuationInvoker instance = (ContinuationInvoker)this.receiver;
                    // Whatever invokeSuspend returns is passed back to the caller as is.
                    Object res = instance.invokeSuspend(continuation);
                    return res;
                }
                case 8: {
                    boolean flag = (Boolean)arg;
                    PaywallFlowController instance = (PaywallFlowController)this.receiver;
                    instance.getClass();
                    // Two PaywallToggle events carrying the same flag, tagged 2 and 3, go to
                    // submit together in that order.
                    instance.submit(new PaywallToggle((byte)2, flag), new PaywallToggle((byte)3, flag));
                    return Unit.INSTANCE;
                }
                case 9: {
                    String updatedText = (String)arg;
                    updatedText.getClass();
                    PaywallFlowController instance = (PaywallFlowController)this.receiver;
                    instance.getClass();
                    // Two PaywallTextEvent objects carrying the same text, tagged 12 and 13, go to
                    // submit together in that order.
                    instance.submit(new PaywallTextEvent(updatedText, (byte)12), new PaywallTextEvent(updatedText, (byte)13));
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Any Number is accepted and narrowed to long. The answer from isToday comes
                    // back boxed as a Boolean.
                    long timestamp = ((Number)arg).longValue();
                    DailyLimitTracker tracker = (DailyLimitTracker) this.receiver;
                    boolean result = tracker.isToday(timestamp);
                    return result;
                }
                case 11: {
                    long id = ((Number)arg).longValue();
                    EventQueue queue = (EventQueue) this.receiver;
                    // Each removal holds the queue's monitor, so it cannot interleave with other
                    // code that synchronizes on the same queue object.
                    synchronized(queue) {
                        queue.removeFromTable(id, "events");
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    long id = ((Number)arg).longValue();
                    EventQueue queue = (EventQueue) this.receiver;
                    synchronized(queue) {
                        queue.removeFromTable(id, "identifys");
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    long id = ((Number)arg).longValue();
                    EventQueue queue = (EventQueue) this.receiver;
                    synchronized(queue) {
                        // Rows are removed from identify_interceptor only when the queue's version
                        // is at least 4. With version 3, for example, the branch returns Unit
                        // without touching any table.
                        if (queue.version >= 4) {
                            queue.removeFromTable(id, "identify_interceptor");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    String processingKey = (String)arg;
                    processingKey.getClass();
                    PermissionController instance = (PermissionController)this.receiver;
                    instance.getClass();
                    
                    // The started event is logged before the state reset and before updateStep, so
                    // the key is recorded even if a later step throws.
                    Analytics analytics = instance.loader.getAnalytics();
                    AppUtils.logColorizeEvent(analytics, ProcessEventType.PROCESS_STARTED, processingKey);
                    
                    MutableStateFlow<PhotoItem> flow = instance.state;
                    PhotoItem currentItem;
                    // The copy is rebuilt from the newest item on every retry, and no argument
                    // value goes into it.
                    do {
                        currentItem = flow.getValue();
                    } while (!flow.compareAndSet(currentItem, PhotoItem.copy(currentItem, null, 0, null, 0, 0, false, false, false, null, 767)));
                    
                    // Moves to step 2 with the processing key, after the state has been reset.
                    instance.updateStep(2, processingKey);
                    return Unit.INSTANCE;
                }
                case 15: {
                    // Writes the status into the item through copy, using the same retry loop as
                    // the branches above.
                    int status = ((Number)arg).intValue();
                    PermissionController instance = (PermissionController)this.receiver;
                    MutableStateFlow<PhotoItem> flow = instance.state;
                    PhotoItem oldState, newState;
                    do {
                        oldState = flow.getValue();
                        newState = PhotoItem.copy(oldState, null, 0, null, 0, status, false, false, false, null, 1007);
                    } while (!flow.compareAndSet(oldState, newState));
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Stores the unlocked flag into the item through the retry loop.
                    boolean isUnlocked = (Boolean)arg;
                    PermissionController instance = (PermissionController)this.receiver;
                    MutableStateFlow<PhotoItem> flow = instance.state;
                    PhotoItem oldState, newState;
                    do {
                        oldState = flow.getValue();
                        newState = PhotoItem.copy(oldState, null, 0, null, 0, 0, isUnlocked, false, false, null, 991);
                    } while (!flow.compareAndSet(oldState, newState));
                    return Unit.INSTANCE;
                }
                case 17: {
                    int targetStep = ((Number)arg).intValue();
                    PermissionController instance = (PermissionController)this.receiver;
                    MutableStateFlow<PhotoItem> flow = instance.state;
                    // item is read once from stateRef, and every decision below uses this
                    // snapshot, while the writes go through instance.state.
                    PhotoItem item = (PhotoItem)((MutableStateFlow)instance.stateRef.flow).getValue();
                    ProcessingState processingState = item.getProcessingState();
                    
                    ProcessingState colorize = ProcessingState.COLORIZE;
                    ConfigLoader loader = instance.loader;
                    Analytics analytics = loader.getAnalytics();
                    
                    // Both branches send the same Version and Subscribed properties. Only the
                    // event name differs, and the colorize state gets the Colorize-prefixed name.
                    if (processingState == colorize) {
                        AnalyticsProperty prop1 = new AnalyticsProperty("Version", (Integer)targetStep);
                        Boolean subscribed = ((LaunchState)analytics.getStateFlow().getValue()).subscribed;
                        Map map = MapUtils.mapOf(prop1, new AnalyticsProperty("Subscribed", subscribed));
                        analytics.track("Colorize Version Selected", map);
                    } else {
                        AnalyticsProperty prop1 = new AnalyticsProperty("Version", (Integer)targetStep);
                        Boolean subscribed = ((LaunchState)analytics.getStateFlow().getValue()).subscribed;
                        Map map = MapUtils.mapOf(prop1, new AnalyticsProperty("Subscribed", subscribed));
                        analytics.track("Version Selected", map);
                    }
                    
                    // Outcomes in priority order: if the step is allowed and the item is not
                    // locked, VersionPressedAction is sent. Otherwise a version already present in
                    // versions is selected. Otherwise, when no version is pending, colorize at
                    // step 2 sets the dialog flag and any other case calls updateStep. With a
                    // version pending nothing happens. Example: targetStep 3 on a locked item
                    // whose versions contain 3 produces a copy with step 3.
                    boolean isAllowed = AppUtils.isAllowedForStep(processingState, targetStep);
                    boolean gated = item.isLocked;
                    
                    if (isAllowed && !gated) {
                        instance.eventChannel.send(new VersionPressedAction(OnboardingStage.VERSION_PRESSED));
                    } else if (item.versions.containsKey(targetStep)) {
                        PhotoItem oldState, newState;
                        do {
                            oldState = flow.getValue();
                            newState = PhotoItem.copy(oldState, null, targetStep, null, 0, 0, false, false, false, null, 973);
                        } while (!flow.compareAndSet(oldState, newState));
                    } else if (item.pendingVersion == null) {
                        // Under colorize, step 2 logs DIALOG_OPENED and sets a flag in the item
                        // instead of calling updateStep.
                        if (processingState == colorize && targetStep == 2) {
                            Analytics colorizeAnalytics = loader.getAnalytics();
                            AppUtils.logColorizeEvent(colorizeAnalytics, ProcessEventType.DIALOG_OPENED, null);
                            
                            PhotoItem oldState, newState;
                            do {
                                oldState = flow.getValue();
                                newState = PhotoItem.copy(oldState, null, 0, null, 0, 0, false, false, true, null, 895);
                            } while (!flow.compareAndSet(oldState, newState));
                        } else {
                            // Passes null as the processing key, unlike branch 14.
                            instance.updateStep(targetStep, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    UpscaleMode model = (UpscaleMode)arg;
                    // Behaves the same as branch 1.
                    model.getClass();
                    FeatureRequestFactory instance = (FeatureRequestFactory)this.receiver;
                    boolean res = instance.isAvailable(model);
                    return res;
                }
                case 19: {
                    ChannelMessage msg = (ChannelMessage)arg;
                    msg.getClass();
                    ResultChannel instance = (ResultChannel)this.receiver;
                    instance.getClass();
                    // Behaves the same as branch 3.
                    instance.send(new MessageAction(msg));
                    return Unit.INSTANCE;
                }
                case 20: {
                    AnalyticsRecord record = (AnalyticsRecord)arg;
                    record.getClass();
                    ConfigLoader instance = (ConfigLoader)this.receiver;
                    instance.getClass();
                    
                    Analytics analytics = instance.getAnalytics();
                    // The event is recorded synchronously, and then a TaskCoroutine carrying the
                    // same record is launched in the loader's scope. invoke returns without
                    // waiting for that coroutine.
                    analytics.recordEvent(record);
                    
                    CoroutineScope scope = instance.scope;
                    Coroutines2.launch(scope, null, new TaskCoroutine(instance, record, null, (byte)6), 3);
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Only the millis field of the TimeParams argument is used.
                    long delay = ((TimeParams)arg).millis;
                    StepController instance = (StepController)this.receiver;
                    instance.getClass();
                    
                    Object step = Dispatch.findStep(instance, StepFilters.ANY);
                    // Nothing is launched when no step is found. Otherwise the coroutine gets the
                    // step, the delay and an AnchorOffsetProvider built from the same delay, and
                    // invoke returns without waiting for it.
                    if (step != null) {
                        AnchorOffsetProvider offset = new AnchorOffsetProvider(instance, delay);
                        CoroutineScope scope = instance.getScope();
                        Coroutines2.launch(scope, null, new StepCoroutine(instance, delay, (RenderStep)step, offset, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    Transform2 transform = (Transform2)arg;
                    StepHost instance = (StepHost)this.receiver;
                    TransformPipeline transforms = instance.transforms;
                    // Adds the transform to the host's pipeline and returns Unit.
                    transforms.register(transform);
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Returns Boolean.TRUE when the key was consumed. Printable key-down events go
                    // to text insertion. Everything else, including the press of a dead key
                    // itself, falls through to cursor and binding lookup.
                    KeyEvent event = ((KeyEventWrapper)arg).event;
                    KeyInputHandler instance = (KeyInputHandler)this.receiver;
                    PendingKeyHolder holder = instance.pendingHolder;
                    boolean editModeEnabled = instance.inputEnabled;
                    
                    TextCommand command = null;
                    // getAction() value 0 is KeyEvent.ACTION_DOWN, so key-up events and control
                    // characters never insert text.
                    if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                        DeadKeyState dk = instance.deadKeyState;
                        dk.getClass();
                        int unicodeChar = event.getUnicodeChar();
                        // getUnicodeChar sets the high bit for a combining accent. The low 31 bits
                        // hold the accent, which is stored here and produces no text yet.
                        boolean isDeadKey = (unicodeChar & 0x80000000) != 0;
                        Integer resolvedChar = null;
                        
                        if (isDeadKey) {
                            dk.deadKey = Integer.valueOf(unicodeChar & 0x7FFFFFFF);
                        } else if (dk.deadKey != null) {
                            Integer priorDead = dk.deadKey;
                            dk.deadKey = null;
                            // The stored accent is cleared first, so it applies to one character
                            // only. getDeadChar returns 0 when the accent does not combine with
                            // this character; in that case the plain character is inserted and the
                            // accent is dropped.
                            int composedChar = KeyCharacterMap.getDeadChar(priorDead, unicodeChar);
                            Integer composed = Integer.valueOf(composedChar);
                            if (composedChar == 0) composed = null;
                            resolvedChar = (composed != null) ? composed : unicodeChar;
                        } else {
                            resolvedChar = unicodeChar;
                        }
                        
                        if (resolvedChar != null) {
                            int codePoint = resolvedChar.intValue();
                            // appendCodePoint writes one or two chars, so a supplementary
                            // character is inserted whole.
                            String insertedText = new StringBuilder().appendCodePoint(codePoint).toString();
                            command = new TextCommand(insertedText, 1);
                        }
                    }
                    
                    boolean handled;
                    if (command != null) {
                        // With input disabled, a typed character is reported as not handled, and
                        // nothing is dispatched or cleared.
                        if (editModeEnabled) {
                            instance.dispatch(Dispatch.toAction(command));
                            // The pending key holder is cleared only after the insertion has been
                            // dispatched.
                            holder.value = null;
                            handled = true;
                        } else {
                            handled = false;
                        }
                    } else {
                        int keyKind = Reporter.getKeyKind(event);
                        boolean matched = false;
                        
                        // Cursor and binding actions are considered only when getKeyKind returns
                        // 2. Otherwise matched stays false and the key is not handled.
                        if (keyKind == 2) {
                            KeyMap keyMap = KeyBindings.DEFAULT_BINDINGS;
                            int keyCode = event.getKeyCode();
                            int classifiedKey = KeyClassifier.classify(event);
                            
                            CursorAction action = null;
                            
                            // A classify result of 9 maps left, right, home and end to
                            // selection-extending actions. A result of 1 maps them to plain
                            // movement, plus line deletion. Anything still unmatched is looked up
                            // in the default binding table next.
                            if (classifiedKey == 9) {
                                long eventKey = KeyCodeMapper.toKeyId(keyCode);
                                if (KeyIds.matches(eventKey, KeyIds.LEFT)) {
                                    action = CursorAction.SELECT_LINE_LEFT;
                                } else if (KeyIds.matches(eventKey, KeyIds.RIGHT)) {
                                    action = CursorAction.SELECT_LINE_RIGHT;
                                } else if (KeyIds.matches(eventKey, KeyIds.HOME)) {
                                    action = CursorAction.SELECT_HOME;
                                } else if (KeyIds.matches(eventKey, KeyIds.END)) {
                                    action = CursorAction.SELECT_END;
                                }
                            } else if (classifiedKey == 1) {
                                long eventKey = KeyCodeMapper.toKeyId(keyCode);
                                if (KeyIds.matches(eventKey, KeyIds.LEFT)) {
                                    action = CursorAction.LINE_LEFT;
                                } else if (KeyIds.matches(eventKey, KeyIds.RIGHT)) {
                                    action = CursorAction.LINE_RIGHT;
                                } else if (KeyIds.matches(eventKey, KeyIds.HOME)) {
                                    action = CursorAction.HOME;
                                } else if (KeyIds.matches(eventKey, KeyIds.END)) {
                                    action = CursorAction.END;
                                } else if (KeyIds.matches(eventKey, KeyIds.DELETE_LINE)) {
                                    action = CursorAction.DELETE_FROM_LINE_START;
                                }
                            }
                            
                            if (action == null) {
                                KeyBindingTable bindingTable = KeyBindingTable.DEFAULT;
                                action = bindingTable.lookup(event);
                            }
                            
                            if (action != null) {
                                boolean activeEdit = action.editOnly;
                                // Actions marked editOnly run only while input is enabled. Other
                                // actions run either way.
                                if (!activeEdit || editModeEnabled) {
                                    // Starts true. The handler may clear it to report the key as
                                    // not handled.
                                    BooleanRef resultFlag = new BooleanRef();
                                    resultFlag.value = true;
                                    
                                    ContentLambda3 handler = new ContentLambda3(action, instance, resultFlag, (byte)21);
                                    TextSnapshot before = instance.snapshot;
                                    // The buffer starts from the current snapshot, editor state,
                                    // layout and pending holder, and the handler edits it in
                                    // place.
                                    TextEditBuffer buf = new TextEditBuffer(before, instance.editorState, instance.renderer.getLayout(), holder);
                                    
                                    handler.invoke(buf);
                                    
                                    boolean selChanged = !SelectionUtils.equal(buf.selection, before.selection);
                                    
                                    // onTextChanged is called only when the selection or the
                                    // composition actually changed. The new snapshot copies
                                    // before, with the buffer's composition and selection.
                                    if (selChanged || !Extensions.compositionEquals(buf.composition, before.composition)) {
                                        Transform2 textChangedHandler = instance.onTextChanged;
                                        TextSnapshot after = TextSnapshot.copy(before, buf.composition, buf.selection, 4);
                                        textChangedHandler.invoke(after);
                                    }
                                    
                                    EditFlags flags = instance.editFlags;
                                    // dirty is set whenever an action ran, whether or not anything
                                    // changed.
                                    flags.dirty = true;
                                    matched = resultFlag.value;
                                }
                            }
                        }
                        handled = matched;
                    }
                    return Boolean.valueOf(handled);
                }
                case 24: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    instance.getClass();
                    // Branches 24 to 26 hand the strength straight to the matching
                    // ColorMatrixFactory builder. The receiver is only null-checked.
                    float[] res = ColorMatrixFactory.brightnessMatrix(strength);
                    return res;
                }
                case 25: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    instance.getClass();
                    float[] res = ColorMatrixFactory.saturationMatrix(strength);
                    return res;
                }
                case 26: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    instance.getClass();
                    float[] res = ColorMatrixFactory.contrastMatrix(strength);
                    return res;
                }
                case 27: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    instance.getClass();
                    // Exposure is exponential in strength: 1 gives 2.0, 0 gives 1.0 and -1 gives
                    // 0.5. The result is passed with a zero second argument.
                    float brightness = (float)Math.pow(2.0, strength);
                    float[] res = ColorMatrixFactory.exposureMatrix(brightness, 0.0f);
                    return res;
                }
                case 28: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    float[] res;
                    // An exact zero skips the trigonometry and returns the identity matrix.
                    if (strength == 0.0f) {
                        instance.getClass();
                        res = ColorMatrixFactory.identityMatrix();
                    } else {
                        instance.getClass();
                        // Hue rotation matrix for an angle of strength * PI
                        double angle = strength * 3.1415927f;
                        float cos = (float)Math.cos(angle);
                        float sin = (float)Math.sin(angle);
                        float greenBase = cos * -0.715f + 0.715f;
                        float blueBase = -0.072f * cos + 0.072f;
                        float redBase = -0.213f * cos + 0.213f;
                        // Four rows of five entries. The fourth row and the last column leave
                        // alpha and the offsets untouched.
                        res = new float[]{
                                sin * -0.213f + (0.787f * cos + 0.213f), -0.715f * sin + greenBase, sin * 0.928f + blueBase, 0.0f, 0.0f,
                                0.143f * sin + redBase, 0.14f * sin + (0.28500003f * cos + 0.715f), -0.283f * sin + blueBase, 0.0f, 0.0f,
                                -0.787f * sin + redBase, 0.715f * sin + greenBase, sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f,
                                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                        };
                    }
                    return res;
                }
                
                default: {
                    float strength = ((Number)arg).floatValue();
                    ColorMatrixFactory instance = (ColorMatrixFactory)this.receiver;
                    instance.getClass();
                    // Positive strength raises the first two diagonal entries, the second by half
                    // as much. Negative strength raises only the third. Example: 0.4 gives 1.4,
                    // 1.2 and 1.0, while -0.4 gives 1.0, 1.0 and 1.4.
                    float r = strength > 0.0f ? strength : 0.0f;
                    float g = 1.0f + r;
                    float b = 1.0f + 0.5f * r;
                    float alpha = 1.0f + (strength < 0.0f ? -strength : 0.0f);
                    float[] res = new float[]{
                            g, 0.0f, 0.0f, 0.0f, 0.0f,
                            0.0f, b, 0.0f, 0.0f, 0.0f,
                            0.0f, 0.0f, alpha, 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                    };
                    return res;
                }
            }
        } catch (Throwable thrown) {
            // Checked or unchecked, the throwable leaves invoke as it was thrown, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails itself. The declared
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
