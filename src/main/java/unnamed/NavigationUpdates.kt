package unnamed

/**
 * The navigation-state updates GarminNavigationService forwards (ServiceProvider case 75). The
 * code shows no member of it beyond what the graph passes in.
 */
class NavigationUpdates(
    val reader: NavigationStateReader,
    val scope: AppScope,
    val dispatchers: AppDispatchers,
)
