/*
 * Suspend lambda that handles one emitted value of a screen flow, in one of two modes set by the
 * constructor. Mode 0 reacts to editor actions: it launches the image picker, forwards configure
 * and result requests to callbacks read from state holders, or shows toasts. Mode 1 reacts to
 * screen events: it shows toasts, calls the matching entry of the current ScreenCallbacks, shares
 * a saved image, or requests storage permission. For each value, invoke builds a fresh instance
 * through create, which copies the captured fields and stores the value in L$0, and then runs
 * invokeSuspend on it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import belrovo.photoenhancer.R;

public final class ScreenEventCollector extends ContinuationBase implements SuspendFunction2 {

    /**
     * Value being handled; set by create and read at the start of invokeSuspend, so it must be set
     * before invokeSuspend runs.
     */
    public Object L$0;
    public final byte mode;
    public final ActivityLauncher navigator;
    /**
     * In mode 0 arg is the fallback picker launcher and callback the EditorViewModel; in mode 1
     * arg is the share text and callback holds the permission fallback function.
     */
    public final Object arg, callback;
    public final Context context;
    /**
     * Read with getValue at the time of handling, so the latest callbacks held in them are used.
     */
    public final MutableFlag launcherState, permissionState;

    public ScreenEventCollector(ActivityLauncher navigator, ActivityLauncher arg, EditorViewModel viewModel, Context context, MutableFlag launcherState, MutableFlag permissionState, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.navigator = navigator;
        this.arg = arg;
        this.callback = viewModel;
        this.context = context;
        this.launcherState = launcherState;
        this.permissionState = permissionState;
    }

    public ScreenEventCollector(Context context, String arg, ActivityLauncher navigator, MutableFlag launcherState, MutableFlag permissionState, MutableFlag callback, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.context = context;
        this.arg = arg;
        this.navigator = navigator;
        this.launcherState = launcherState;
        this.permissionState = permissionState;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps this mode by choosing the matching constructor; mode 0 restores
        // the typed launcher and view model, mode 1 the share text and callback holder.
        switch (this.mode) {
            case 0:
                ScreenEventCollector collector = new ScreenEventCollector(this.navigator, (ActivityLauncher) this.arg, (EditorViewModel) this.callback, this.context, this.launcherState, this.permissionState, continuation);
                collector.L$0 = obj;
                return collector;
            default:
                ScreenEventCollector collector2 = new ScreenEventCollector(this.context, (String) this.arg, this.navigator, this.launcherState, this.permissionState, (MutableFlag) this.callback, continuation);
                collector2.L$0 = obj;
                return collector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Object obj3 = Unit.INSTANCE;
                // The result of invokeSuspend is dropped, so invoke returns Unit even when an
                // unmatched value makes invokeSuspend return null.
                ScreenEventCollector collector = (ScreenEventCollector) create((Action) obj, (Continuation) obj2);
                collector.invokeSuspend(obj3);
                return obj3;
            default:
                Object obj4 = Unit.INSTANCE;
                ScreenEventCollector collector2 = (ScreenEventCollector) create((ScreenEvent) obj, (Continuation) obj2);
                collector2.invokeSuspend(obj4);
                return obj4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ActivityLauncher launcher = this.navigator;
                EditorViewModel viewModel = (EditorViewModel) this.callback;
                MutableFlag mutableFlag = this.permissionState;
                Object arg = this.arg;
                ValueHolder3 valueHolder3 = this.launcherState;
                Context context = this.context;
                Notifier notifier = viewModel.messages;
                Action action = (Action) this.L$0;
                // The resume value is checked before any action is handled.
                ResultUtils.throwOnFailure(obj);
                // Actions are matched in order: PickImage by equality, then OpenConfigure,
                // OpenResult and ShowMessage by type; OpenConfigure sends its mode and path to
                // launcherState's callback and OpenResult its target to permissionState's
                // callback.
                if (Extensions.areEqual(action, PickImage.INSTANCE)) {
                    try {
                        try {
                            // First picker attempt; if no activity handles it, the second launcher
                            // is tried with any image MIME type.
                            launcher.launch(ComposeUtils.createDefaultOptions());
                            return unit;
                        } catch (ActivityNotFoundException unused) {
                            try {
                                ((ActivityLauncher) arg).launch("image/*");
                                return unit;
                            } catch (ActivityNotFoundException unused2) {
                            }
                        }
                    } catch (IllegalStateException unused3) {
                        // IllegalStateException from either launch lands here.
                        viewModel.setInput(null);
                        notifier.emit(new ShowMessage(R.string.error_select_and_try_again));
                        return unit;
                    }
                    // Reached when the fallback launch also finds no activity; the outcome matches
                    // the IllegalStateException case: the input is cleared and an error message is
                    // emitted.
                    viewModel.setInput(null);
                    notifier.emit(new ShowMessage(R.string.error_select_and_try_again));
                    return unit;
                } else if (action instanceof OpenConfigure) {
                    ((SuspendFunction2) valueHolder3.getValue()).invoke(((OpenConfigure) action).feature, ((OpenConfigure) action).inputPath);
                    return unit;
                } else {
                    if (action instanceof OpenResult) {
                        ((Transform2) mutableFlag.getValue()).invoke(((OpenResult) action).target);
                        return unit;
                    }
                    if (action instanceof ShowMessage) {
                        IsActive.showToast(context, ((ShowMessage) action).messageRes);
                        return unit;
                    }
                    // Unmatched action: invokeSuspend returns null instead of Unit.
                    com.inmobi.media.kp.c();
                    return null;
                }

            default:
                Object obj2 = Unit.INSTANCE;
                // Mode 1 handles ScreenEvent values; launcherState here holds the current
                // ScreenCallbacks.
                ScreenEvent event = (ScreenEvent) this.L$0;
                MutableFlag mutableFlag2 = this.launcherState;
                ResultUtils.throwOnFailure(obj);
                // Each branch reads the ScreenCallbacks afresh, so callbacks swapped after this
                // lambda was created are still reached.
                if (event instanceof ShowMessageEvent) {
                    IsActive.showToast(this.context, ((ShowMessageEvent) event).messageRes);
                    return obj2;
                } else if (event instanceof SelectEvent) {
                    ((ScreenCallbacks) mutableFlag2.getValue()).onSelect.invoke(((SelectEvent) event).value);
                    return obj2;
                } else {
                    if (event instanceof ConfigureEvent) {
                        ScreenCallbacks callbacks = (ScreenCallbacks) mutableFlag2.getValue();
                        ConfigureEvent configureEvent = (ConfigureEvent) event;
                        callbacks.onConfigure.invoke(configureEvent.first, configureEvent.second);
                        return obj2;
                    } else if (event instanceof ApplyEvent) {
                        ScreenCallbacks callbacks = (ScreenCallbacks) mutableFlag2.getValue();
                        ApplyEvent applyEvent = (ApplyEvent) event;
                        callbacks.onApply.invoke(applyEvent.first, applyEvent.second, applyEvent.third);
                        return obj2;
                    } else if (Extensions.areEqual(event, CloseEvent.INSTANCE)) {
                        ((ScreenCallbacks) mutableFlag2.getValue()).onClose.invoke();
                        return obj2;
                    } else {
                        if (!(event instanceof SaveEvent)) {
                            com.inmobi.media.kp.c();
                            return null;
                        }
                        SaveResult result = ((SaveEvent) event).result;
                        // A save result is one of SaveError (toast), Saved (share) or Success
                        // (permission request); anything else returns null.
                        if (result instanceof SaveError) {
                            IsActive.showToast(this.context, ((SaveError) result).messageRes);
                            return obj2;
                        }
                        if (result instanceof Saved) {
                            Uri uri = ((Saved) result).uri;
                            Object obj3 = this.arg;
                            Context context2 = this.context;
                            String string = context2.getString(R.string.app_name_enhancer);
                            string.getClass();
                            Intent intent = new Intent("android.intent.action.SEND");
                            Object failure;
                            try {
                                // Any Throwable from the type lookup becomes a Failure, which is
                                // then treated like a missing type.
                                failure = context2.getContentResolver().getType(uri);
                            } catch (Throwable th) {
                                failure = new Failure(th);
                            }
                            if (failure instanceof Failure) {
                                failure = null;
                            }
                            String str = (String) failure;
                            // A null or failed lookup falls back to the generic image MIME type.
                            if (str == null) {
                                str = "image/*";
                            }
                            intent.setType(str);
                            intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                            intent.putExtra("android.intent.extra.SUBJECT", string);
                            // The text is the app name alone when arg is blank, otherwise the app
                            // name, a newline and arg; for example arg hello gives the app name on
                            // one line and hello on the next.
                            intent.putExtra("android.intent.extra.TEXT", StringUtils.isBlank((String) obj3) ? string : IntMath.concat(string, "\n", (String) obj3));
                            // Clip data plus flag 1, the read-URI permission grant, let the
                            // receiving app open the image URI.
                            intent.setClipData(ClipData.newRawUri(string, uri));
                            intent.addFlags(1);
                            Intent createChooser = Intent.createChooser(intent, null);
                            createChooser.getClass();
                            // The chooser, with a null title, is started through ActivityStarter,
                            // which is given the share-failed message resource.
                            ActivityStarter.startSafely(context2, createChooser, R.string.error_share_failed);
                            return obj2;
                        } else if (result instanceof Success) {
                            boolean z = ((Success) result).value;
                            // The flag is stored before launching, so it is in permissionState
                            // whether or not the launch succeeds.
                            this.permissionState.setValue(Boolean.valueOf(z));
                            try {
                                // If launching throws any RuntimeException, the function held in
                                // the callback field is called directly with false and the stored
                                // flag.
                                this.navigator.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                                return obj2;
                            } catch (RuntimeException unused4) {
                                ((SuspendFunction2) ((MutableFlag) this.callback).getValue()).invoke(Boolean.FALSE, Boolean.valueOf(z));
                                return obj2;
                            }
                        } else {
                            com.inmobi.media.kp.c();
                            return null;
                        }
                    }
                }
        }
    }
}
