/*
 * Replaces the global Chartboost delegate with a ChartboostDelegate2 wrapping the previous one;
 * the event list and listener are ignored and the result is always null.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateInstaller implements HeadlineInterface {
    @Override
    public final Object handle(ArrayList events, TokenRefreshListener tokenRefreshListener) {
        ChartboostDelegate chartboostDelegate = (ChartboostDelegate) Chartboost.getDelegate();
        Chartboost.setDelegate(new ChartboostDelegate2(chartboostDelegate));
        return null;
    }
}
