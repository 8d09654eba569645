/*
 * Decides whether the device's daily usage limit is reached. It prefers the count and timestamp
 * already held in the client's store, and fetches the last 24 hours of stats by device ID only
 * when either of them is missing. Fetched values are written back through client.update; a failure
 * to save them is only logged as a warning. The final answer comes from isLimitReached, which gets
 * the configured limit and isSameDay.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyLimitTracker(
    val client: ApiClient,
    val statsApi: UsageStatsApi,
    val deviceIdProvider: ValueProvider,
    val dailyLimitProvider: ValueProvider,
) {
    val clock: () -> Long = SystemClockProvider
    val zone: () -> ZoneId = SystemZoneProvider

    suspend fun fetchCount(skip: Boolean): Boolean {
        if (skip) return false
        // The store is read only after the loader finishes.
        client.loader.awaitLoaded()
        var count: Int? = client.store.state.value.usageCount
        // This mutable holder is also handed to UsageTransform.
        val timestamp = Ref.ObjectRef<Long?>()
        timestamp.element = client.store.state.value.usageTimestamp
        if (count == null || timestamp.element == null) {
            val deviceId = deviceIdProvider() as String
            val api = statsApi as UsageStatsApiClient
            val path = listOf("api", "v1", "client", "last-24h-stats-by-device")
            val query = mapOf("deviceId" to deviceId)
            val parser = ResponseParser(api, 3)
            val response = withContext(Dispatchers.IO) {
                api.request(path, query, parser)
            }
            // A non-success response or a missing body returns false.
            val stats = (response as? SuccessResponse)?.body as UsageStats? ?: return false
            count = stats.count
            // If updatedAt cannot be parsed, 0L is used, which is 1970-01-01 and so never today
            // for isSameDay.
            timestamp.element = parseTimestamp(stats.updatedAt) ?: 0L
            try {
                client.update(UsageTransform(stats, timestamp, 4))
            } catch (e: IOException) {
                Log.w("DailyLimit", "Daily-limit counters not persisted", e)
            }
        }
        return isLimitReached(
            count,
            timestamp.element,
            (dailyLimitProvider() as Number).toInt(),
            ::isSameDay
        )
    }

    /**
     * Compares calendar dates, not elapsed time: in UTC, 23:00 yesterday and 01:00 now are two
     * hours apart but give false.
     */
    fun isSameDay(millis: Long): Boolean {
        val id = zone()
        return Instant.ofEpochMilli(millis).atZone(id).toLocalDate() ==
                Instant.ofEpochMilli(clock()).atZone(id).toLocalDate()
    }
}
