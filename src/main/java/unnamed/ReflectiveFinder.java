package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ReflectiveFinder implements zzo, zzjp {
    public final Object tag;
    public final Object source;

    public ReflectiveFinder() {
        this.tag = StringFog.decrypt("", "");
        this.source = new HashMap();
    }

    public ReflectiveFinder(Object source, Object tag) {
        this.tag = tag;
        this.source = source;
    }

    public static String findStringField(Class cls, String pattern, Object target) {
        if (cls == null || cls.equals(Object.class)) {
            return null;
        }
        ArrayList stringFields = new ArrayList();
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                stringFields.add(field);
            }
        }
        for (Field field : (Field[]) stringFields.toArray(new Field[0])) {
            field.setAccessible(true);
            try {
                String value = (String) field.get(target);
                if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                    return value;
                }
            } catch (Exception ignored) {
            }
        }
        return findStringField(cls.getSuperclass(), pattern, target);
    }

    public static ArrayList toList(Object value, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (value == null) {
            return null;
        }
        if ((value instanceof Collection) && includeCollections) {
            return new ArrayList((Collection) value);
        }
        if (value.getClass().isArray() && includeArrays) {
            return arrayToList(value);
        }
        if (!(value instanceof Map) || !includeMaps) {
            return null;
        }
        Map map = (Map) value;
        ArrayList list = new ArrayList(map.values());
        list.addAll(map.keySet());
        return list;
    }

    private static ArrayList arrayToList(Object array) {
        int length = Array.getLength(array);
        ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }

    @Override
    public void a(String origin, String name, Bundle bundle, long timestamp) {
        try {
            ((zzcy) this.tag).zze(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.source;
            zzic host = appMeasurementDynamiteService.b;
            if (host != null) {
                zzgu log = host.g;
                zzic.m(log);
                log.j.b("Event interceptor threw exception", e);
            }
        }
    }

    public PathNode collectFields(Object target, SearchState state, int depth, PathNode parent) {
        SearchRequest request = (SearchRequest) state.request;
        HashSet visited = (HashSet) state.visited;
        if (depth != ((SearchConfig) request.config).maxDepth && target != null && !visited.contains(target)) {
            // Activities are only inspected at the root level
            if (depth <= 0 || !(target instanceof Activity)) {
                visited.add(target);
                try {
                    Field[] allFields;
                    FieldFilter filter = (FieldFilter) request.fieldFilter;
                    if (filter != null) {
                        ReflectionGuard.check();
                        allFields = Wrapper.getAllFields(target.getClass(), true, -1, filter.cues);
                    } else {
                        Class<?> cls = target.getClass();
                        SearchConfig config = (SearchConfig) request.config;
                        int superLevels = depth >= config.superclassDepth ? config.superclassLevels : 0;
                        allFields = cls.getDeclaredFields();
                        for (int level = 0; cls != null && level != superLevels; level++) {
                            cls = cls.getSuperclass();
                            if (cls != null) {
                                Field[] declaredFields = cls.getDeclaredFields();
                                String matcherTag = ClassMatcher.tag;
                                int length = allFields.length;
                                int declaredLength = declaredFields.length;
                                Field[] merged = new Field[length + declaredLength];
                                System.arraycopy(allFields, 0, merged, 0, length);
                                System.arraycopy(declaredFields, 0, merged, length, declaredLength);
                                allFields = merged;
                            }
                        }
                    }
                    FieldPath path = (FieldPath) state.path;
                    ArrayList levels = path.levels;
                    for (Field field : allFields) {
                        field.setAccessible(true);
                        ((List) levels.get(path.depth)).add(field);
                        PathNode found = search(new PathNode(field, target, parent), state, depth);
                        if (found != null && !state.collectAll) {
                            return found;
                        }
                        ((List) levels.get(path.depth)).remove(field);
                    }
                } catch (Throwable th) {
                    String tagValue = (String) this.tag;
                    LogUtil.error(tagValue, tagValue, StringFog.decrypt("", ""), th, null, false);
                }
            }
        }
        return null;
    }

    public PathNode find(Object obj, SearchRequest request) {
        Object current = obj;
        String str = (String) this.tag;
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        SearchConfig config = (SearchConfig) request.config;
        config.targetClass = cls;
        HashMap cache = (HashMap) this.source;
        FieldPath cachedPath = (FieldPath) cache.get(config);
        if (cachedPath != null) {
            PathNode result;
            try {
                Iterator it = ((List) cachedPath.levels.get(0)).iterator();
                PathNode node = null;
                while (it.hasNext()) {
                    Field field = (Field) it.next();
                    Object next = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(current)).get() : field.get(current);
                    node = new PathNode(field, current, node);
                    current = next;
                }
                result = searchPath(node, cachedPath, 1);
            } catch (Exception e) {
                LogUtil.error(str, str, StringFog.decrypt("", ""), e, null, false);
                result = null;
            }
            if (result != null) {
                boolean z = false;
                try {
                    z = ((NodeMatcher) request.matcher).matches(result);
                } catch (Exception ignored) {
                }
                if (z) {
                    logResult(result, obj, TextConcat.concat("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - currentTimeMillis)));
                    return result;
                }
            }
            LogUtil.warn(str, obj + StringFog.decrypt("", ""));
            cache.remove(config);
        }
        SearchState state = new SearchState(request);
        HashSet visited = (HashSet) state.visited;
        PathNode found = collectFields(obj, state, 0, null);
        if (found != null) {
            StringBuilder sb = new StringBuilder().append(StringFog.decrypt("", ""));
            sb.append(System.currentTimeMillis() - currentTimeMillis);
            sb.append(StringFog.decrypt("", ""));
            sb.append(visited.size());
            logResult(found, obj, TextConcat.concat("", "", sb));
            cache.put(config, (FieldPath) state.path);
            return found;
        }
        StringBuilder sb2 = new StringBuilder().append(StringFog.decrypt("", ""));
        sb2.append(System.currentTimeMillis() - currentTimeMillis);
        sb2.append(StringFog.decrypt("", ""));
        sb2.append(visited.size());
        logResult(null, obj, TextConcat.concat("", "", sb2));
        return null;
    }

    public PathNode search(PathNode node, SearchState state, int depth) {
        Object value = node.value();
        HashSet visited = (HashSet) state.visited;
        HashSet matched = (HashSet) state.matched;
        SearchRequest request = (SearchRequest) state.request;
        SearchConfig config = (SearchConfig) request.config;
        if (visited.contains(value) || matched.contains(value)) {
            return null;
        }
        boolean z = false;
        if (depth >= config.minMatchDepth) {
            NodeMatcher matcher = (NodeMatcher) request.matcher;
            try {
                z = matcher.matches(node);
            } catch (Exception ignored) {
            }
            if (z) {
                if (state.collectAll) {
                    ((HashSet) state.results).add(node);
                    matched.add(value);
                }
                return node;
            }
        }
        PathNode result = null;
        if (value instanceof WeakReference) {
            Reference reference = (WeakReference) value;
            if (reference.get() != null && depth >= config.weakReferenceDepth) {
                Object referent = reference.get();
                if (referent != null && ClassMatcher.matchesAny(referent.getClass(), config.traversableTypes)) {
                    return collectFields(reference.get(), state, depth + 1, node);
                }
            }
        }
        if (value != null && ClassMatcher.matchesAny(value.getClass(), config.traversableTypes)) {
            return collectFields(value, state, depth + 1, node);
        }
        if (config.markVisited && value != null) {
            visited.add(value);
        }
        ArrayList list = toList(value, depth >= config.collectionDepth, depth >= config.mapDepth, depth >= config.arrayDepth);
        FieldPath path = (FieldPath) state.path;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                PathNode child;
                if (value instanceof Collection) {
                    child = new PathNode((Collection) value, next, node);
                } else if (value instanceof Map) {
                    child = new PathNode((Map) value, next, node);
                } else if (value.getClass().isArray()) {
                    child = new PathNode(arrayToList(value), next, node);
                } else {
                    child = null;
                }
                ArrayList levels = path.levels;
                path.depth = path.depth + 1;
                levels.add(path.depth, new ArrayList());
                result = search(child, state, depth);
                if (result != null && !state.collectAll) {
                    return result;
                }
                levels.remove(path.depth);
                path.depth--;
            }
        }
        return result;
    }

    public PathNode searchPath(PathNode node, FieldPath path, int i) {
        PathNode child;
        ArrayList levels = path.levels;
        if (i >= levels.size()) {
            return node;
        }
        List list = (List) levels.get(i);
        Object value = node.value();
        ArrayList elements = toList(value, true, true, true);
        if (elements != null) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                try {
                    if (value instanceof Collection) {
                        child = new PathNode((Collection) value, next, node);
                    } else if (value instanceof Map) {
                        child = new PathNode((Map) value, next, node);
                    } else if (value.getClass().isArray()) {
                        child = new PathNode(arrayToList(value), next, node);
                    } else {
                        child = null;
                    }
                    Iterator fields = list.iterator();
                    while (fields.hasNext()) {
                        Field field = (Field) fields.next();
                        Object fieldValue = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(next)).get() : field.get(next);
                        child = new PathNode(field, next, child);
                        next = fieldValue;
                    }
                    if (child != null) {
                        return searchPath(child, path, i + 1);
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            LogUtil.warn((String) this.tag, StringFog.decrypt("", "") + String.valueOf(value.getClass()));
        }
        return null;
    }

    public void logResult(PathNode node, Object obj, String message) {
        String str = (String) this.tag;
        if (node != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(obj);
            TextAppend.appendTo("", "", message, sb);
            LogUtil.debug(str, sb.append(StringFog.decrypt("", "")).append(node.value()).toString());
            return;
        }
        LogUtil.debug(str, obj + StringFog.decrypt("", "") + message);
    }

    @Override
    public String zza(String str) {
        Map map = (Map) ((zzht) this.source).e.get((String) this.tag);
        if (map == null || !map.containsKey(str)) {
            return null;
        }
        return (String) map.get(str);
    }
}
