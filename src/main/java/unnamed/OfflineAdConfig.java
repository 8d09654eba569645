/*
 * Immutable value of two integer prerequisites and a notification flag, exposed through the a, b
 * and c overrides of zzw.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzw;

public final class OfflineAdConfig extends zzw {

  public final int impressionPrerequisite;
  public final int clickPrerequisite;
  public final boolean notificationFlowEnabled;

  public OfflineAdConfig(int impressionCount, int clickCount, boolean notificationFlowEnabled) {
    this.impressionPrerequisite = impressionCount;
    this.clickPrerequisite = clickCount;
    this.notificationFlowEnabled = notificationFlowEnabled;
  }

  @Override
  public int a() {
    return impressionPrerequisite;
  }

  @Override
  public int b() {
    return clickPrerequisite;
  }

  @Override
  public boolean c() {
    return notificationFlowEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the accessors of any zzw, so an instance can equal another zzw
    // implementation with the same three values; the check does not require the same class.
    if (o instanceof zzw) {
      zzw that = (zzw) o;
      return this.impressionPrerequisite == that.a()
          && this.clickPrerequisite == that.b()
          && this.notificationFlowEnabled == that.c();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash multiplies by 1000003 and then XORs in each field in turn; 1231 and 1237 are the
    // values Boolean.hashCode uses for true and false.
    int h = 1;
    h *= 1000003;
    h ^= impressionPrerequisite;
    h *= 1000003;
    h ^= clickPrerequisite;
    h *= 1000003;
    h ^= notificationFlowEnabled ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    int impressionPrerequisite = this.impressionPrerequisite;
    int clickPrerequisite = this.clickPrerequisite;
    boolean notificationFlowEnabled = this.notificationFlowEnabled;
    return "OfflineAdConfig{impressionPrerequisite="
            + impressionPrerequisite
            + ", clickPrerequisite="
            + clickPrerequisite
            + ", notificationFlowEnabled="
            + notificationFlowEnabled
            + "}";
  }
}
