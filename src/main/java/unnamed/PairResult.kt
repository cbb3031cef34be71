package unnamed

/** The outcome of pairing a scanned standard BLE sensor: the new device's id, or why it failed. */
sealed class PairResult {
    data class Success(@JvmField val deviceId: String) : PairResult()

    data class Failed(@JvmField val reason: PairFailure) : PairResult()
}

/** Why pairing failed: no supported service or no answer, bonding refused, or no association. */
enum class PairFailure {
    UNREACHABLE,
    BOND_REFUSED,
    NOT_ASSOCIATED,
}
