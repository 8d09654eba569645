/*
 * A byte kind, fixed at construction, picks one of 29 cases each time invoke runs. Kinds 0–9, 12
 * and 13 report a named composition local as missing, and kind 14 fails outright. Kinds 10 and 11
 * yield null. The remaining kinds build a value on each call: a millisecond clock reading, enum
 * and route serializers, TRUE, a main-looper Handler, Firebase instances, mutable states or Unit.
 * Any kind outside 0–28 throws IllegalStateException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import belrovo.photoenhancer.navigation.HistoryRoute;
import belrovo.photoenhancer.navigation.HomeRoute;

import java.lang.annotation.Annotation;

// Supplies a default value for the given kind, or fails for a composition local that has none.
public final class CompositionLocalDefaultProvider implements Callback2 {
    /**
     * Set once, so each instance always takes the same branch in invoke.
     */
    public final byte kind;

    public CompositionLocalDefaultProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 0:
                LocalErrors.noLocalProvidedFor("LocalClipboard");
                throw null;
            case 1:
                LocalErrors.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 2:
                LocalErrors.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 3:
                LocalErrors.noLocalProvidedFor("LocalDensity");
                throw null;
            case 4:
                LocalErrors.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 5:
                LocalErrors.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 6:
                LocalErrors.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 7:
                LocalErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 8:
                LocalErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 9:
                LocalErrors.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            case 10:
            case 11:
                return null;
            case 12:
                LocalErrors.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 13:
                LocalErrors.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 14:
                {
                    ComposeErrors.fail("Unexpected call to default provider");
                    throw new NothingValueException();
                }
            case 15:
                // Monotonic time, not wall-clock time, divided down to milliseconds: 5,000,000,000
                // ns gives 5000.
                return System.nanoTime() / 1000000L;
            case 16:
                // Enum serializers for kinds 16, 19 and 21 pair the qualified name with the
                // values() array, so entry order follows declaration order.
                return EnumSerializers.create("belrovo.photoenhancer.core.processing.DenoiseModel", DenoiseModel.values());
            case 17:
                return Boolean.TRUE;
            case 18:
                return new Handler(Looper.getMainLooper());
            case 19:
                return EnumSerializers.create("belrovo.photoenhancer.core.processing.EnhanceMode", EnhanceMode.values());
            case 20:
                return EnhanceMode.Companion.serializer();
            case 21:
                return EnumSerializers.create("belrovo.photoenhancer.core.processing.FeatureType", FeatureType.values());
            case 22:
                {
                    Object instance;
                    // Any Throwable from getInstance is caught and wrapped in Failure instead of
                    // propagating to the caller.
                    try {
                        instance = FirebaseCrashlytics.getInstance();
                    } catch (Throwable t) {
                        instance = new Failure(t);
                    }
                    // A failure is only logged as a warning under the "Analytics" tag.
                    Throwable error = Result.exceptionOrNull(instance);
                    if (error != null) {
                        Log.w("Analytics", "Crashlytics unavailable", error);
                    }
                    // fallback is never reassigned, so a failed lookup returns null and callers
                    // must handle a missing Crashlytics instance.
                    return (FirebaseCrashlytics) (!(instance instanceof Failure) ? instance : fallback);
                }
            case 23:
                {
                    Object instance;
                    // Kind 23 follows the same pattern for FirebaseAuth, logging under "Auth" and
                    // returning null on failure.
                    try {
                        instance = FirebaseAuth.getInstance();
                    } catch (Throwable t) {
                        instance = new Failure(t);
                    }
                    Throwable error = Result.exceptionOrNull(instance);
                    if (error != null) {
                        Log.w("Auth", "FirebaseAuth unavailable", error);
                    }
                    return (FirebaseAuth) (!(instance instanceof Failure) ? instance : fallback);
                }
            case 24:
                // Route serializers for kinds 24 and 28 wrap the singleton INSTANCE with an empty
                // annotation array.
                return new SingletonSerializer("belrovo.photoenhancer.navigation.HistoryRoute", HistoryRoute.INSTANCE,
                        new Annotation[0]);
            case 25:
                // Kinds 25 and 26 return a fresh mutable state each call, starting at false and
                // null respectively.
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            case 26:
                return androidx.compose.runtime.e.e(null);
            case 27:
                return Unit.UNIT;
            case 28:
                return new SingletonSerializer("belrovo.photoenhancer.navigation.HomeRoute", HomeRoute.INSTANCE,
                        new Annotation[0]);
            // Reached for any kind above 28 or below 0.
            default:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
