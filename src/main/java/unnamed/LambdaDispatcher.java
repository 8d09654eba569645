/*
 * Runs one of many small callbacks chosen by the kind byte, each acting on the single target
 * object. Each case casts target to the type it needs, so the kind and the target must match or a
 * ClassCastException follows. Cases that perform an action return Unit; the others return a value
 * computed from the target or the target itself. Kinds not listed, including negative bytes, fall
 * to the polymorphic-serializer case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class LambdaDispatcher implements Callback2 {
    public final byte kind;
    public final Object target;

    public LambdaDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        DrawableResult result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Cancels the held scope with no cause.
                IsActive.cancel(((ScopeHolder) target).scope, null);
                return unit;
            case 1:
                return ((ValueProvider) target).current();
            case 2:
                return unit;
            case 3:
                {
                    ((CastingHolder) target).value.getClass();
                    throw new ClassCastException();
                }
            case 4:
                return SelfMapper.map((SelfMapper) target);
            case 5:
                // Kinds 5, 13 and 14 return the target itself, only cast.
                return (PendingValue) target;
            case 6:
                // Opens the account subscriptions page for the app package.
                LinkOpener.openUrl((Context) target,
                        "https://play.google.com/store/account/subscriptions?package=com.example.app");
                return unit;
            case 7:
                {
                    ComponentActivity activity = (ComponentActivity) target;
                    int staticFlag = ComponentActivity.g;
                    activity.reportFullyDrawn();
                    return unit;
                }
            case 8:
                // Returns a snapshot of the player state.
                return ((PlayerState) target).snapshot();
            case 9:
                {
                    OffsetModel model = (OffsetModel) target;
                    // Starts the offset animation for the model at 0.
                    return new OffsetAnimation(model, 0.0F);
                }
            case 10:
                ((ClosableResource) target).close();
                return unit;
            case 11:
                ((InteractionHandler) (Interaction) target).send(9);
                return unit;
            case 12:
                ((ResultSink) target).complete(null);
                return unit;
            case 13:
                return (SavedValue) target;
            case 14:
                return (CachedValue) target;
            case 15:
                {
                    // Throws if the items were never set, instead of returning null.
                    SourceCollection items = ((EnhanceRunner) target).emojiPickerItems;
                    if (items == null) {
                        Extensions.throwUninitialized("emojiPickerItems");
                        throw null;
                    }
                    return items;
                }
            case 16:
                {
                    ThemeConfig config = (ThemeConfig) target;
                    // With a dynamic color setting, API 31 and above get a scheme built from the
                    // context and older versions get the fallback scheme; without it, the default
                    // scheme is used.
                    return config.dynamicColor != null ? Build.VERSION.SDK_INT >= 31 ? DynamicColors.dynamicScheme(config.context) : ColorSchemes.fallbackScheme : ColorSchemes.defaultScheme;
                }
            case 17:
                return ColorState.of(((ColorHolder) target).color);
            case 18:
                {
                    ((FocusNode) target).invalidateFocus();
                    return unit;
                }
            case 19:
                return ((Composer) target).nextSlot();
            case 20:
                {
                    GifDecoder decoder = (GifDecoder) target;
                    ImageSource imageSource = decoder.source;
                    ImageOptions options = decoder.options;
                    // The opened source is closed on both paths; on failure, closeFinally gets the
                    // error before it is rethrown.
                    ImageSource opened = ResourceUtils.open(imageSource, true);
                    Movie movie;
                    try {
                        movie = Movie.decodeStream(opened.source().inputStream());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            ResourceUtils.closeFinally(opened, failure);
                        }
                    }
                    ResourceUtils.closeFinally(opened, null);
                    // A null movie, or one with zero or negative width or height, is reported as a
                    // GIF decode failure.
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        MovieDrawable gif = new MovieDrawable(movie,
                                movie.isOpaque() && ((Boolean) Extensions.getExtra(options, ImageDefaults.allowRgb565)).booleanValue() ? Bitmap.Config.RGB_565
                                : BitmapConfigs.isHardware(ImageDefaults.bitmapConfig(options)) ? Bitmap.Config.ARGB_8888 : (Bitmap.Config) Extensions.getExtra(options, ImageDefaults.bitmapConfigKey), options.scale);
                        Key repeatKey = Dispatch.repeatCountKey;
                        // -2 leaves the drawable's repeat count untouched. -1 and higher are
                        // applied; anything below -1 is reported as invalid.
                        if (((Number) Extensions.getExtra(options, repeatKey)).intValue() != -2) {
                            int intValue = ((Number) Extensions.getExtra(options, repeatKey)).intValue();
                            if (intValue < -1) {
                                Logger3.illegalArgument(Strings.appendInt(intValue, "Invalid repeatCount: "));
                                return result;
                            }
                            gif.repeatCount = intValue;
                        }
                        Callback2 startCallback = (Callback2) Extensions.getExtra(options, Dispatch.animationStartKey);
                        Callback2 endCallback = (Callback2) Extensions.getExtra(options, Dispatch.animationEndKey);
                        // A callbacks object is added only when at least one of the start or end
                        // callbacks is set.
                        if (startCallback != null || endCallback != null) {
                            AnimationCallbacks callback = new AnimationCallbacks(startCallback, endCallback);
                            gif.animationCallbacks.add(callback);
                        }
                        // Only GIFs without an animated transformation are accepted; the drawable
                        // is reset to no transformation and unchanged opacity before being wrapped
                        // as an image.
                        if (Extensions.getExtra(options, Dispatch.animatedTransformationKey) == null) {
                            gif.animatedTransformation = null;
                            gif.pixelOpacity = PixelOpacity.UNCHANGED;
                            gif.transformApplied = false;
                            gif.invalidateSelf();
                            result = new DrawableResult(Delay2.asImage(gif), false);
                        } else {
                            Unsupported.fail();
                        }
                    } else {
                        Logger3.illegalState("Failed to decode GIF.");
                    }
                    return result;
                }
            case 21:
                {
                    Http2Connection connection = (Http2Connection) target;
                    Settings settings = Http2Connection.A;
                    connection.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.x.g(2, 0, false);
                    } catch (IOException e) {
                        ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                        connection.a(code, code, e);
                    }
                    return unit;
                }
            case 22:
                {
                    // Kinds 22 and 23 both fetch the input method service from the view's context
                    // and reject a null service.
                    Object systemService = ((View) ((ViewRef) target).view).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
            case 23:
                {
                    Object systemService = ((View) ((Recorder) target).view).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
            case 24:
                return ((LayoutInfo) ((MutableBooleanStateImpl) ((Selector) target).layoutState).getValue()).value;
            case 25:
                {
                    InputViewHost host = (InputViewHost) target;
                    // The connection is created without full editor support.
                    return new BaseInputConnection(host.view, false);
                }
            case 26:
                {
                    ((ClickHandler) target).onClick.invoke();
                    return unit;
                }
            case 27:
                {
                    Window window = (Window) target;
                    // A null window is ignored; otherwise its dim amount is set to 0.
                    if (window != null) {
                        window.setDimAmount(0.0F);
                    }
                    return unit;
                }
            case 28:
                {
                    // Extensions.lerp gets 24, 16 and the progress fraction, and its result is
                    // wrapped as a DpValue.
                    float f = Extensions.lerp(24.0F, 16.0F, ((ProgressState) target).fraction());
                    return new DpValue(f);
                }
            default:
                {
                    PolymorphicSerializer holder = (PolymorphicSerializer) target;
                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                    DispatchLambda2 lambda = new DispatchLambda2(holder, (byte) 22);
                    // Builds an open polymorphic descriptor with no type parameters, whose
                    // elements come from a kind 22 dispatcher over the same serializer, then pairs
                    // it with the base class.
                    BuiltDescriptor descriptor = DescriptorBuilder.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKinds.open, descriptors, lambda);
                    KClassRef baseClass = holder.baseClass;
                    return new ContextDescriptor(descriptor, baseClass);
                }
        }
    }
}
