/*
 * Picks and classifies paywall products by trial status. A product id counts as a trial when its
 * lowercased text contains "trial" and none of the NO_TRIAL_MARKERS.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class TrialFilter {
    public static final List NO_TRIAL_MARKERS;

    /**
     * Scans every product and remembers the first weekly one with an eligible intro offer and the
     * first weekly one with a trial id. The intro offer wins, and null means neither was found,
     * which includes an empty list.
     */
    public static PaywallProduct selectWeeklyOffer(List products) {
        Iterator iterator = products.iterator();
        PaywallProduct introEligible = null;
        PaywallProduct trialWeekly = null;
        while (iterator.hasNext()) {
            PaywallProduct next = (PaywallProduct)iterator.next();
            if (next.period == PeriodUnit.WEEK) {
                if (introEligible == null && next.hasEligibleIntroOffer) {
                    introEligible = next;
                }
                if (trialWeekly == null && containsTrial(next.vendorProductId)) {
                    trialWeekly = next;
                }
            }
        }
        if (introEligible == null) {
            return trialWeekly;
        }
        return introEligible;
    }

    public static boolean containsTrial(String value) {
        String lower = value.toLowerCase(Locale.ROOT);
        Iterable iterable = (Iterable)NO_TRIAL_MARKERS;
        // Markers are checked first, so "weekly_no_trial" is rejected even though it also contains
        // "trial".
        if (!((Collection)iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String marker = (String)iterator.next();
                if (StringUtils.contains(lower, marker, false)) {
                    return false;
                }
            }
        }
        return StringUtils.contains(lower, "trial", false);
    }

    public static final boolean isTrialOffer(PaywallProduct product) {
        if (product.period == null) return false;
        // A product with an eligible intro offer is not counted as a trial, whatever its id says.
        if (product.hasEligibleIntroOffer) {
            return false;
        }
        return containsTrial(StringUtils.substringBefore(product.vendorProductId, ':'));
    }

    static {
        NO_TRIAL_MARKERS = Dispatch.listOf(new String[]{"no_trial", "notrial", "no-trial"});
    }
}
