package unnamed

import java.time.Instant

/**
 * What NavigationStateReader makes of the navigation app's state: a route in progress, no route,
 * or why the state could not be read.
 *
 * Idle and error sit inside the interface: the package already has other classes named IdleState
 * (a back-dispatch state) and ErrorState (a screen error), so the reader imports these by name.
 */
sealed interface NavigationState {
    /** No route is being followed, or the last update of a followed route is too old. */
    object IdleState : NavigationState {
        override fun toString(): String = "IdleState"
    }

    /** The read failed; the message may be null. */
    data class ErrorState(val message: String?) : NavigationState
}

/** A route is being followed: the latest snapshot and where it leads. */
data class ActiveNavigation(
    val next: NavigationSnapshot,
    val routeRevision: Int?,
    val destination: GeoPoint?,
    val destinationTitle: String?,
) : NavigationState

/** No navigation app offers its state. */
object AppMissingState : NavigationState {
    override fun toString(): String = "AppMissingState"
}

/** The navigation app is there, but its read permission is not granted. */
object PermissionMissingState : NavigationState {
    override fun toString(): String = "PermissionMissingState"
}

/** The navigation app's provider gave no answer. */
object ProviderUnavailableState : NavigationState {
    override fun toString(): String = "ProviderUnavailableState"
}

/** One reading of the navigation app's fields, taken at timestamp. */
data class NavigationSnapshot(
    val timestamp: Instant,
    val sessionState: String,
    val currentStreet: String,
    val nextStreet: String,
    val distToTurn: String,
    val distToTarget: String,
    val distToNextStop: String,
    val totalTimeSeconds: Int?,
    val timeToNextStop: Int?,
    val completionPercent: Double?,
    val userDirection: String,
    val pedestrianDirection: String,
    val exitNum: String,
)

/** A destination in degrees. */
data class GeoPoint(val lat: Double, val lon: Double)

/**
 * The session_state values (trimmed) that mean a route is being followed. The code names none of
 * the navigation app's session states, so none are listed and no route counts as active until
 * they are.
 */
object ActiveStates {
    private val names: Set<String> = emptySet()

    operator fun contains(state: String): Boolean = state in names
}
