package unnamed;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class ObjectDumper {
    public int changingConfigurations;
    public final Object seenStrings;
    public final Object source;
    public Object visited;
    public int depth;

    public ObjectDumper(List<String> list, int i) {
        this.visited = new HashSet();
        this.seenStrings = new HashSet();
        this.depth = 0;
        this.source = list;
        this.changingConfigurations = i;
    }

    public static boolean isEmptyValue(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).isEmpty();
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0.0d;
        }
        if (obj instanceof Boolean) {
            return !((Boolean) obj).booleanValue();
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    // Wraps the text and escapes special characters, including line breaks and tabs.
    public static String escape(String str) {
        return DecryptedText.appendAndBuild("", "",
                new StringBuilder().append(StringFog.decrypt("", ""))
                .append(str.replace(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""))
                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                .replace("\n", StringFog.decrypt("", ""))
                .replace("\r", StringFog.decrypt("", ""))
                .replace("\t", StringFog.decrypt("", ""))));
    }

    public float getFloatAttr(TypedArray typedArray, String str, int i, float f) {
        float t = JobUtils.getNamedFloat(typedArray, (XmlPullParser) this.source, str, i, f);
        addChangingConfigurations(typedArray.getChangingConfigurations());
        return t;
    }

    public void addChangingConfigurations(int i) {
        this.changingConfigurations = i | this.changingConfigurations;
    }

    public String toDebugString(Object obj) {
        HashSet hashSet = (HashSet) this.visited;
        List list = (List) this.source;
        HashSet hashSet2 = (HashSet) this.seenStrings;
        if (obj instanceof WeakReference) {
            obj = ((WeakReference) obj).get();
        } else if (obj instanceof AtomicReference) {
            obj = ((AtomicReference) obj).get();
        }
        if (obj == null) {
            return StringFog.decrypt("", "");
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Long strings are written out only once.
            if (str.length() > 30) {
                if (hashSet2.contains(str)) {
                    return StringFog.decrypt("", "");
                }
                hashSet2.add(str);
            }
            return escape(str);
        } else if ((obj instanceof Number) || (obj instanceof Boolean)) {
            return String.valueOf(obj);
        } else {
            if (obj instanceof Character) {
                return escape(String.valueOf(obj));
            }
            if (obj instanceof JSONArray) {
                JSONArray jSONArray = (JSONArray) obj;
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    Object opt = jSONArray.opt(i);
                    if (opt != null) {
                        arrayList.add(opt);
                    }
                }
                return collectionToString(arrayList);
            } else if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                HashMap hashMap = new LinkedHashMap();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    hashMap.put(next, jSONObject.optString(next, null));
                }
                return mapToString(hashMap);
            } else if (obj instanceof Map) {
                return mapToString((Map) obj);
            } else {
                if (obj instanceof Collection) {
                    return collectionToString((Collection) obj);
                }
                if (obj.getClass().isArray()) {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i2 = 0; i2 < Array.getLength(obj); i2++) {
                        arrayList2.add(Array.get(obj, i2));
                    }
                    return collectionToString(arrayList2);
                } else if (obj instanceof Bundle) {
                    Bundle bundle = (Bundle) obj;
                    HashMap hashMap2 = new HashMap();
                    for (String str2 : bundle.keySet()) {
                        hashMap2.put(str2, bundle.get(str2));
                    }
                    return DecryptedText.appendAndBuild("", "",
                            new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(mapToString(hashMap2)));
                } else if (obj instanceof SharedPreferences) {
                    SharedPreferences sharedPreferences = (SharedPreferences) obj;
                    return DecryptedText.appendAndBuild("", "",
                            new StringBuilder()
                            .append(StringFog.decrypt("",
                            "")).append(mapToString(sharedPreferences.getAll())));
                } else if (!ClassFilters.matchesAny(obj.getClass(), list)) {
                    return escape(obj.getClass().getSimpleName() + StringFog.decrypt("", "")
                            + Integer.toHexString(obj.hashCode()));
                } else if (this.depth <= this.changingConfigurations && !hashSet.contains(obj)) {
                    hashSet.add(obj);
                    this.depth++;
                    StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
                    sb.append(escape(obj.getClass().getSimpleName()));
                    String obj2 = null;
                    try {
                        String str = obj.toString();
                        if (!TextUtils.isEmpty(str)) {
                            String hexString = Integer.toHexString(obj.hashCode());
                            // Skip the default identity form of toString().
                            if (!str.equals(obj.getClass().getName() + StringFog.decrypt("", "") + hexString)
                                    && !str.equals(obj.getClass().getSimpleName()
                                    + StringFog.decrypt("", "") + hexString)) {
                                obj2 = str;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    if (!TextUtils.isEmpty(obj2)) {
                        sb.append(StringFog.decrypt("", ""));
                        String str;
                        if (obj2.length() > 30) {
                            if (hashSet2.contains(obj2)) {
                                str = StringFog.decrypt("", "");
                            } else {
                                hashSet2.add(obj2);
                                str = escape(obj2);
                            }
                        } else {
                            str = escape(obj2);
                        }
                        sb.append(str);
                    }
                    try {
                        Class<?> cls = obj.getClass();
                        ArrayList arrayList3 = new ArrayList();
                        while (cls != null && ClassFilters.matchesAny(cls, list)) {
                            arrayList3.addAll(Arrays.asList(cls.getDeclaredFields()));
                            cls = cls.getSuperclass();
                        }
                        Field[] fieldArr = (Field[]) arrayList3.toArray(new Field[0]);
                        int length = fieldArr.length;
                        for (int i3 = 0; i3 < length; i3++) {
                            Field field = fieldArr[i3];
                            if (!Modifier.isStatic(field.getModifiers()) || !field.getType().isPrimitive()) {
                                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
                                    field.setAccessible(true);
                                    Object obj3 = field.get(obj);
                                    if (obj3 instanceof WeakReference) {
                                        obj3 = ((WeakReference) obj3).get();
                                    } else if (obj3 instanceof AtomicReference) {
                                        obj3 = ((AtomicReference) obj3).get();
                                    }
                                    if (!isEmptyValue(obj3)) {
                                        sb.append(StringFog.decrypt("", ""));
                                        sb.append(field.getName());
                                        sb.append(StringFog.decrypt("", ""));
                                        sb.append(toDebugString(obj3));
                                    }
                                }
                            }
                        }
                    } catch (Throwable unused2) {
                    }
                    this.depth--;
                    sb.append(StringFog.decrypt("", ""));
                    return sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder(obj.getClass().getSimpleName());
                    sb2.append(StringFog.decrypt("", ""));
                    sb2.append(Integer.toHexString(obj.hashCode()));
                    return escape(sb2.toString());
                }
            }
        }
    }

    public String collectionToString(Collection<?> collection) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean z = true;
        for (Object obj : collection) {
            if (!isEmptyValue(obj)) {
                if (!z) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(toDebugString(obj));
                z = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    public String mapToString(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean z = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!isEmptyValue(entry.getValue())) {
                if (!z) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(escape(String.valueOf(entry.getKey())));
                sb.append(StringFog.decrypt("", ""));
                sb.append(toDebugString(entry.getValue()));
                z = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    public ObjectDumper(XmlResourceParser xmlResourceParser) {
        this.source = xmlResourceParser;
        this.changingConfigurations = 0;
        FloatArrayHolder holder = new FloatArrayHolder((byte) 17, false);
        holder.values = new float[64];
        this.seenStrings = holder;
    }
}
