package unnamed;

import java.math.BigDecimal;
import java.util.List;

public final class DiscountPaywallState {
    public final List products;
    public final boolean switchOn;
    public final PaywallProduct trialProduct;
    public final PaywallProduct noTrialOne;
    public final PaywallProduct noTrialTwo;
    public final String selectedProductId;

    public DiscountPaywallState(List products, PaywallProduct trialProduct, PaywallProduct noTrialOne, PaywallProduct noTrialSwitchedOn, boolean switchOn, String selectedProductId) {
        products.getClass();
        noTrialOne.getClass();
        noTrialSwitchedOn.getClass();
        selectedProductId.getClass();
        this.products = products;
        this.trialProduct = trialProduct;
        this.noTrialOne = noTrialOne;
        this.noTrialTwo = noTrialSwitchedOn;
        this.switchOn = switchOn;
        this.selectedProductId = selectedProductId;
    }


    public final List buildProductCards() {
        ProductCard noTrialY;
        if (this.switchOn) {
            PaywallProduct product = this.noTrialTwo;
            PeriodSubtitle subtitle = new PeriodSubtitle(PreconditionUtils.periodLabel(product.period));
            String currencyCode = product.currencyCode;
            BigDecimal base = PriceFormatter.BASE;
            BigDecimal price = product.price;
            price.getClass();
            String priceText = String.valueOf(price.doubleValue());
            String formattedPrice = PriceFormatter.format(product);
            BillingPeriod billingPeriod = product.period == null ? BillingPeriod.ONCE : BillingPeriod.PER_WEEK;
            PriceInfo priceInfo = new PriceInfo(false, currencyCode, priceText, formattedPrice, billingPeriod);
            ProductCard switchedOnCard = new ProductCard(product, DiscountTitle.INSTANCE, subtitle, priceInfo, false, false, true);
            noTrialY = switchedOnCard;
        } else {
            PaywallProduct product2 = this.noTrialOne;
            TitleText typeInfo2 = PreconditionUtils.periodTitle(product2.period);
            ProductCard noTrialCard = new ProductCard(product2, new PeriodTitle(typeInfo2), new PriceSubtitle(product2.localizedPrice, PreconditionUtils.periodLabel(product2.period)), BufferUtils.priceInfo(product2, false), false, false, false);
            noTrialY = noTrialCard;
        }
        ProductCard trialCard = null;
        PaywallProduct product3 = this.trialProduct;
        if (product3 != null) {
            TitleText typeInfo3 = PreconditionUtils.periodTitle(product3.period);
            PeriodTitle title = new PeriodTitle(typeInfo3);
            PriceInfo priceInfo = BufferUtils.priceInfo(product3, false);
            ProductCard card = new ProductCard(product3, title, TrialSubtitle.INSTANCE, priceInfo, false, true, false);
            trialCard = card;
        }
        return ArrayUtils.filterNotNull(new ProductCard[]{noTrialY, trialCard});
    }

    public final boolean isTrialSelected() {
        PaywallProduct product = this.trialProduct;
        return (product != null) && Extensions.areEqual(this.selectedProductId, product.vendorProductId);
    }

    public final PaywallProduct getSelectedProduct() {
        for (Object next : this.products) {
            if (Extensions.areEqual(((PaywallProduct) next).vendorProductId, this.selectedProductId)) {
                return (PaywallProduct) next;
            }
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountPaywallState)) {
            return false;
        }
        DiscountPaywallState discountPaywallState = (DiscountPaywallState) obj;
        if (!Extensions.areEqual(this.products, discountPaywallState.products)) {
            return false;
        }
        if (!Extensions.areEqual(this.trialProduct, discountPaywallState.trialProduct)) {
            return false;
        }
        if (!Extensions.areEqual(this.noTrialOne, discountPaywallState.noTrialOne)) {
            return false;
        }
        if (!Extensions.areEqual(this.noTrialTwo, discountPaywallState.noTrialTwo)) {
            return false;
        }
        if (this.switchOn != discountPaywallState.switchOn) {
            return false;
        }
        if (!Extensions.areEqual(this.selectedProductId, discountPaywallState.selectedProductId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.products.hashCode() * 31;
        PaywallProduct product = this.trialProduct;
        return this.selectedProductId.hashCode() + HashCodes.mix((this.noTrialTwo.hashCode() + ((this.noTrialOne.hashCode() + ((hashCode + (product == null ? 0 : product.hashCode())) * 31)) * 31)) * 31, 31, this.switchOn);
    }

    public final String toString() {
        List list = this.products;
        PaywallProduct product = this.trialProduct;
        PaywallProduct product2 = this.noTrialOne;
        PaywallProduct product3 = this.noTrialTwo;
        boolean z = this.switchOn;
        String str = this.selectedProductId;
        StringBuilder sb = new StringBuilder(399);
        sb.append("DiscountPaywallState(products=");
        sb.append(list);
        sb.append(", trialProduct=");
        sb.append(product);
        sb.append(", noTrialOne=");
        sb.append(product2);
        sb.append(", noTrialTwo=");
        sb.append(product3);
        sb.append(", switchOn=");
        sb.append(z);
        sb.append(", selectedProductId=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    public static DiscountPaywallState copyWith(DiscountPaywallState discountPaywallState, boolean z, String str) {
        List list = discountPaywallState.products;
        PaywallProduct product = discountPaywallState.trialProduct;
        PaywallProduct product2 = discountPaywallState.noTrialOne;
        PaywallProduct product3 = discountPaywallState.noTrialTwo;
        list.getClass();
        product2.getClass();
        product3.getClass();
        str.getClass();
        return new DiscountPaywallState(list, product, product2, product3, z, str);
    }
}
