/*
 * Turns a raw navigation query result into a NavigationState. fetchState runs the source's fetch
 * on the IO dispatcher and hands the result to toState. toState maps each result kind to a state
 * and, while active is set, downgrades an active route to idle unless lastUpdate is within
 * STALE_AFTER. Raw value maps are read through lenient helpers that tolerate missing keys and
 * mixed value types.
 */
package unnamed

import android.content.Context
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import unnamed.NavigationState.ErrorState
import unnamed.NavigationState.IdleState

class NavigationStateReader(
    context: Context,
    @JvmField val source: NavigationSource,
    dispatchers: AppDispatchers
) {
    /**
     * Both fields are public and, in this class, are only read, by the staleness check in toState.
     */
    var lastUpdate: Instant? = null
    var active: Boolean = false

    init {
        context.getSharedPreferences("openwatch_comaps_navigation", Context.MODE_PRIVATE)
    }

    /**
     * Any exception from the fetch or the mapping, other than cancellation, becomes an ErrorState carrying its message,
     * which may be null.
     */
    suspend fun fetchState(): NavigationState {
        return try {
            val m = withContext(AppDispatchers.io) { source.fetchRaw() }
            toState(m)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState(e.message)
        }
    }

    fun toState(result: NavigationQueryResult): NavigationState {
        val state = when (result) {
            is NavigationValues -> result.fields.toNavigationState()
            NavigationInactive -> IdleState
            NavigationAppMissing -> AppMissingState
            NavigationPermissionMissing -> PermissionMissingState
            NavigationProviderUnavailable -> ProviderUnavailableState
            is NavigationQueryFailed -> ErrorState(result.message)
        }
        // While active, a route only counts if the last update is recent enough.
        if (state is ActiveNavigation && active) {
            val last = lastUpdate
            // Example: with STALE_AFTER at 15 s, an update 10 s old keeps the route, while one 20
            // s old or a null lastUpdate yields IdleState.
            if (last != null && Duration.between(last, Instant.now()) <= STALE_AFTER) {
                return state
            }
            return IdleState
        }
        return state
    }

    private fun Map<String, Any?>.toNavigationState(): NavigationState {
        val sessionState = optString("session_state")
        // Missing text fields become empty strings; an exit number of 0, absent or unparseable
        // becomes empty too, while 3 becomes "3".
        val next = NavigationSnapshot(
            timestamp = Instant.now(),
            sessionState = sessionState,
            currentStreet = optString("current_street"),
            nextStreet = optString("next_street"),
            distToTurn = optString("dist_to_turn"),
            distToTarget = optString("dist_to_target"),
            distToNextStop = optString("dist_to_next_stop"),
            totalTimeSeconds = optInt("total_time_seconds"),
            timeToNextStop = optInt("time_to_next_stop"),
            completionPercent = optDouble("completion_percent"),
            userDirection = optString("car_direction"),
            pedestrianDirection = optString("pedestrian_direction"),
            exitNum = optInt("exit_num")?.takeIf { it != 0 }?.toString().orEmpty()
        )
        // The session state is trimmed before matching, so surrounding whitespace does not change
        // the outcome; any state not in ActiveStates maps to IdleState.
        val active = sessionState.trim() in ActiveStates

        return if (active) {
            // A destination exists only when both coordinates are present and parse as numbers.
            ActiveNavigation(
                next = next,
                routeRevision = optInt("route_revision"),
                destination = optDouble("dest_lat")?.let { lat ->
                    optDouble("dest_lon")?.let { lon -> GeoPoint(lat, lon) }
                },
                destinationTitle = (this["dest_title"] as? String)?.trim()
            )
        } else {
            IdleState
        }
    }

    /**
     * Null or missing keys give an empty string; any other value is stringified and trimmed.
     */
    private fun Map<String, Any?>.optString(key: String): String =
        this[key]?.toString()?.trim().orEmpty()

    /**
     * Non-Int numbers are truncated, so 3.9 gives 3; strings must be plain integers, so "3.0"
     * gives null.
     */
    private fun Map<String, Any?>.optInt(key: String): Int? =
        when (val value = this[key]) {
            is Int -> value
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        }

    private fun Map<String, Any?>.optDouble(key: String): Double? =
        when (val value = this[key]) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull()
            else -> null
        }

    companion object {
        @JvmField
        val STALE_AFTER: Duration = Duration.ofSeconds(15)
    }
}
