/*
 * Immutable description of a purchasable paywall product: vendor id, subscription period, price
 * amount with currency and localized text, intro-offer eligibility, price and length, the
 * paywall's name and the underlying Adapty SDK product. Instances are compared, hashed and printed
 * over all ten fields, so two products are equal only when every field matches, including the SDK
 * object.
 */
package unnamed;

import com.adapty.models.AdaptyPaywallProduct;

import java.math.BigDecimal;

public final class PaywallProduct {
    public final String vendorProductId;
    /**
     * May be null; equals compares it by reference rather than through Extensions.areEqual.
     */
    public final SubscriptionPeriod period;
    public final BigDecimal priceAmount;
    public final String currencyCode;
    public final String localizedPrice;
    public final boolean hasEligibleIntroOffer;
    public final String introLocalizedPrice;
    /**
     * Nullable, as are introLocalizedPrice and sdkProduct; each null contributes 0 to hashCode.
     */
    public final Integer introPeriodDays;
    public final String paywallName;
    public final AdaptyPaywallProduct sdkProduct;

    /**
     * Requires non-null vendorProductId, priceAmount, currencyCode, localizedPrice and
     * paywallName, checked through getClass calls that throw NullPointerException; period, the two
     * intro fields and sdkProduct may be null.
     */
    public PaywallProduct(String vendorProductId, SubscriptionPeriod period, BigDecimal priceAmount, String currencyCode, String localizedPrice, boolean hasEligibleIntroOffer, String introLocalizedPrice, Integer introPeriodDays, String paywallName, AdaptyPaywallProduct sdkProduct) {
        vendorProductId.getClass();
        priceAmount.getClass();
        currencyCode.getClass();
        localizedPrice.getClass();
        paywallName.getClass();
        this.vendorProductId = vendorProductId;
        this.period = period;
        this.priceAmount = priceAmount;
        this.currencyCode = currencyCode;
        this.localizedPrice = localizedPrice;
        this.hasEligibleIntroOffer = hasEligibleIntroOffer;
        this.introLocalizedPrice = introLocalizedPrice;
        this.introPeriodDays = introPeriodDays;
        this.paywallName = paywallName;
        this.sdkProduct = sdkProduct;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final boolean getHasEligibleIntroOffer() {
        return this.hasEligibleIntroOffer;
    }

    public final String getPaywallName() {
        return this.paywallName;
    }

    public final SubscriptionPeriod getPeriod() {
        return this.period;
    }

    public final BigDecimal getPriceAmount() {
        return this.priceAmount;
    }

    public final AdaptyPaywallProduct getSdkProduct() {
        return this.sdkProduct;
    }

    public final String getVendorProductId() {
        return this.vendorProductId;
    }

    /**
     * Compares field by field in declaration order; every field except period and the boolean goes
     * through Extensions.areEqual, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallProduct)) {
            return false;
        }
        PaywallProduct that = (PaywallProduct) obj;
        if (!Extensions.areEqual(this.vendorProductId, that.vendorProductId)) {
            return false;
        }
        if (this.period != that.period) {
            return false;
        }
        if (!Extensions.areEqual(this.priceAmount, that.priceAmount)) {
            return false;
        }
        if (!Extensions.areEqual(this.currencyCode, that.currencyCode)) {
            return false;
        }
        if (!Extensions.areEqual(this.localizedPrice, that.localizedPrice)) {
            return false;
        }
        if (this.hasEligibleIntroOffer != that.hasEligibleIntroOffer) {
            return false;
        }
        if (!Extensions.areEqual(this.introLocalizedPrice, that.introLocalizedPrice)) {
            return false;
        }
        if (!Extensions.areEqual(this.introPeriodDays, that.introPeriodDays)) {
            return false;
        }
        if (!Extensions.areEqual(this.paywallName, that.paywallName)) {
            return false;
        }
        if (!Extensions.areEqual(this.sdkProduct, that.sdkProduct)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order. Worked example: if vendorProductId hashes to
        // 1 and period is null, hash1 = (31 + 0) * 31 = 961.
        int hashCode = this.vendorProductId.hashCode() * 31;
        SubscriptionPeriod period = this.period;
        int hash1 = (hashCode + (period == null ? 0 : period.hashCode())) * 31;
        // Folds in priceAmount, then currencyCode and localizedPrice through
        // CommonHelpers.hashString, then the boolean through BooleanHashing.hashBoolean, each
        // helper taking the running value and the multiplier 31.
        int hash2 = BooleanHashing.hashBoolean(CommonHelpers.hashString(CommonHelpers.hashString((this.priceAmount.hashCode() + hash1) * 31, 31, this.currencyCode), 31, this.localizedPrice), 31, this.hasEligibleIntroOffer);
        String introLocalizedPrice = this.introLocalizedPrice;
        int hash3 = (hash2 + (introLocalizedPrice == null ? 0 : introLocalizedPrice.hashCode())) * 31;
        Integer introPeriodDays = this.introPeriodDays;
        int hash4 = CommonHelpers.hashString((hash3 + (introPeriodDays == null ? 0 : introPeriodDays.hashCode())) * 31, 31, this.paywallName);
        AdaptyPaywallProduct sdkProduct = this.sdkProduct;
        // sdkProduct is added last without a further multiply.
        return hash4 + (sdkProduct != null ? sdkProduct.hashCode() : 0);
    }

    /**
     * Prints all ten fields, including the SDK product's own string form.
     */
    @Override
    public final String toString() {
        return "PaywallProduct(vendorProductId=" + this.vendorProductId + ", period=" + this.period + ", priceAmount=" + this.priceAmount + ", currencyCode=" + this.currencyCode + ", localizedPrice=" + this.localizedPrice + ", hasEligibleIntroOffer=" + this.hasEligibleIntroOffer + ", introLocalizedPrice=" + this.introLocalizedPrice + ", introPeriodDays=" + this.introPeriodDays + ", paywallName=" + this.paywallName + ", sdkProduct=" + this.sdkProduct + ")";
    }
}
