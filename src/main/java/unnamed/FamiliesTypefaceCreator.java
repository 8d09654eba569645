/*
 * Calls the hidden Typeface.createFromFamiliesWithDefault through reflection to build a typeface
 * from a single font family object.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamiliesTypefaceCreator extends TypefaceFactory {
    @Override
    public final Method createFamiliesMethod(Class familyClass) throws NoSuchMethodException {
        Class arrayClass = Array.newInstance(familyClass, 1).getClass();
        Class[] arrayOfClass = {arrayClass, String.class, Integer.TYPE, Integer.TYPE};
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", arrayOfClass);
        method.setAccessible(true);
        return method;
    }

    @Override
    public final Typeface createFromFamilies(Object paramObject) {
        Integer integer;
        integer = -1;
        // Wraps the family in a one-element array and passes "sans-serif" with -1 for both int
        // arguments. Reflective failures are logged and give null.
        Object[] arrayOfObject = {Array.newInstance(fontFamilyClass,  1), "sans-serif", integer, integer};
        try {
            Array.set(arrayOfObject[0], 0, paramObject);
            return (Typeface) createFromFamiliesMethod.invoke(null, arrayOfObject);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Assertions.logException(e);
            return null;
        }
    }
}
