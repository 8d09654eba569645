/*
 * Runs one of many small actions chosen by the kind byte set at construction, applying it to the
 * captured object and the input passed to invoke. Each branch casts both objects to the types it
 * expects, so a kind paired with the wrong captured object fails with a ClassCastException.
 * Branches range from editor and usage state copies, listener and connection cleanup and window
 * lookup for a view, to HTTP request building, serialization descriptors and drag offset
 * accounting. Most branches return Unit.INSTANCE; the others return a new state, a Boolean, a
 * String, a disposable, a request or a float.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import belrovo.photoenhancer.R;

import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class DispatchLambda2 implements UnaryFunction {
    /**
     * Selects the branch of invoke: values 0 to 28 each have a case, and any other value falls to
     * the default branch, which writes an Integer into an IntState.
     */
    public final byte kind;
    /**
     * The object a branch acts on; its required type depends on kind and is checked only by the
     * cast inside invoke.
     */
    public final Object captured;

    public DispatchLambda2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    public DispatchLambda2(Object captured, Object extra, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        DefaultMarker defaultMarker = DefaultMarker.INSTANCE;
        // Stays null unless case 16 assigns it, so it is what case 16 returns when nothing
        // resolves and what case 0 returns for an unknown action.
        Object result = null;
        // Only case 28 clears this, to skip consuming the event.
        boolean handled = true;
        // Loop counter shared by cases 2 and 6; case 6 sets it to -1 when no match is found.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                EditorAction editorAction = (EditorAction) captured;
                EditorUiState editorUiState = (EditorUiState) input;
                editorUiState.getClass();
                ShareRequest shareRequest = (ShareRequest) editorUiState.history.current;
                CategorySelectionState effect;
                // Case 0 turns an editor action into the effect the editor should open; ordinals 0
                // to 5 build an effect, and ordinals 2 to 5 seed it from the current history entry
                // so editing starts from the values already applied.
                switch (editorAction.ordinal()) {
                    case 0:
                        effect = new TextEffect(editorUiState.paintSettings, new CropHistory(defaultMarker), defaultMarker);
                        break;
                    case 1:
                        // A fresh text style: empty text, centred sans font, background-and-colour
                        // mode and scale 1.0.
                        TextStyle textStyle = new TextStyle("", -1, TextBackground.BACKGROUND_AND_COLOR, TextAlign.CENTER, FontFamily.SANS, 1.0f);
                        effect = new TextStyleEffect(null, textStyle);
                        break;
                    case 2:
                        CropState2 cropState2 = shareRequest.crop;
                        effect = new CropEffect(new CropHistory(cropState2), cropState2);
                        break;
                    case 3:
                        BrightnessState brightnessState = shareRequest.brightness;
                        effect = new FilterEffect(new CropHistory(brightnessState), brightnessState, FilterType.BRIGHTNESS);
                        break;
                    case 4:
                        effect = new ColorEffect(shareRequest.color);
                        break;
                    case 5:
                        effect = new OpacityEffect(shareRequest.opacity);
                        break;
                    case 6:
                        // The trailing int is the Kotlin default mask: arguments whose bit is set
                        // keep the state's current value, and the others take the value passed
                        // here.
                        return EditorUiState.copy$default(editorUiState, null, null, null, null, true, false, false, null, null, 487);
                    default:
                        com.inmobi.media.kp.c();
                        return result;
                }
                // Opens the chosen effect by copying it into the state; the mask again decides
                // which other fields are kept.
                return EditorUiState.copy$default(editorUiState, null, null, effect, null, false, false, false, null, null, 371);
            case 1:
                TransformState transformState = (TransformState) captured;
                ((MutableBooleanStateImpl) transformState.offsetState).setValue(new LongValue(FlowUtilsKt.toLong(((Timestamped) input).value)));
                return unit;
            case 2:
                ResultHolder resultHolder = (ResultHolder) input;
                ActionList actionList = (ActionList) captured;
                Object[] items = actionList.items;
                int size = actionList.size;
                // Visits only the first size slots of the backing array, in order, so slots past
                // size are never applied.
                while (index < size) {
                    ((MeasureResult) items[index]).apply();
                    index++;
                }
                return unit;
            case 3:
                // Case 3 only null-checks the throwable, then sends a generic error message
                // followed by a UnitResult, in that order, on the same channel.
                ErrorHandler errorHandler = (ErrorHandler) captured;
                ((Throwable) input).getClass();
                ResultChannel resultChannel = errorHandler.results;
                resultChannel.send(new ErrorMessage(R.string.error_something_went_wrong));
                resultChannel.send(UnitResult.INSTANCE);
                return unit;
            case 4:
                ((ShareHandler) captured).callback.invoke(((HomeFeature) input).type);
                return unit;
            case 5:
                ((ViewEvent) input).getClass();
                View view = (View) captured;
                Object current = view;
                Window window;
                // Walk up the view hierarchy until something that provides a window is found.
                while (true) {
                    if (current == null) {
                        window = null;
                        break;
                    }
                    if (current instanceof WindowProvider) {
                        window = ((WindowProvider) current).provideWindow();
                        break;
                    }
                    View parentView;
                    if (current instanceof View) {
                        parentView = (View) current;
                    } else {
                        parentView = null;
                    }
                    if (parentView != null) {
                        current = parentView.getParent();
                        continue;
                    }
                    // A parent that is neither a WindowProvider nor a View ends the walk with no
                    // window.
                    current = null;
                }
                if (window == null) {
                    return new NoopDisposable((byte) 2);
                }
                Context context = view.getContext();
                context.getClass();
                // When the context does not lead to an Activity, the callback gets a null activity
                // window.
                Activity activity = IsActive.findActivity(context);
                Window activityWindow;
                if (activity != null) {
                    activityWindow = activity.getWindow();
                } else {
                    activityWindow = null;
                }
                WindowCallback windowCallback = new WindowCallback(window, activityWindow, (byte) 23);
                // The callback runs three times: once now, once posted to the view's message
                // queue, and again on every window focus change until the returned ViewDisposable
                // is disposed.
                windowCallback.invoke();
                view.post(new SwitchRunnable(windowCallback, (byte) 22));
                FocusListener focusListener = new FocusListener(windowCallback);
                view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                return new ViewDisposable(view, focusListener, (byte) 2);
            case 6:
                RemoveListener removeListener = (RemoveListener) captured;
                ConnectionHolder connectionHolder = (ConnectionHolder) input;
                // Case 6 closes and clears the holder's connection before removing the holder, so
                // a holder that is not in the list still has its connection closed.
                Connection connection = connectionHolder.connection;
                if (connection != null) {
                    connection.closeConnection();
                    connectionHolder.connection = null;
                }
                ActionList listeners = removeListener.listeners;
                Object[] listenerItems = listeners.items;
                int listenerCount = listeners.size;
                // Linear search for the first listener equal to the holder; index ends as -1 when
                // none matches, and then nothing is removed.
                while (true) {
                    if (index >= listenerCount) {
                        index = -1;
                        break;
                    }
                    if (Extensions.areEqual((Item) listenerItems[index], connectionHolder)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    listeners.removeAt(index);
                }
                // Fires whenever the list is empty afterwards, including when it was already empty
                // and nothing was removed.
                if (listeners.size == 0) {
                    removeListener.onEmpty.invoke();
                }
                return unit;
            case 7:
                SizeProvider sizeProvider = (SizeProvider) captured;
                // Case 7 reads a fresh long from the provider on every call and copies it into one
                // field of the usage state, keeping the rest through the mask.
                return DailyUsageState.copy$default((DailyUsageState) input, null, 0, 0, 0, false, null, 0L, ((Number) sizeProvider.valueProvider.invoke()).longValue(), null, null, null, false, false, false, false, false, 0L, 16773119);
            case 8:
                return ((IntTransformer) captured).transform((Integer) input);
            case 9:
                return ((IntConsumerHolder) captured).handle((Integer) input);
            case 10:
                CachedLoader cachedLoader = (CachedLoader) captured;
                ScaleTarget scaleTarget = (ScaleTarget) input;
                // Case 10 sets the target's scale to the scaled extent divided by the base extent,
                // e.g. 30 over 20 gives 1.5; a base of 0 gives 1.0 instead of a float division by
                // zero.
                float floatValue = ((Number) cachedLoader.getValue()).floatValue();
                float scaled = ScaleMath.scaledExtent(scaleTarget, floatValue);
                float base = ScaleMath.baseExtent(scaleTarget, floatValue);
                scaleTarget.setScale(base == 0.0f ? 1.0f : scaled / base);
                scaleTarget.setTransformOrigin(ScaleMath.ORIGIN);
                return unit;
            case 11:
                AppDialog appDialog = (AppDialog) captured;
                ((ViewEvent) input).getClass();
                appDialog.show();
                return new DismissListener(appDialog, (byte) 6);
            case 12:
                ((Cancellable) captured).cancel(null);
                return unit;
            case 13:
                String bundleKey = (String) input;
                bundleKey.getClass();
                // Case 13 returns true when the bundle does not contain the key; XOR with true
                // negates containsKey.
                return Boolean.valueOf(((Bundle) captured).containsKey(bundleKey) ^ true);
            case 14:
                String setKey = (String) input;
                setKey.getClass();
                // Case 14 applies the same absent-key test to the holder's key set.
                return Boolean.valueOf(!((SetHolder) captured).keys().contains(setKey));
            case 15:
                String route = (String) input;
                route.getClass();
                StringKey stringKey = new StringKey(route);
                ((ActionHolder) captured).dispatch(new ActionCallback((byte) 25), stringKey);
                return unit;
            case 16:
                // Case 16 returns null when the key has no bounds or the resolver returns null,
                // returns the same key when the resolved bounds are equal, and otherwise builds a
                // new key from the resolved bounds.
                ZoneResolver zoneResolver = (ZoneResolver) captured;
                AnimationKey animationKey = (AnimationKey) input;
                animationKey.getClass();
                Bounds bounds = animationKey.bounds;
                if (bounds == null) {
                    bounds = null;
                }
                if (bounds != null) {
                    animationKey.keyFrame();
                    Bounds resolved = zoneResolver.resolve(bounds);
                    if (resolved != null) {
                        if (resolved.equals(bounds)) {
                            result = animationKey;
                        } else {
                            result = zoneResolver.factory().create(resolved, resolved.adjust(animationKey.keyFrame()));
                        }
                    }
                }
                return result;
            case 17:
                // Case 17 compares by reference, not equals, so only the same owner instance
                // matches.
                return Boolean.valueOf(((Holder) input).owner() == ((Owner) captured));
            case 18:
                // Case 18 builds a PUT request to the captured URL with the given headers and the
                // client's empty body.
                HttpUrl url = (HttpUrl) captured;
                Headers headers = (Headers) input;
                Request.Builder builder = new Request.Builder();
                builder.a = url;
                builder.e(headers);
                builder.f("PUT", RequestBody.Companion.d(RequestBody.Companion, GeoIpClient.EMPTY_BODY, null, 0, 6));
                return new Request(builder);
            case 19:
                ListAdder.addAll((ListAdder) captured, (List) input);
                return unit;
            case 20:
                SerialDescriptor serialDescriptor = (SerialDescriptor) captured;
                int intValue = ((Integer) input).intValue();
                // Case 20 describes one element, e.g. name "id" with serial name "kotlin.Int"
                // gives "id: kotlin.Int".
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
            case 21:
                ((TouchListener) ((TouchHolder) captured).listener()).invoke((MotionEvent) input);
                return unit;
            case 22:
                PolymorphicDesc polymorphicDesc = (PolymorphicDesc) captured;
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) input;
                descriptorBuilder.getClass();
                DescriptorBuilder.element(descriptorBuilder, "type", StringSerializer.descriptor);
                // The value element is named after the base class, e.g. a base class named Shape
                // gives "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(descriptorBuilder, "value", ContentDescriptors.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicClass) polymorphicDesc.baseClass).getSimpleName() + ">", PolymorphicKind.INSTANCE, new SerialDescriptor[0]));
                descriptorBuilder.marker = defaultMarker;
                return unit;
            case 23:
                ((Throwable) input).getClass();
                ((FileLoadViewModel) captured).loadFile();
                return unit;
            case 24:
                ((Throwable) input).getClass();
                ((ImageProcessingSession) captured).finish(new ProcessingResult(Integer.valueOf((int) R.string.error_something_went_wrong)));
                return unit;
            case 25:
                LaunchState launchState = (LaunchState) input;
                ListHolder listHolder = (ListHolder) captured;
                launchState.getClass();
                // Case 25 stores the list's current size in the launch state.
                return LaunchState.copy$default(launchState, false, false, null, null, null, null, null, null, ((ItemList) listHolder).items.size(), false, 767);
            case 26:
                ((Connection) captured).handle((ConnectionEvent) input);
                return unit;
            case 27:
                Dragger dragger = (Dragger) captured;
                float delta = (Float) input;
                IntState offset = dragger.offset;
                // Case 27 adds the carried remainder to the drag, clamps to 0 to max, moves the
                // offset by the rounded amount and returns delta if nothing was clipped, or else
                // the part actually used. E.g. offset 10, max 100, remainder 0.3 and delta 5.4
                // give target 15.7, consumed 5.7, offset 16, remainder -0.3, return 5.4; offset
                // 98, remainder 0 and delta 5 give target 103, clamped 100, offset 100, return 2.
                float target = offset.getIntValue() + delta + dragger.remainder;
                float clamped = MathUtil.clamp(target, 0.0f, dragger.max.getIntValue());
                boolean withinBounds = target == clamped;
                float consumed = clamped - offset.getIntValue();
                int rounded = Math.round(consumed);
                offset.setIntValue(offset.getIntValue() + rounded);
                // Keep the fractional part for the next drag step.
                dragger.remainder = consumed - rounded;
                return !withinBounds ? consumed : delta;
            case 28:
                Dispatcher dispatcher = (Dispatcher) captured;
                Event event = (Event) input;
                long timestamp = event.timestamp;
                SessionHolder sessionHolder = (SessionHolder) dispatcher.session;
                // Case 28 dispatches, and consumes the event, only when the session is active, its
                // current text is non-empty and the player has a target.
                if (!sessionHolder.isActive() || sessionHolder.current().value.text.length() == 0) {
                    handled = false;
                } else {
                    PlayerState playerState = sessionHolder.player;
                    if (playerState == null || playerState.getTarget() == null) {
                        handled = false;
                    } else {
                        dispatcher.dispatch(sessionHolder.current(), timestamp, false, DispatchOption.DEFAULT);
                    }
                }
                if (handled) {
                    event.consume();
                }
                return unit;
            default:
                ((IntState) captured).setIntValue(((Integer) input).intValue());
                return unit;
        }
    }
}
