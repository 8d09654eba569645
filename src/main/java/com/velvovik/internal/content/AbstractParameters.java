/*
 * Holds a case-insensitive key/value map of mediation parameters behind one lock, and layers typed
 * readers on top of getParameter. The map may start null. getParameter, getParameterKeys and
 * setParameter with a non-null value first call the overridable loadParameters hook, so a subclass
 * can fill the map lazily. If the hook leaves it null, setParameter creates an empty map.
 * getParameter and setParameter lowercase keys with Locale.ROOT, so "Foo" and "foo" address the
 * same entry.
 */
package com.velvovik.internal.content;

import androidx.annotation.NonNull;

import com.velvovik.mediation.core.MediationParameters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.ImmutableEmptySet;

public abstract class AbstractParameters implements MediationParameters {

    /**
     * Null until it is filled by the constructor argument, by loadParameters or by the first
     * non-null setParameter; each method here touches it only while holding lock.
     */
    public HashMap parameters;
    public final Object lock;

    public AbstractParameters(HashMap parameters) {
        this.parameters = parameters;
        this.lock = new Object();
    }

    @Override
    public Object getParameter(@NonNull String key) {
        Object value = null;
        synchronized (lock) {
            // This is the lazy fill; if a subclass leaves the map null, every lookup returns null.
            if (parameters == null) loadParameters();
            HashMap target = parameters;
            if (target != null) {
                key = key.toLowerCase(Locale.ROOT);
                value = target.get(key);
            }
        }
        return value;
    }

    @NonNull
    @Override
    public Set getParameterKeys() {
        Set keys = null;
        synchronized (lock) {
            if (parameters == null) loadParameters();
            HashMap target = parameters;
            // This is a copy of the key set, taken under the lock.
            if (target != null) keys = new HashSet(target.keySet());
        }
        // Callers always get a non-null set, even when no map exists.
        return keys != null ? keys : ImmutableEmptySet.INSTANCE;
    }

    @Override
    public final void setParameter(@NonNull String key, Object value) {
        key = key.toLowerCase(Locale.ROOT);
        synchronized (lock) {
            HashMap targetParameters = parameters;
            // A null value means delete: it never triggers loadParameters and never creates a map.
            if (value == null) {
                if (targetParameters == null) return;
                parameters.remove(key);
                return;
            }
            if (targetParameters == null) loadParameters();
            targetParameters = parameters;
            if (targetParameters == null) {
                targetParameters = new HashMap();
                parameters = targetParameters;
            }
            if (targetParameters != null) targetParameters.put(key, value);
        }
    }

    @Override
    public final String getStrParameter(@NonNull String key) {
        final Object value = getParameter(key);
        return value != null ? value.toString() : null;
    }

    @Override
    public final int getIntParameter(@NonNull String key, int fallback) {
        Object value = getParameter(key);
        if (value instanceof Integer) return (Integer) value;
        // Other Number types are truncated, e.g. a Double 3.9 gives 3.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                // The text is parsed as a double and then cast, so "3.9" gives 3. Out-of-range
                // values clamp to the int limits, and unparsable text falls through to fallback.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    @Override
    public final long getLongParameter(@NonNull String key, long fallback) {
        Object value = getParameter(key);
        if (value instanceof Long) return (Long) value;
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    public final Object removeParameter(@NonNull String key) {
        synchronized (lock) {
            HashMap target = parameters;
            return target != null ? target.remove(key) : null;
        }
    }

    /**
     * Hook for subclasses to populate parameters on first access; the default does nothing, so the
     * map stays as it is.
     */
    public void loadParameters() {
    }

    /**
     * Goes through getIntParameter with -1 as the fallback, so missing, unparsable or negative
     * values give null. After truncation 0 gives false and any positive value gives true, e.g. 0.5
     * gives false and 2.5 gives true.
     */
    public final Boolean getBooleanParameter(@NonNull String key) {
        int value = getIntParameter(key, -1);
        if (value < 0) return null;
        return value != 0;
    }
}
