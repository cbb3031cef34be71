package unnamed

/**
 * The signal SuspendCallLambda waits on: [awaitAndReset] suspends until it is raised and clears
 * it. Its implementation is not in the tree.
 */
interface SignalingDensity {
    suspend fun awaitAndReset()
}
