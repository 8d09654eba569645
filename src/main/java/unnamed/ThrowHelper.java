package unnamed;

import android.view.WindowInsets;

import com.google.android.gms.internal.measurement.zzaeh;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;

import okhttp3.EventListener;

public final class ThrowHelper implements EventListener.Factory, com.vungle.ads.internal.util.m, com.chartboost.sdk.impl.tg
{
    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwInvalidTag(int tag) {
        throw new TagException(tag);
    }

    public static void throwWriteFailure(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwInvalidRead(int result, Object obj) {
        throw new IllegalStateException(obj + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.");
    }

    public static void throwIllegalState(int value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalState(Object obj, StringBuilder builder) {
        builder.append(obj);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwRuntimeCause(String str, Object obj, Object obj2, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).append(obj2).toString(), th);
    }

    public static void throwGeneralSecurity(String str, Throwable th) {
        throw sneakyThrow(new GeneralSecurityException(str, th));
    }

    public static void throwWrapped(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static void throwLengthTooLarge(int length, int extra) {
        throw new IllegalArgumentException("Length too large: " + length + extra);
    }

    public static void throwNullSubfield(int subfield, Object obj) {
        throw new IllegalStateException("Source subfield " + subfield + " is present but null: " + obj.toString());
    }

    public static void throwIOException(Object obj, String str) {
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwGeneralSecurity(String str) {
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwSerialization(String str) {
        throw sneakyThrow(new zzaeh(str));
    }

    @Override
    public ObjectInputStream a(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.n.a(inputStream);
    }

    @Override
    public boolean a() {
        return com.chartboost.sdk.impl.zg.h();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
