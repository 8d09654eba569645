package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class ReflectionHelper {

   public static final int defaultValue = 0;

   static {
      StringFog.decrypt("", "");
   }

   public static Object invokeWithContext(Context context) {
      try {
         String className = StringFog.decrypt("",
               "");
         String tag = ReflectionUtils.TAG;
         Class<?> target = null;
         try {
            target = Class.forName(className);
         } catch (Throwable ignored) {
         }
         return ReflectionUtils.findMethod(StringFog.decrypt("", ""), target,
               Arrays.asList(new Object[]{context})).invoke(null, context);
      } catch (IllegalAccessException e) {
         return null;
      } catch (InvocationTargetException e) {
         return null;
      }
   }
}
