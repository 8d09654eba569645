package unnamed;

/**
 * Gives the route.
 */
public interface RouteProvider {
    Route getRoute();
}
