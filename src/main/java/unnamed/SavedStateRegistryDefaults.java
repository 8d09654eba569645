package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class SavedStateRegistryDefaults {

    public static final androidx.compose.runtime.d savedStateRegistryOwner;

    // Looks the composition local up reflectively and falls back to a default one when unavailable.
    static {
        Object result;
        try {
            ClassLoader classLoader = AndroidComposeHost.class.getClassLoader();
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalSavedStateRegistryOwner", (Class<?>[]) null);
            Annotation[] annotations = method.getAnnotations();
            boolean marked = false;
            for (Annotation annotation : annotations) {
                if (annotation instanceof KeepAnnotation) {
                    marked = true;
                    break;
                }
            }
            Object owner = null;
            if (!marked) {
                Object value = method.invoke(null, (Object[]) null);
                if (value instanceof androidx.compose.runtime.d) {
                    owner = value;
                }
            }
            result = owner;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        androidx.compose.runtime.d local = (androidx.compose.runtime.d) (result instanceof Failure ? null : result);
        if (local == null) {
            DefaultFactory factory = new DefaultFactory((byte) 21);
            local = new LocalWithDefault(factory, (byte) 1);
        }
        savedStateRegistryOwner = local;
    }
}
