package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.emoji2.text.EmojiCompat
import android.os.PowerManager
import java.io.IOException
import java.util.Objects
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceSync : AsyncLoader {

    @JvmField val appContext: Context

    /** The same context, under the name the app component's readers use (`container.context.context`). */
    @JvmField val context: Context

    /** Сохраняет переданный контекст как есть. */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
        appContext = context
        this.context = appContext
    }

    /** Берёт контекст приложения. */
    constructor(context: Context) {
        appContext = context.applicationContext
        this.context = appContext
    }

    override fun initialize(buffer: EmojiCompat.MetadataRepoLoaderCallback) {
        val factory = NamedThreadFactory("EmojiCompatInitializer")
        // With zero core threads and allowCoreThreadTimeOut, the single worker exits after 15 idle
        // seconds, and extra tasks wait in the unbounded deque.
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), factory
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(PostRunnable(this, buffer, executor, 3))
    }

    /**
     * Открывает RFCOMM‑соединение по Bluetooth с устройством по его адресу.
     * При ошибке соединения сокет закрывается.
     */
    fun connect(device: DeviceInfo, holder: ValueHolder2): BluetoothConnection {
            val mac = device.address
            val manager = context.getSystemService(BluetoothManager::class.java)
            val adapter = manager?.adapter
                ?: throw BluetoothUnavailableException()

            // Failures while creating the socket are wrapped here, before any cleanup task exists.
            val socket = try {
                adapter.getRemoteDevice(mac)
                    .createRfcommSocketToServiceRecord(ProtocolCodec.PROTOCOL_UUID)
            } catch (ex: IOException) {
                throw BluetoothConnectException(ex)
            }
            val task = SocketCloser(socket)
            // The task is stored in the holder first; if the holder is already cancelled, it runs
            // at once, and the connect attempt still continues.
            holder.value = task
            if(holder.cancelled) {
                task.invoke()
            }

            // Останавливаем дискавери перед подключением; ошибки игнорируются.
            try { adapter.cancelDiscovery() } catch (_: Throwable) { }

            try {
                try {
                    socket.connect()
                } catch (ex: IOException) {
                    throw BluetoothConnectException(ex)
                }

                return BluetoothConnection(
                    Objects.requireNonNull(socket.inputStream),
                    Objects.requireNonNull(socket.outputStream),
                    mac,
                    task
                )
            } catch (ex: Throwable) {
                task.invoke()
                throw ex
            }
    }

    /** Держим WakeLock на время полной синхронизации, чтобы не засыпать посреди транспорта. */
    suspend fun syncWithWakeLock(action: suspend () -> Any?) = run {
        val pm = context.getSystemService(PowerManager::class.java)
        // The lock is not reference counted, so one release drops it; the 30-minute timeout bounds
        // it if release never runs.
        val wl = pm?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "OpenWatch:sync")?.apply { setReferenceCounted(false) }
        wl?.acquire(TimeUnit.MINUTES.toMillis(30))
        try {
            // If PowerManager is unavailable, wl is null and the action still runs without a lock.
            action()
        } finally {
            if (wl?.isHeld == true) wl.release()
        }
    }
}
