package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjh;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConditionalPropertySync {
    public final AnalyticsProvider analytics;
    public Integer cachedBatchSize;

    public ConditionalPropertySync(AnalyticsProvider analytics) {
        this.analytics = analytics;
        this.cachedBatchSize = null;
    }

    public static boolean containsMatching(ArrayList list, ConditionalPropertyRecord conditionalPropertyRecord) {
        String origin = conditionalPropertyRecord.getId();
        String str = conditionalPropertyRecord.getVariantId();
        Iterator<ConditionalPropertyRecord> it = list.iterator();
        while (it.hasNext()) {
            ConditionalPropertyRecord next = it.next();
            if (next.getId().equals(origin) && next.getVariantId().equals(str)) {
                return true;
            }
        }
        return false;
    }

    public final ArrayList<RawConditionalProperty> readConditionalProperties() {
        AnalyticsSdkHandle analyticsSdkHandle = (AnalyticsSdkHandle) this.analytics.get();
        analyticsSdkHandle.getClass();
        ArrayList<RawConditionalProperty> arrayList = new ArrayList();
        for (Bundle bundle : (List<Bundle>) analyticsSdkHandle.sdk.a.zzn("frc", "")) {
            RuleSet ruleSet = MeasurementRules.baseRules;
            Preconditions.checkNotNull(bundle);
            RawConditionalProperty rawConditionalProperty = new RawConditionalProperty();
            String str = (String) zzjh.b(bundle, "origin", String.class, null);
            Preconditions.checkNotNull(str);
            rawConditionalProperty.origin = str;
            String str2 = (String) zzjh.b(bundle, "name", String.class, null);
            Preconditions.checkNotNull(str2);
            rawConditionalProperty.name = str2;
            rawConditionalProperty.value = zzjh.b(bundle, "value", Object.class, null);
            rawConditionalProperty.triggerEventName = (String) zzjh.b(bundle, "trigger_event_name", String.class, null);
            rawConditionalProperty.triggerTimeout = (Long) zzjh.b(bundle, "trigger_timeout", Long.class, 0L);
            rawConditionalProperty.timedOutEventName = (String) zzjh.b(bundle, "timed_out_event_name", String.class, null);
            rawConditionalProperty.timedOutEventParams = (Bundle) zzjh.b(bundle, "timed_out_event_params", Bundle.class, null);
            rawConditionalProperty.triggeredEventName = (String) zzjh.b(bundle, "triggered_event_name", String.class, null);
            rawConditionalProperty.triggeredEventParams = (Bundle) zzjh.b(bundle, "triggered_event_params", Bundle.class, null);
            rawConditionalProperty.timeToLive = (Long) zzjh.b(bundle, "time_to_live", Long.class, 0L);
            rawConditionalProperty.expiredEventName = (String) zzjh.b(bundle, "expired_event_name", String.class, null);
            rawConditionalProperty.expiredEventParams = (Bundle) zzjh.b(bundle, "expired_event_params", Bundle.class, null);
            rawConditionalProperty.active = (Boolean) zzjh.b(bundle, "active", Boolean.class, false);
            rawConditionalProperty.creationTimestamp = (Long) zzjh.b(bundle, "creation_timestamp", Long.class, 0L);
            rawConditionalProperty.triggeredTimestamp = (Long) zzjh.b(bundle, "triggered_timestamp", Long.class, 0L);
            arrayList.add(rawConditionalProperty);
        }
        return arrayList;
    }

    public final void syncConditionalProperties(ArrayList arrayList) throws AnalyticsUnavailableException {
        if (this.analytics.get() == null) {
            throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
        ArrayList<ConditionalPropertyRecord> arrayList2 = new ArrayList();
        for (Map map : (ArrayList<Map>) arrayList) {
            arrayList2.add(ConditionalPropertyRecord.fromMap(map));
        }
        if (arrayList2.isEmpty()) {
            if (this.analytics.get() == null) {
                throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
            }
            Iterator<RawConditionalProperty> it = readConditionalProperties().iterator();
            while (it.hasNext()) {
                RawConditionalProperty next = it.next();
                String str = next.name;
                ((AnalyticsSdkHandle) this.analytics.get()).sdk.a.zzm(str, null, null);
            }
            return;
        }
        if (this.analytics.get() == null) {
            throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
        ArrayList<RawConditionalProperty> readConditionalProperties = readConditionalProperties();
        ArrayList<ConditionalPropertyRecord> arrayList3 = new ArrayList();
        for (RawConditionalProperty rawConditionalProperty : readConditionalProperties) {
            arrayList3.add(ConditionalPropertyRecord.fromConditionalProperty(rawConditionalProperty));
        }
        ArrayList<RawConditionalProperty> arrayList4 = new ArrayList();
        for (ConditionalPropertyRecord conditionalPropertyRecord : arrayList3) {
            if (!containsMatching(arrayList2, conditionalPropertyRecord)) {
                arrayList4.add(conditionalPropertyRecord.toConditionalProperty());
            }
        }
        for (RawConditionalProperty rawConditionalProperty2 : arrayList4) {
            String str2 = rawConditionalProperty2.name;
            ((AnalyticsSdkHandle) this.analytics.get()).sdk.a.zzm(str2, null, null);
        }
        ArrayList<ConditionalPropertyRecord> arrayList5 = new ArrayList();
        for (ConditionalPropertyRecord conditionalPropertyRecord2 : arrayList2) {
            if (!containsMatching(arrayList3, conditionalPropertyRecord2)) {
                arrayList5.add(conditionalPropertyRecord2);
            }
        }
        ArrayDeque arrayDeque = new ArrayDeque(readConditionalProperties());
        Integer num = this.cachedBatchSize;
        if (num == null) {
            num = Integer.valueOf(((AnalyticsSdkHandle) this.analytics.get()).sdk.a.zzF("frc"));
            this.cachedBatchSize = num;
        }
        int intValue = num.intValue();
        for (ConditionalPropertyRecord conditionalPropertyRecord3 : arrayList5) {
            while (arrayDeque.size() >= intValue) {
                RawConditionalProperty rawConditionalProperty3 = (RawConditionalProperty) arrayDeque.pollFirst();
                String name = rawConditionalProperty3.name;
                ((AnalyticsSdkHandle) this.analytics.get()).sdk.a.zzm(name, null, null);
            }
            RawConditionalProperty rawConditionalProperty4 = conditionalPropertyRecord3.toConditionalProperty();
            AnalyticsSdkHandle analyticsSdkHandle5 = (AnalyticsSdkHandle) this.analytics.get();
            analyticsSdkHandle5.getClass();
            RuleSet ruleSet = MeasurementRules.baseRules;
            String origin = rawConditionalProperty4.origin;
            register:
            if (origin != null && !origin.isEmpty()) {
                Object obj2 = rawConditionalProperty4.value;
                if (obj2 != null) {
                    // A value is only set if it survives a serialization round trip
                    Object obj;
                    try {
                        ObjectOutputStream objectOutputStream = null;
                        ObjectInputStream objectInputStream = null;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                            objectOutputStream.writeObject(obj2);
                            objectOutputStream.flush();
                            objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                            obj = objectInputStream.readObject();
                        } finally {
                            if (objectOutputStream != null) {
                                objectOutputStream.close();
                            }
                            if (objectInputStream != null) {
                                objectInputStream.close();
                            }
                        }
                    } catch (IOException | ClassNotFoundException e) {
                        obj = null;
                    }
                    if (obj == null) {
                        break register;
                    }
                }
                if (MeasurementRules.blockedOrigins.contains(origin)) {
                    break register;
                }
                String event = rawConditionalProperty4.name;
                if ("_ce1".equals(event) || "_ce2".equals(event)) {
                    if (!origin.equals("fcm") && !origin.equals("frc")) {
                        break register;
                    }
                } else if ("_ln".equals(event)) {
                    if (!origin.equals("fcm") && !origin.equals("fiam")) {
                        break register;
                    }
                } else {
                    if (MeasurementRules.blockedNames.contains(event)) {
                        break register;
                    }
                    PatternList patternList = MeasurementRules.blockedNamePatterns;
                    int size = patternList.count;
                    for (int i = 0; i < size; i++) {
                        if (event.matches((String) patternList.get(i))) {
                            break register;
                        }
                    }
                }
                String str3 = rawConditionalProperty4.expiredEventName;
                if (str3 != null) {
                    Bundle bundle = rawConditionalProperty4.expiredEventParams;
                    if (!MeasurementRules.hasValidParams(bundle, str3) || !MeasurementRules.isAllowedForOrigin(bundle, origin, str3)) {
                        break register;
                    }
                }
                String str4 = rawConditionalProperty4.triggeredEventName;
                if (str4 != null) {
                    Bundle bundle2 = rawConditionalProperty4.triggeredEventParams;
                    if (!MeasurementRules.hasValidParams(bundle2, str4) || !MeasurementRules.isAllowedForOrigin(bundle2, origin, str4)) {
                        break register;
                    }
                }
                String str5 = rawConditionalProperty4.timedOutEventName;
                if (str5 != null) {
                    Bundle bundle3 = rawConditionalProperty4.timedOutEventParams;
                    if (!MeasurementRules.hasValidParams(bundle3, str5) || !MeasurementRules.isAllowedForOrigin(bundle3, origin, str5)) {
                        break register;
                    }
                }
                AppMeasurementSdk appMeasurementSdk = analyticsSdkHandle5.sdk;
                Bundle bundle4 = new Bundle();
                String str6 = rawConditionalProperty4.origin;
                if (str6 != null) {
                    bundle4.putString("origin", str6);
                }
                String str7 = rawConditionalProperty4.name;
                if (str7 != null) {
                    bundle4.putString("name", str7);
                }
                Object obj3 = rawConditionalProperty4.value;
                if (obj3 != null) {
                    zzjh.a(obj3, bundle4);
                }
                String str8 = rawConditionalProperty4.triggerEventName;
                if (str8 != null) {
                    bundle4.putString("trigger_event_name", str8);
                }
                bundle4.putLong("trigger_timeout", rawConditionalProperty4.triggerTimeout);
                String str9 = rawConditionalProperty4.timedOutEventName;
                if (str9 != null) {
                    bundle4.putString("timed_out_event_name", str9);
                }
                Bundle bundle5 = rawConditionalProperty4.timedOutEventParams;
                if (bundle5 != null) {
                    bundle4.putBundle("timed_out_event_params", bundle5);
                }
                String str10 = rawConditionalProperty4.triggeredEventName;
                if (str10 != null) {
                    bundle4.putString("triggered_event_name", str10);
                }
                Bundle bundle6 = rawConditionalProperty4.triggeredEventParams;
                if (bundle6 != null) {
                    bundle4.putBundle("triggered_event_params", bundle6);
                }
                bundle4.putLong("time_to_live", rawConditionalProperty4.timeToLive);
                String str11 = rawConditionalProperty4.expiredEventName;
                if (str11 != null) {
                    bundle4.putString("expired_event_name", str11);
                }
                Bundle bundle7 = rawConditionalProperty4.expiredEventParams;
                if (bundle7 != null) {
                    bundle4.putBundle("expired_event_params", bundle7);
                }
                bundle4.putLong("creation_timestamp", rawConditionalProperty4.creationTimestamp);
                bundle4.putBoolean("active", rawConditionalProperty4.active);
                bundle4.putLong("triggered_timestamp", rawConditionalProperty4.triggeredTimestamp);
                appMeasurementSdk.a.zzl(bundle4);
            }
            arrayDeque.offer(rawConditionalProperty4);
        }
    }
}
