/*
 * Wraps one Chartboost SDK request object as an ad event source.
 */
package unnamed;

public final class ChartboostAdHolder implements AdEventSource {
    public final com.chartboost.sdk.impl.j8 adRequest;

    public ChartboostAdHolder(com.chartboost.sdk.impl.j8 adRequest) {
        this.adRequest = adRequest;
    }
}
