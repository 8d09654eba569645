package unnamed;

import android.view.View;

/**
 * Contract for building a BoundView from an Android View and an analytics property.
 */
public interface ViewBinder {
    BoundView createBinding(View view, AnalyticsProperty analyticsProperty);
}
