/*
 * Finds a bonded device and runs link sessions until two sessions in a row report zero. It returns
 * false if the device lookup fails or a session returns null.
 */
package unnamed

class RetryingCheckLambda(
    val manager: WatchLinkManager,
    val userId: String,
    val authToken: String,
    val callback: ValueCallback
) : suspend (SessionScope) -> Boolean {
    override suspend operator fun invoke(scope: SessionScope): Boolean {
        val device = try {
            this.manager.findBondedDevice(this.userId, this.authToken)
        } catch (e: DeviceLookupException) {
            // Both a lookup exception and a null device end the check with false.
            null
        } ?: return false
        // Succeeds after two consecutive sessions that report zero.
        var i = 0
        while (i < 2) {
            val linkManager = this.manager
            val probe = RetryProbe(this.callback, 0.toByte())
            val result = linkManager.runSession(scope, device, this.userId, 15000L, "hl", true, probe)
            if (result != null) {
                // With results 0, 3, 0, 0 the counter goes 1, 0, 1, 2, so true is returned after
                // the fourth session.
                if ((WatchLinkManager.unwrapOrThrow(result as CommandResult) as Number).toInt() == 0) {
                    i++
                } else {
                    i = 0
                }
            } else {
                // A null session result stops the loop at once.
                return false
            }
        }
        return true
    }
}
