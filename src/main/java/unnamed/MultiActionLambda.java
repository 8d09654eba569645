/*
 * Packs many single-argument callbacks into one class: the kind byte chosen at construction picks
 * a branch of invoke, and first and second hold the two captured values that branch casts to its
 * own types. Branches cover observer recording, navigation pop-up options, offset placement,
 * motion-event dispatch, usage-state copying, worker shutdown, analytics and navigation actions,
 * locale changes, parcel reads, layer transforms, scale updates, outline drawing and scroll
 * deltas. Kind 18 builds a kind 19 instance for its draw step. Any kind without its own case,
 * including values above 22, falls to the scroll-accumulator branch.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.util.Log;
import android.view.MotionEvent;

import belrovo.photoenhancer.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class MultiActionLambda implements UnaryFunction {

    public final Object first;
    public final byte kind;
    public final Object second;

    /**
     * This constructor fixes kind at 17, the scale-update branch; its state argument is not
     * stored.
     */
    public MultiActionLambda(AttachedState state, DerivedValue first, MutableFlag second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    public MultiActionLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // Each case casts first, second and input to the types it expects, so a kind paired with
        // the wrong captures or input throws ClassCastException.
        switch (this.kind) {
            case 0:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.first;
                Notifier notifier = (Notifier) this.second;
                observerRegistry.record(notifier, input);
                return UnitValue.INSTANCE;

            case 1:
                RouteNode node = (RouteNode) this.first;
                RouteController controller = ((RouteEntry) this.second).controller;
                RouteOptionsBuilder options = (RouteOptionsBuilder) input;
                PopUpOptions popUpOptions = options.popUpOptions;
                // Both pop-up flags are cleared before any ancestor check, even when node is not a
                // RouteGraph.
                popUpOptions.inclusiveFlag = 0;
                popUpOptions.saveFlag = 0;
                if (node instanceof RouteGraph) {
                    int nodeFlag = RouteNode.NODE_FLAG;
                    // The loop walks node's ancestors and stops, leaving the options as set above,
                    // at the first one equal to the parent of the controller's current node, or to
                    // null when there is no current node.
                    Iterator it = RouteHelpers.ancestors(node).iterator();
                    RouteNode ancestor;
                    RouteNode current;
                    // When no ancestor is the current node's parent, pop up to the last node of the graph chain
                    do {
                        if (!it.hasNext()) {
                            int graphFlag = RouteGraph.GRAPH_FLAG;
                            RouteGraph graph = controller.getGraph();
                            // The chain starts at the controller's graph and follows NodeStep;
                            // only its final element is kept, its id becomes the pop-up target,
                            // and singleTop and restoreState are set.
                            Iterator it2 = SequenceBuilder.chain(new NodeStep((byte) 22), graph).iterator();
                            if (it2.hasNext()) {
                                Object last = it2.next();
                                while (it2.hasNext()) {
                                    last = it2.next();
                                }
                                options.popUpTo(((RouteNode) last).info.id);
                                options.singleTop = true;
                                options.restoreState = true;
                                break;
                            }
                            // An empty chain raises this failure and the branch returns null
                            // instead of the unit value.
                            Failures.raise("Sequence is empty.");
                            return null;
                        }
                        ancestor = (RouteNode) it.next();
                        current = controller.getCurrentNode();
                    } while (!Extensions.areEqual(ancestor, current != null ? current.parent : null));
                }
                return UnitValue.INSTANCE;

            case 2:
                OffsetModifierNode offsetNode = (OffsetModifierNode) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementArea area = (PlacementArea) input;
                // The provider returns an offset packed into one long, x in the high 32 bits and y
                // in the low 32; e.g. 0x0000000A00000014 places at x 10, y 20.
                long packedOffset = ((PackedOffset) offsetNode.offsetProvider.invoke(area)).packed;
                // rtlAware selects placeRelative; otherwise place is called with a null fourth
                // argument and the fixed value 12.
                if (offsetNode.rtlAware) {
                    PlacementArea.placeRelative(area, placeable, (int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL));
                } else {
                    PlacementArea.place(area, placeable, (int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL), null, 12);
                }
                return UnitValue.INSTANCE;

            case 3:
                GestureFilter filter = (GestureFilter) this.first;
                HandlerHolder holder = (HandlerHolder) this.second;
                MotionEvent me = (MotionEvent) input;
                // Only for action mask 0 (ACTION_DOWN) does the handler's Boolean set the dispatch
                // state, true giving Dispatching; other events just reach the handler and leave
                // the state unchanged. A null result here throws on unboxing.
                if (me.getActionMasked() == 0) {
                    MotionHandler handler = (MotionHandler) holder.getHandler();
                    Boolean handled = (Boolean) handler.invoke(me);
                    filter.dispatchState = handled ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    MotionHandler handler2 = (MotionHandler) holder.getHandler();
                    handler2.invoke(me);
                }
                return UnitValue.INSTANCE;

            case 4:
                UsageStats usageStats = (UsageStats) this.first;
                ValueRef lastDayRef = (ValueRef) this.second;
                DailyUsageState dailyUsageState = (DailyUsageState) input;

                // Returns a copy of the state built with usageStats.current() and the Long held by
                // lastDayRef; every other positional value and the final constant are fixed.
                return DailyUsageState.copy(dailyUsageState, null, 0, 0, 0, false, null, 0L, 0L, null, usageStats.current(), (Long) lastDayRef.value, false, false, false, false, false, 0L, 16678911);

            case 5:
                Activity activity = (Activity) this.first;
                FileLoadViewModel fileLoadViewModel = (FileLoadViewModel) this.second;
                DisposableScope effectScope = (DisposableScope) input;
                // A null activity keeps any earlier cachedRef; a non-null one is held only through
                // a WeakReference. The returned kind 3 DisposeAction captures the same activity
                // and view model.
                if (activity != null) {
                    fileLoadViewModel.cachedRef = new WeakReference<>(activity);
                }
                return new DisposeAction(activity, fileLoadViewModel, (byte) 3);

            case 6:
                ManagedWorker worker = (ManagedWorker) this.first;
                Throwable rootCause = (Throwable) this.second;
                Throwable throwable = (Throwable) input;
                // Setting the failure and moving the state happen inside one synchronized block on
                // worker.lock.
                synchronized (worker.lock) {
                    // With a root cause, a non-cancellation throwable is attached to it as
                    // suppressed while a CancellationException is dropped; without one, failure
                    // becomes null. In every path the state is then updated to ShutDown.
                    if (rootCause != null) {
                        if (throwable != null) {
                            if (throwable instanceof CancellationException) {
                                throwable = null;
                            }
                            if (throwable != null) {
                                ExceptionHelpers.addSuppressed(rootCause, throwable);
                            }
                        }
                    } else {
                        rootCause = null;
                    }
                    worker.failure = rootCause;
                    StateHolder stateHolder = worker.state;
                    ServiceState shutDown = ServiceState.ShutDown;
                    stateHolder.getClass();
                    stateHolder.update(null, shutDown);
                }
                return UnitValue.INSTANCE;

            case 7:
                // Both captures are state holders, so the callback and the flag are read when
                // invoke runs, not at construction.
                StateValue callbackState = (MutableFlag) this.first;
                StateValue flagState = (MutableFlag) this.second;
                Boolean checked = (Boolean) input;
                // A null input or null stored flag throws NullPointerException before the callback
                // receives both values.
                checked.getClass();
                SuspendAction keyCallback = (SuspendAction) callbackState.getValue();
                Boolean flagValue = (Boolean) flagState.getValue();
                flagValue.getClass();
                keyCallback.invoke(checked, flagValue);
                return UnitValue.INSTANCE;

            case 8:
                ConfigLoader configLoader = (ConfigLoader) this.first;
                PermissionController navigator = (PermissionController) this.second;
                UpscaleMode upscaleMode = (UpscaleMode) input;
                // The continue_editing_opened event is logged with empty parameters before the
                // selected mode's image URI is opened.
                AnalyticsTracker analyticsTracker = configLoader.getAnalytics();
                analyticsTracker.getClass();
                analyticsTracker.logEvent("continue_editing_opened", EmptyParams.INSTANCE);
                navigator.openImage(upscaleMode.getUri());
                return UnitValue.INSTANCE;

            case 9:
                PermissionController navigator2 = (PermissionController) this.first;
                MutableFlag saveDialogState = (MutableFlag) this.second;
                UpscaleMode upscaleMode2 = (UpscaleMode) input;
                // The save dialog flag is set to false before the image for the selected mode is
                // opened.
                saveDialogState.setValue(Boolean.FALSE);
                navigator2.openImage(upscaleMode2.getUri());
                return UnitValue.INSTANCE;

            case 10:
                ScrollHandler scrollHandler = (ScrollHandler) this.first;
                Region region = (Region) this.second;
                DragDelta drag = (DragDelta) input;
                // A reversed drag gives sign -1. TimeParams.copy is called with 1 for a Horizontal
                // region and 2 otherwise, and the result is scaled by the sign through
                // TimeParams.times before dispatch with the fixed first argument 1.
                float sign = drag.reversed ? -1.0f : 1.0f;
                AxisOrientation orientation = region.orientation;
                long dragDelta = drag.delta;
                long delta = orientation == AxisOrientation.Horizontal
                        ? TimeParams.copy(dragDelta, 0.0f, 1)
                        : TimeParams.copy(dragDelta, 0.0f, 2);
                long finalDelta = TimeParams.times(sign, delta);
                scrollHandler.dispatch(1, finalDelta);
                return UnitValue.INSTANCE;

            case 11:
                SuspendAction onDataItemsShownListener = (SuspendAction) this.first;
                PendingItem pendingItem = (PendingItem) this.second;
                Boolean showLoadingOverlayRef = (Boolean) input;
                // A null Boolean throws NullPointerException before the pending item and the flag
                // reach the listener.
                showLoadingOverlayRef.getClass();
                onDataItemsShownListener.invoke(pendingItem, showLoadingOverlayRef);
                return UnitValue.INSTANCE;

            case 12:
                PrivacyOptionsController settingsViewModelRef = (PrivacyOptionsController) this.first;
                MutableFlag pendingLanguageState = (MutableFlag) this.second;
                String language = (String) input;
                language.getClass();
                // The pending dialog is cleared, the language_changed event is logged with a
                // single locale parameter, and selectedLanguage is updated, all before the
                // background task is launched and the locale is applied.
                pendingLanguageState.setValue(PendingDialog.NONE);
                AnalyticsTracker tracker = settingsViewModelRef.analytics;
                tracker.getClass();
                Map paramsRef = Collections.singletonMap("locale", language);
                paramsRef.getClass();
                tracker.logEvent("language_changed", paramsRef);
                StateHolder languageState = settingsViewModelRef.selectedLanguage;
                languageState.getClass();
                languageState.update(null, language);
                DispatchCoroutine context = new DispatchCoroutine(settingsViewModelRef, language, null, (byte) 3);
                CoroutineHelpers.launch(SharedHelpers.scopeOf(settingsViewModelRef), null,
                        new TrackedTask(context, "settings_language", settingsViewModelRef, null, (byte) 22), 3);
                // A RuntimeException from applying the locale is logged as a warning and an error
                // event and shown as a generic error message; the earlier state update and
                // launched task stay in effect.
                try {
                    AppLocales.apply(LocaleLists.fromTags(language));
                } catch (RuntimeException e) {
                    StringBuilder sb = new StringBuilder("Applying locale ");
                    sb.append(language);
                    sb.append(" failed");
                    Log.w("SettingsViewModel", sb.toString(), e);
                    tracker.logError("settings_language_apply", e);
                    settingsViewModelRef.messages.show(R.string.error_generic);
                }
                return UnitValue.INSTANCE;

            case 13:
                Parcel parcelInstance = (Parcel) this.first;
                ClassLoader loader = (ClassLoader) this.second;
                ((Integer) input).getClass();
                // The Integer input is only null-checked; the value comes from the captured parcel
                // read with the captured class loader, so each call advances the parcel's read
                // position.
                return parcelInstance.readValue(loader);

            case 14:
                LayerAnimation layerProps = (LayerAnimation) this.first;
                StateValue contentSizeState = (MutableFlag) this.second;
                LayerScope layerScope = (LayerScope) input;
                layerScope.getClass();
                // Both scales take scale.current(). Translation multiplies offsetX by the high 32
                // bits and offsetY by the low 32 bits of the packed content size; e.g. halves 200
                // and 100 with offsets 0.5 and -0.25 give 100 and -25.
                layerScope.setScaleX(layerProps.scale.current());
                layerScope.setScaleY(layerProps.scale.current());
                layerScope.setTranslationX(layerProps.offsetX.current() * ((int) (((PackedSize) contentSizeState.getValue()).packed >> 32)));
                layerScope.setTranslationY(layerProps.offsetY.current() * ((int) (((PackedSize) contentSizeState.getValue()).packed & 4294967295L)));
                return UnitValue.INSTANCE;

            case 15:
                UnaryFunction onResult = (UnaryFunction) this.first;
                MutableFlag selectionState = (MutableFlag) this.second;
                ScaleSelection selection = (ScaleSelection) input;
                selection.getClass();
                // The selection is stored in selectionState before onResult receives a kind 6
                // SelectionEvent wrapping it.
                selectionState.setValue(selection);
                SelectionEvent selectionEvent = new SelectionEvent(selection, (byte) 6);
                onResult.invoke(selectionEvent);
                return UnitValue.INSTANCE;

            case 16:
                UnaryFunction onEvent = (UnaryFunction) this.first;
                IndexedLookup lookup = (IndexedLookup) this.second;
                Integer index = (Integer) input;
                // The Integer input is the lookup index, and whatever item it finds, including
                // null, is forwarded to onEvent.
                Object item = lookup.get(index);
                onEvent.invoke(item);
                return UnitValue.INSTANCE;

            case 17:
                StateValue scaleFactorState = (StateValue) this.first;
                MutableFlag scaleState = (MutableFlag) this.second;
                PackedScale newScale = (PackedScale) input;
                // Each half of the packed scale is read back as a float from its 32 bits and
                // multiplied by the factor; e.g. halves 2.0 and 3.0 with factor 1.5 give 3.0 and
                // 4.5.
                float factor = ((Number) scaleFactorState.getValue()).floatValue();
                float f = Float.intBitsToFloat((int) (newScale.packed >> 32)) * factor;
                float f2 = Float.intBitsToFloat((int) (newScale.packed & 4294967295L)) * factor;
                // Only write a new packed scale when one of its halves changed
                if (Float.intBitsToFloat((int) (((PackedScale) scaleState.getValue()).packed >> 32)) != f
                        || Float.intBitsToFloat((int) (((PackedScale) scaleState.getValue()).packed & 4294967295L)) != f2) {
                    // f goes in the high word and f2 is masked into the low word, so the sign
                    // extension of its int bits cannot overwrite the high half.
                    scaleState.setValue(new PackedScale((long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L));
                }
                return UnitValue.INSTANCE;

            case 18:
                ShapeProvider shapeProvider = (ShapeProvider) this.first;
                ColorSource colorSource = (ColorSource) this.second;
                DrawCacheScope cacheScope = (DrawCacheScope) input;
                // The outline is built from the cache size and layout direction when this lambda
                // runs; drawing is handed to a kind 19 instance wrapped in a DrawCallback.
                OutlineShape outline = shapeProvider.createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                MultiActionLambda drawAction = new MultiActionLambda(outline, colorSource, (byte) 19);
                DrawCallback drawCallback = new DrawCallback(drawAction, (byte) 0);
                return cacheScope.drawWith(drawCallback);

            case 19:
                OutlineShape outlineShape = (OutlineShape) this.first;
                ColorSource drawColor = (ColorSource) this.second;
                DrawContext drawContext = (DrawContext) input;
                // The color is resolved on each draw call, not when the outline was built.
                ComposeHelpers.drawOutline(drawContext, outlineShape, drawColor.resolve());
                return UnitValue.INSTANCE;

            case 20:
                MutableFlag permissionState = (MutableFlag) this.first;
                SaveStep saveStep = (SaveStep) this.second;
                DisposableScope effectScope2 = (DisposableScope) input;
                // Returns a kind 4 DisposeAction holding the permission state and the save step.
                return new DisposeAction(permissionState, saveStep, (byte) 4);

            case 21:
                NullaryFunction onClick = (NullaryFunction) this.first;
                NullaryFunction onClickCheck = (NullaryFunction) this.second;
                Dismissable dismissable = (Dismissable) input;
                onClick.invoke();
                // onClick runs first in every case; the dismissable closes when there is no check
                // or the check returns true.
                boolean shouldClose = onClickCheck != null
                        ? (Boolean) onClickCheck.invoke()
                        : true;
                if (shouldClose) {
                    dismissable.close();
                }
                return UnitValue.INSTANCE;

            case 22:
                List placeablesList = (List) this.first;
                List pairsList = (List) this.second;
                PlacementArea placementArea = (PlacementArea) input;
                // Either list may be null and is then skipped. First-list entries carry a fixed
                // packed offset; second-list entries carry an optional supplier, called at
                // placement time, with offset 0 when it is null.
                if (placeablesList != null) {
                    int sizeVal = placeablesList.size();
                    for (int sizeIndex = 0; sizeIndex < sizeVal; sizeIndex++) {
                        FontOption listElement = (FontOption) placeablesList.get(sizeIndex);
                        PlacementArea.placeAtOffset(placementArea, (Placeable) listElement.first, ((PackedOffset) listElement.second).packed);
                    }
                }
                if (pairsList != null) {
                    int sizeIndex = pairsList.size();
                    for (int s = 0; s < sizeIndex; s++) {
                        FontOption pairEntry = (FontOption) pairsList.get(s);
                        Placeable pairPlaceable = (Placeable) pairEntry.first;
                        NullaryFunction offsetSupplier = (NullaryFunction) pairEntry.second;
                        PlacementArea.placeAtOffset(placementArea, pairPlaceable, offsetSupplier != null ? ((PackedOffset) offsetSupplier.invoke()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;

            default:
                ScrollAccumulator accumulator = (ScrollAccumulator) this.first;
                UnaryFunction onDelta = (UnaryFunction) this.second;
                ((Long) input).getClass();
                // The pending amount is read and reset to 0 before onDelta runs, so a later call
                // does not deliver the same amount again; the Long input is only null-checked.
                float pending = accumulator.pending;
                accumulator.pending = 0.0f;
                onDelta.invoke(pending);
                return UnitValue.INSTANCE;
        }
    }
}
