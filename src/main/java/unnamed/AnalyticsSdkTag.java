/*
 * A KeyedValue with one shared constant for the Android SDK key. Every AnalyticsSdkTag equals
 * every other whatever key it holds, and all share one constant hash code, so any two collapse to
 * one entry in a hash-based collection.
 */
package unnamed;

public final class AnalyticsSdkTag
extends KeyedValue {
    public static final AnalyticsSdkTag ANDROID_SDK = new AnalyticsSdkTag("analyticsSDK.androidSDK");

    public AnalyticsSdkTag(Object dimensionKey) {
        super(dimensionKey);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AnalyticsSdkTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1003233137;
    }

    @Override
    public final String toString() {
        return "AnalyticsSdk";
    }
}
