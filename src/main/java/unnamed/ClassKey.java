package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ClassKey {
    public final Class type;
    public final String packageName;
    public final ArrayList values;

    public ClassKey(Object obj, String str, ArrayList arrayList) {
        this.type = obj instanceof Class ? (Class) obj : obj.getClass();

        this.packageName = str;
        this.values = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClassKey classKey = (ClassKey) obj;
        if (!type.equals(classKey.type) || !packageName.equals(classKey.packageName)) {
            return false;
        }
        return values.equals(classKey.values);

    }

    @Override
    public final int hashCode() {
        int i = type.hashCode() * 31;

        return values.hashCode() + Extensions.combine(i, 31, packageName);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + StringFog.decrypt("", "") + type + StringFog.decrypt("", "") + packageName + '\'' + StringFog.decrypt("", "") + values + '}';
    }
}
