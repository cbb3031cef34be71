package unnamed

/**
 * Suspending call that has the coordinator's dispatcher send [data] as a file of [type].
 */
class SendFileCoroutine(
    val coordinator: GarminSyncCoordinator,
    val account: AccountItem,
    val type: PermissionPage,
    val data: ByteArray,
    val callback: (Any?) -> Unit,
) : suspend () -> Any? {
    /**
     * Returns whatever sendToWatch returns; the callback (the send's stage) is passed on unchanged.
     */
    override suspend fun invoke(): Any? {
        val garminMessageDispatcher = coordinator
        return garminMessageDispatcher.sendToWatch(account, type, data, callback)
    }
}
