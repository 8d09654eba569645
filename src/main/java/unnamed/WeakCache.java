package unnamed;

import java.util.WeakHashMap;

/**
 * Process-wide WeakHashMap whose entries disappear once their keys are otherwise unreachable.
 */
public abstract class WeakCache {
    public static final WeakHashMap cache = new WeakHashMap<>();
}
