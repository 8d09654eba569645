/*
 * Contract for supplying an OkHttp Route.
 */
package unnamed;

import okhttp3.Route;

public interface RouteProvider {
    Route getRoute();
}
