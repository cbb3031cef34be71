package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * One running task per key (a named owner holds it), for tasks that must not overlap. A hold is
 * a lease: it lapses after the time given when it was taken, so a holder that never released
 * does not block the key for good. Owners that registered as waiters get a free key in the order
 * they registered, before owners that did not wait.
 */
class TaskLock {
    private class Lease(val owner: String, val until: Long)

    private val leases = HashMap<String, Lease>()
    private val waiters = HashMap<String, LinkedHashSet<String>>()

    /** Takes [key] for [owner] for [leaseMillis]; false while another owner holds it or waits first. */
    @Synchronized
    fun tryAcquire(leaseMillis: Long, key: String, owner: String): Boolean {
        val now = System.currentTimeMillis()
        val lease = leases[key]
        if (lease != null && lease.owner != owner && lease.until > now) return false
        val first = waiters[key]?.firstOrNull()
        if (lease?.owner != owner && first != null && first != owner) return false
        leases[key] = Lease(owner, now + leaseMillis)
        unregisterWaiter(key, owner)
        return true
    }

    @Synchronized
    fun registerWaiter(key: String, owner: String) {
        waiters.getOrPut(key) { LinkedHashSet() }.add(owner)
    }

    @Synchronized
    fun unregisterWaiter(key: String, owner: String) {
        val queue = waiters[key] ?: return
        queue.remove(owner)
        if (queue.isEmpty()) waiters.remove(key)
    }

    /** The owner whose lease on [key] is running, or null. */
    @Synchronized
    fun holderOf(key: String): String? = leases[key]?.takeIf { it.until > System.currentTimeMillis() }?.owner

    /** Gives [key] back; a release by another owner than the holder changes nothing. */
    @Synchronized
    fun release(key: String, owner: String) {
        if (leases[key]?.owner == owner) leases.remove(key)
    }
}

/** A task could not start because [holder] is running on its key. */
class TaskBusyException(@JvmField val holder: String) : Exception("$holder is running")

/** Runs [block] and releases [key] for [owner] however it ends (the last argument is the compiled continuation slot). */
@Suppress("UNUSED_PARAMETER")
fun LockedTaskBlock(
    block: suspend () -> Any?,
    lock: TaskLock,
    key: String,
    owner: String,
    continuation: Any?,
): suspend CoroutineScope.() -> Any? = {
    try {
        block()
    } finally {
        lock.release(key, owner)
    }
}
