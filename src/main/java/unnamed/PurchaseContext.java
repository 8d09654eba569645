/*
 * Immutable value describing one purchase by placement, paywall, product, period and trial flag,
 * with value equality and a map of analytics parameters built from those fields.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class PurchaseContext {
  public final String paywallName;
  public final String period;
  public final String placementId;
  public final String productId;
  public final boolean trial;

  public PurchaseContext(String placementId, String paywallName, String productId, String period, boolean trial) {
    this.placementId = placementId;
    this.paywallName = paywallName;
    this.productId = productId;
    this.period = period;
    this.trial = trial;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof PurchaseContext) {
        PurchaseContext purchaseContext = (PurchaseContext) obj;
        // period is compared with its own equals method, so a null period on this side throws
        // instead of comparing.
        if (Extensions.areEqual(this.placementId, purchaseContext.placementId) && Extensions.areEqual(this.paywallName, purchaseContext.paywallName) && Extensions.areEqual(this.productId, purchaseContext.productId) && this.period.equals(purchaseContext.period) && this.trial == purchaseContext.trial) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds placementId, paywallName, productId and period in that order with multiplier 31, then
    // adds the trial hash; placementId must not be null here.
    return Boolean.hashCode(this.trial) + HashUtils.combine(HashUtils.combine(HashUtils.combine(this.placementId.hashCode() * 31, 31, this.paywallName), 31, this.productId), 31, this.period);
  }

  @Override
  public final String toString() {
    StringBuilder sb = IndentUtils.startFields("PurchaseContext(placementId=", this.placementId, ", paywallName=", this.paywallName, ", productId=");
    // The field text is built across three helpers that share one StringBuilder, so the order of
    // these calls sets the output order.
    IntMath.appendFields(sb, this.productId, ", period=", this.period, ", trial=");
    return IntMath.finishWithBoolean(sb, this.trial, ")");
  }

  public final Map toParams() {
    Set keys = AnalyticsKeys.keys;
    // The three identifying strings go through truncate with a limit of 100, while period is
    // passed as is and trial is sent as the Long 1 or 0.
    return MapBuilder.mapOf(new AnalyticsProperty("placement_id", StringUtils.truncate(100, this.placementId)), new AnalyticsProperty("paywall_name", StringUtils.truncate(100, this.paywallName)), new AnalyticsProperty("product_id", StringUtils.truncate(100, this.productId)), new AnalyticsProperty("period", this.period), new AnalyticsProperty("trial", Long.valueOf(this.trial ? 1L : 0L)));
  }
}
