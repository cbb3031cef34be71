package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred

/**
 * The per-device key/value store (table device_state): measurement caches, cursors, the glucose
 * sequence and the Garmin settings. All rows are loaded once on [executor]; reads are served from
 * memory and writes go to memory at once and to the table on [executor], in submission order.
 */
class MeasurementStore(private val dao: DeviceStateDao, private val executor: Executor) {
    /** Completes when the rows are in memory. */
    @JvmField val ready = CompletableDeferred<Unit>()

    /** device id -> key -> value, as loaded and written. */
    @JvmField val byDevice = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    private val loaded = CountDownLatch(1)

    init {
        executor.execute {
            try {
                for (row in dao.getAll()) {
                    byDevice.getOrPut(row.deviceId) { ConcurrentHashMap() }[row.key] = row.value
                }
            } finally {
                loaded.countDown()
                ready.complete(Unit)
            }
        }
    }

    private fun awaitLoaded() = loaded.await()

    /** The value of [key] for [deviceId], or null. Blocks until the rows are loaded. */
    fun read(deviceId: String, key: String): String? {
        awaitLoaded()
        return byDevice[deviceId]?.get(key)
    }

    /** [read] under the name the Garmin sync session calls. */
    fun getString(deviceId: String, key: String): String? = read(deviceId, key)

    /** Stores [value] under [key] for [deviceId]; null removes the key. */
    fun put(deviceId: String, key: String, value: String?) {
        awaitLoaded()
        if (value == null) {
            byDevice[deviceId]?.remove(key)
            executor.execute { dao.delete(deviceId, key) }
        } else {
            byDevice.getOrPut(deviceId) { ConcurrentHashMap() }[key] = value
            executor.execute { dao.upsert(DeviceStateEntity(deviceId, key, value)) }
        }
    }

    /** Drops every key of [deviceId]. */
    fun remove(deviceId: String) {
        awaitLoaded()
        byDevice.remove(deviceId)
        executor.execute { dao.deleteDevice(deviceId) }
    }

    /**
     * Adopts values kept elsewhere before (device id -> key -> value): only for the devices in
     * [known], and only keys the store does not hold yet, so adoption never overwrites.
     */
    fun maybeSeed(seeds: Map<String, Map<String, String>>, known: Set<String>) {
        awaitLoaded()
        val rows = ArrayList<DeviceStateEntity>()
        for ((deviceId, values) in seeds) {
            if (deviceId !in known) continue
            val current = byDevice.getOrPut(deviceId) { ConcurrentHashMap() }
            for ((key, value) in values) {
                if (current.putIfAbsent(key, value) == null) rows.add(DeviceStateEntity(deviceId, key, value))
            }
        }
        if (rows.isEmpty()) return
        // Waits for the write, so a caller that marks its adoption done after this call has it on disk.
        val written = CountDownLatch(1)
        executor.execute {
            try {
                dao.upsertAll(rows)
            } finally {
                written.countDown()
            }
        }
        written.await()
    }
}
