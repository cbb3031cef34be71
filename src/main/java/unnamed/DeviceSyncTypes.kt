package unnamed

import android.bluetooth.BluetoothSocket
import androidx.emoji2.text.EmojiCompat
import java.io.IOException
import java.util.concurrent.ThreadFactory

/**
 * emoji2's EmojiCompat.MetadataRepoLoader under the name DeviceSync implements: initialize is
 * the loader's load.
 */
interface AsyncLoader : EmojiCompat.MetadataRepoLoader {
    fun initialize(buffer: EmojiCompat.MetadataRepoLoaderCallback)

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) = initialize(loaderCallback)
}

/** Makes the threads of DeviceSync's loader pool, each under the given name. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}

/** The watch DeviceSync.connect opens an RFCOMM link to, by its Bluetooth address. */
class DeviceInfo(@JvmField val address: String)

/** No Bluetooth adapter on this device (no BluetoothManager, or it has no adapter). */
class BluetoothUnavailableException : IOException("Bluetooth is not available")

/** Creating or connecting the RFCOMM socket failed; [cause] is the socket's IOException. */
class BluetoothConnectException(cause: IOException) : IOException("Bluetooth connect failed", cause)

/** Closes DeviceSync.connect's socket on failure or cancellation, ignoring errors (MultiTask kind 6). */
class SocketCloser(private val socket: BluetoothSocket) : Function0<Unit> {
    override fun invoke() {
        try {
            socket.close()
        } catch (_: Throwable) {
        }
    }
}
