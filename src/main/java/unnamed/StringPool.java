/*
 * Interns strings in a static map, so equal strings share the first instance that was passed in.
 */
package unnamed;

import java.util.HashMap;

public abstract class StringPool {
    public static final HashMap pool = new HashMap();

    public static String intern(String string) {
        String str = (String) pool.get(string);
        if (str == null) {
            pool.put(string, string);
            return string;
        }
        return str;
    }
}
