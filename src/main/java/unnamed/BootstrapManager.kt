/*
 * Warms up networking once per instance by launching a background geo-routing lookup, then runs
 * its own lookup for at most four seconds. Each lookup asks the API's hello endpoint for region
 * and country and stores a normalized country code. When an endpoint matches the region, it
 * updates the routing store and logs success; otherwise it logs one fallback event. A separate
 * country lookup goes through a plain geo request on the IO dispatcher.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Handles one-time app bootstrap work and shared network warm-up tasks. */
class BootstrapManager(
    private val apiClient: ApiClient,
    private val geoStore: GeoRoutingState,
    private val ioDispatcher: DispatcherSource,
    private val mainDispatcher: DispatcherSource,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val analytics: AnalyticsClient,
) {
    /**
     * Only the first caller of warmUp launches the background bootstrap; later calls go straight
     * to the timed lookup.
     */
    private val launched = AtomicBoolean(false)

    @Volatile
    private var started = false

    @Volatile
    private var ready = false

    @Volatile
    private var endpoint: String? = null

    @Volatile
    private var countryCode: String? = null

    /**
     * Not volatile or locked. It is set on the first fallback, so later failed lookups log no more
     * fallback events.
     */
    private var fallbackReported = false
    private val lock = SyncLock()

    private val delays = retryDelays

    suspend fun warmUp() {
        if (launched.compareAndSet(false, true)) {
            scope.launch {
                bootstrapNetwork()
            }
        }
        // If the lookup takes more than 4,000 ms it is cancelled and warmUp returns anyway, while
        // the launched bootstrap keeps running in scope.
        withTimeoutOrNull(4_000L) {
            resolveGeoRouting()
        }
    }

    suspend fun bootstrapNetwork() {
        try {
            coroutineScope {
                resolveGeoRouting()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analytics.logError("network_bootstrap", e)
        }
    }

    suspend fun resolveGeoRouting(): Boolean {
        val client = apiClient as GeoIpClient
        val hello = client.fetch(listOf("api", "v1", "users", "hello"), HelloTransform(client, 1))
        val region = (hello as? ApiResult)?.value?.takeIf { it.success }?.region
        var country: String? = null
        val response = (hello as? ApiResult)?.value?.takeIf { it.success }
        if (response != null) {
            country = response.country
        }
        val normalizedCountry = countryNormalizer.normalize(country)
        if (normalizedCountry != null) {
            countryCode = normalizedCountry
        }

        val resolvedEndpoint = GeoRoutingState.resolve(region, geoStore.regions())
        // Success needs a successful hello response, a region and an endpoint that matches it; if
        // any is missing, the one-time fallback branch runs.
        if (response != null && region != null && resolvedEndpoint != null) {
            val updated = GeoRoutingState.resolve(region, geoStore.regions())
            if (updated != null) {
                geoStore.update(updated)
            }
            if (updated == null) {
                geoStore.currentEndpoint()
            }

            val countryValue = response.country ?: "unknown"
            analytics.logEvent(
                "geo_routing_success",
                mapOf(
                    "country" to countryValue,
                    "region" to region,
                    "endpoint" to resolvedEndpoint,
                ),
            )
        } else if (!fallbackReported) {
            fallbackReported = true
            val currentEndpoint = geoStore.currentEndpoint()
            analytics.logEvent("geo_routing_fallback", mapOf("endpoint" to (currentEndpoint ?: "")))
        }

        // Returns true for any successful hello response, even when no endpoint was resolved.
        return response != null
    }

    suspend fun fetchCountryCode(): String? {
        val response = withContext(Dispatchers.IO) {
            GeoLookupRequest(apiClient as GeoIpClient).execute()
        }
        val country = (response as? ApiResult)
            ?.value
            ?.country
        return countryNormalizer.normalize(country)
    }

    private companion object {
        val countryNormalizer = Sanitizer(5)

        val excludedRegions = setOf("XX", "T1")

        val retryDelays = listOf(30_000L, 120_000L, 600_000L)
    }
}
