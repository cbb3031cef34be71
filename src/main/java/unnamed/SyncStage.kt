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

/**
 * The phases a device sync session reports (TaggedFunction kind 22 turns them into [Status]): the
 * first three are the [SyncStage]s; the last two come after the download and show no stage.
 */
enum class StatusPhase { HANDSHAKE, LISTING, DOWNLOADING, PROCESSING, FINISHED }

/** A sync session's progress report: its phase and, where it counts, done of total. */
class StatusUpdate(
    @JvmField val phase: StatusPhase,
    @JvmField val progress: Int,
    @JvmField val total: Int,
)
