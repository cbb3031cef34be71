package unnamed

/** A device operation that could not run (the radio to that device is taken, ...). */
open class DeviceOperationException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The radio to a watch is held by [owner] ("notifications", "sync", "probe", ...). */
class RadioBusyException(@JvmField val owner: String) : DeviceOperationException("radio busy: $owner")

/**
 * Arbitrates the Bluetooth link to each watch between the app's users of it (the notification
 * relay, the sync, the scanner's probe): one owner per device at a time. An owner may acquire
 * again while it holds the device (nested calls); the device is free once it released as often.
 */
class GarminSdkHandle {
    private class Hold(val owner: String, var count: Int)

    private val holds = HashMap<String, Hold>()

    /** Takes the radio to [deviceId] for [owner]; false when another owner holds it. */
    @Synchronized
    fun tryAcquire(deviceId: String, owner: String): Boolean {
        val hold = holds[deviceId]
        return when {
            hold == null -> { holds[deviceId] = Hold(owner, 1); true }
            hold.owner == owner -> { hold.count++; true }
            else -> false
        }
    }

    /** Gives back one hold of [owner] on [deviceId]; a release by a non-holder changes nothing. */
    @Synchronized
    fun release(deviceId: String, owner: String) {
        val hold = holds[deviceId] ?: return
        if (hold.owner != owner) return
        if (--hold.count <= 0) holds.remove(deviceId)
    }

    /**
     * Uploads a file to the watch (GarminSyncConfig.uploadFile); set by the sync coordinator, which
     * holds the session config. Null until then.
     */
    @Volatile
    var uploader: (suspend (AccountItem, PermissionPage, ByteArray, (SendStage) -> Unit) -> SendResult)? = null

    /**
     * Sends [bytes] as a file of [type] to the watch of [account] holding the radio as "send";
     * throws [RadioBusyException] when another owner holds it.
     */
    suspend fun send(account: AccountItem, type: PermissionPage, bytes: ByteArray, onStage: (SendStage) -> Unit): SendResult {
        val upload = uploader ?: throw DeviceNotFoundException("No file uploader is attached")
        return withRadio(this, account.deviceId, "send") { upload(account, type, bytes, onStage) }
    }

    /** Who holds the radio to [deviceId], or null. */
    @Synchronized
    fun holder(deviceId: String): String? = holds[deviceId]?.owner
}

/**
 * Runs [block] holding the radio to [deviceId] as [owner], releasing it however [block] ends.
 * Throws [RadioBusyException] naming the holder when another owner has it.
 */
suspend fun <T> withRadio(handle: GarminSdkHandle, deviceId: String, owner: String, block: suspend () -> T): T {
    if (!handle.tryAcquire(deviceId, owner)) throw RadioBusyException(handle.holder(deviceId) ?: owner)
    try {
        return block()
    } finally {
        handle.release(deviceId, owner)
    }
}

/** A short device operation ([operation] names it) under the same arbitration as [withRadio]. */
suspend fun <T> withDeviceOperation(handle: GarminSdkHandle, address: String, operation: String, block: suspend () -> T): T =
    withRadio(handle, address, operation, block)
