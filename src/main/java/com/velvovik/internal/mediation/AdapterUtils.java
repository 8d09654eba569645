/*
 * Static helpers over the shared MediationSource registry: lookups by name or id, and compact
 * strings describing which adapters are enabled. They also push server JSON config into adapters,
 * forward mute changes and swap adapters for a placeholder. configureAdapters and disableAdapters
 * hold MediationSource.sourcesLock while touching the registry. configureAdapters also holds each
 * adapter's configLock while it edits that adapter's config map.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.InternalLog;
import com.velvovik.internal.JsonUtils;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.sdk.base.CASHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ArrayUtils;
import unnamed.ListUtils;
import unnamed.Extensions;

public abstract class AdapterUtils {

    /**
     * Matches either the source name or the class name. The first match in sourceList wins, and
     * null is returned when nothing matches.
     */
    public static MediationSource getAdapterByName(String name) {
        for (MediationSource info : MediationSource.sourceList) {
            if (info == null) continue;
            if (Extensions.areEqual(info.sourceName, name) || Extensions.areEqual(info.className, name)) {
                return info;
            }
        }
        return null;
    }

    public static MediationSource getAdapterById(int id) {
        // When the array yields nothing, ids above 33 are also looked up in sourceList. Any
        // remaining miss returns defaultSource rather than null.
        MediationSource source = ArrayUtils.getOrNull(id, MediationSource.sourceArray);
        if (source == null) {
            if (id > 33) {
                MediationSource listed = ListUtils.getOrNull(id, MediationSource.sourceList);
                return listed == null ? MediationSource.defaultSource : listed;
            }
            return MediationSource.defaultSource;
        }
        return source;
    }

    /**
     * @return hex string of a bit mask with one bit set per enabled adapter id
     */
    public static String getAdapterBitmask() {
        // Ten bytes give 80 bits, one per id from 0 to 79. Example: id 11 sets bit 3 of byte 1,
        // since 11 / 8 = 1 and 11 % 8 = 3.
        byte[] b = new byte[10];
        for (MediationSource info : MediationSource.sourceList) {
            // Only sources that have an instance and report themselves enabled contribute a bit.
            if (info == null || info.instance == null || !info.isEnabled()) continue;

            final int id = info.id;
            b[id / 8] |= 1 << (id % 8);
        }
        // Bytes are joined in index order with no separator, so the byte for ids 0 to 7 comes
        // first.
        return ArrayUtils.joinToString(b, "", new BinaryFunctionDispatcher((byte) 0), 30);
    }

    /**
     * @return one char per adapter id: '1' if the adapter is enabled, otherwise '0'
     */
    public static String getAdapterStates() {
        MediationSource[] sourceArray = MediationSource.sourceArray;
        int size = sourceArray.length;
        // The result is as long as sourceArray, and position i describes array slot i. Null slots
        // read as '0'.
        char[] b = new char[size];
        for (int i = 0; i < size; i++) {
            MediationSource info = sourceArray[i];
            b[i] = info != null && info.isEnabled() ? '1' : '0';
        }
        return new String(b);
    }

    public static final CharSequence toHex(byte b) {
        // Gives two lowercase hex digits. A negative byte such as -1 prints as "ff" because %x
        // formats a Byte as unsigned.
        return String.format("%02x", new Object[]{b});
    }

    public static void configureAdapters(JSONArray jsonArray) {
        // Every existing config map is cleared under the registry lock first, so a null or shorter
        // array still drops stale settings.
        synchronized (MediationSource.sourcesLock) {
            for (MediationSource info : MediationSource.sourceArray) {
                if (info == null) continue;
                MediationAdapterBase adapter = info.adapter;
                if (adapter != null) adapter.getConfig$com_velvovik_sdk_android_release().configMap = null;
            }
        }
        // With a null array, all adapters are left without a config map.
        if (jsonArray == null) return;

        int i = 0;
        for (int length = jsonArray.length(); i < length; i++) {
            SdkServices service = SdkServices.instance;
            try {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // An item without an id uses -1.
                int id = item.optInt("id", -1);
                MediationAdapterBase adapter = getAdapterById(id).getOrCreateAdapter(false);

                // Sources swapped out by disableAdapters resolve to the placeholder and get no
                // config.
                if (adapter == AdapterPlaceholder.instance) continue;
                synchronized (adapter.getConfig$com_velvovik_sdk_android_release().configLock) {
                    Map<String, Object> configMap = adapter.getConfig$com_velvovik_sdk_android_release().configMap;
                    // Example: two items with the same id. The first item builds the map through
                    // JsonUtils.fromJson, since all maps were just cleared. The second item merges
                    // in with keys lowercased in Locale.ROOT, overwriting equal keys.
                    if (configMap != null) {
                        Iterator<String> keys = item.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            configMap.put(key.toLowerCase(Locale.ROOT), item.get(key));
                        }
                    } else {
                        adapter.getConfig$com_velvovik_sdk_android_release().configMap = JsonUtils.fromJson(item);
                    }
                }
            } catch (Throwable error) {
                // A failing item is logged and the loop moves on to the next one.
                InternalLog.logError("Configure adapter ", error, service, 6);
            }
        }
    }

    public static void setMuteSounds(final boolean muted) {
        for (MediationSource info : MediationSource.sourceArray) {
            if (info == null) continue;
            MediationAdapterBase adapter = info.adapter;
            if (adapter == null) continue;
            try {
                // Only initialized adapters are told. An adapter that throws is logged and does
                // not stop the others.
                if (adapter.isInitialized())
                    adapter.onMuteAdSoundsChanged(muted);
            } catch (Throwable error) {
                DebugUnitKt.debug(adapter, "Update mute sounds failed " + Log.getStackTraceString(error), 5);
            }
        }
    }

    public static void postSetMuteSounds(final boolean muted) {
        //noinspection Lambda
        CASHandler.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                setMuteSounds(muted);
            }
        });
    }

    public static void disableAdapters(List<String> names, String mediationId) {
        synchronized (MediationSource.sourcesLock) {
            for (String name : names) {
                // Only the first source matching each name is changed. Names that match no source
                // are ignored.
                for (MediationSource info : MediationSource.sourceList) {
                    if (info == null) continue;
                    if (Extensions.areEqual(info.sourceName, name)
                            || Extensions.areEqual(info.className, name)) {
                        DebugUnitKt.debug(SdkServices.instance, info.sourceName + " Adapter disabled by " + mediationId, 3);
                        // The source keeps its registry entry, but its adapter becomes the shared
                        // placeholder.
                        info.adapter = AdapterPlaceholder.instance;
                        break;
                    }
                }
            }
        }
    }

}
