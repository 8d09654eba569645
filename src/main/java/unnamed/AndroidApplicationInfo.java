package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String appBuildVersion;
    public final ArrayList appProcessDetails;
    public final ProcessDetails currentProcessDetails;
    public final String packageName;
    public final String versionName;

    public AndroidApplicationInfo(
            final String packageName,
            final String versionName,
            final String appBuildVersion,
            final ProcessDetails currentProcessDetails,
            final ArrayList appProcessDetails
    ) {
        TextOps.requireValues(versionName, appBuildVersion, Build.MANUFACTURER);
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AndroidApplicationInfo)) return false;
        AndroidApplicationInfo that = (AndroidApplicationInfo) other;
        return packageName.equals(that.packageName)
                && Extensions.areEqual(versionName, that.versionName)
                && Extensions.areEqual(appBuildVersion, that.appBuildVersion)
                && Extensions.areEqual(Build.MANUFACTURER, Build.MANUFACTURER)
                && currentProcessDetails.equals(that.currentProcessDetails)
                && appProcessDetails.equals(that.appProcessDetails);

    }

    @Override
    public final int hashCode() {
        int h1 = this.packageName.hashCode() * 31;
        h1 = HashMix.add(h1, 31, this.versionName);
        h1 = HashMix.add(h1, 31, this.appBuildVersion);
        h1 = HashMix.add(h1, 31, Build.MANUFACTURER);
        h1 = (this.currentProcessDetails.hashCode() + h1) * 31;
        h1 = this.appProcessDetails.hashCode() + h1;
        return h1;
    }

    @Override
    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName="
                + this.versionName + ", appBuildVersion=" + this.appBuildVersion
                + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails="
                + this.currentProcessDetails + ", appProcessDetails=" + this.appProcessDetails
                + ")";
    }
}
