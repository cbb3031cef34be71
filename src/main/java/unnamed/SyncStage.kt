package unnamed

/** Where a running device sync is: the watch's handshake, listing its files, downloading them. */
enum class SyncStage { HANDSHAKE, LISTING, DOWNLOADING }

/** A running sync's progress: its stage and, while listing or downloading, done of total. */
data class Status(
    @JvmField val stage: SyncStage,
    @JvmField val progress: Int = 0,
    @JvmField val total: Int = 0,
)

/**
 * What [RequestGate] knows per device id: the syncs running now (with their progress), the last
 * finished result and the error of the last failed foreground sync.
 */
data class GateState(
    @JvmField val running: Map<String, Status> = emptyMap(),
    @JvmField val results: Map<String, PartialResult> = emptyMap(),
    @JvmField val errors: Map<String, SyncError> = emptyMap(),
) {
    fun isRunning(deviceId: String) = deviceId in running
}
