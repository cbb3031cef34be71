/*
 * Loads heart-rate zones and user profiles, pairs them by position and sends each pair as a
 * UserProfilePayload through a retrying block. A load that fails becomes an empty list, so nothing
 * is sent for it, while coroutine cancellation still propagates. Inside each attempt any
 * conversion or send returning null ends that attempt early, and CompletionResult is the block's
 * normal result.
 */
package unnamed

import java.util.concurrent.CancellationException

class ProfileLoader(
    private val client: ApiClient2,
    private val store: WatchLinkManager,
    private val zoneSource: Function1,
    private val profileSource: ProfileSource,
    private val zoneCache: FlowSource,
    private val profileCache: FlowSource,
) {
    /**
     * Returns null on any ordinary exception, but rethrows CancellationException so a cancelled
     * coroutine stops instead of being treated as an empty load.
     */
    suspend fun fetchList(label: String, loader: suspend () -> List<String>): List<String>? {
        return try {
            loader()
        } catch (e: CancellationException) {
            throw e
        } catch (x: Exception) {
            null
        }
    }

    suspend fun buildProfiles(request: SyncRequest, holder: ServiceHolder) {
        val zones = fetchList("zones") { zoneSource.loadZones() } ?: emptyList()
        val profiles = fetchList("profile") { profileSource.loadProfiles() } ?: emptyList()
        // zip stops at the shorter list: 3 zones and 2 profiles give 2 payloads, and an empty list
        // on either side gives none.
        zones.zip(profiles).forEach { (zone, profile) ->
            (holder.service as WearOsHealthSync).retryWithDelay {
                val hrZone = zoneCache.SyncRecord(zone) ?: return@retryWithDelay
                val compact = profileCache.SyncRecord(profile) ?: return@retryWithDelay
                // Firmware is fetched again on every attempt, after both cache lookups have
                // succeeded.
                val firmware = client.getFirmware()
                unnamed.ListContinuation(
                    request.applicationContext,
                    UserProfilePayload(
                        values = compact,
                        firmware = firmware,
                        hrZone = hrZone,
                    ),
                ) ?: return@retryWithDelay

                CompletionResult
            }
        }
    }

    /**
     * The range constants are copied from BodyMetrics, so both names refer to the same values.
     */
    companion object {
        val defaultRetry = MetricsHolder()
        val WEIGHT_HG_RANGE = BodyMetrics.WEIGHT_HG_RANGE
        val HEIGHT_CM_RANGE = BodyMetrics.HEIGHT_CM_RANGE
        val BIRTH_YEAR_RANGE = BodyMetrics.BIRTH_YEAR_RANGE
    }
}
