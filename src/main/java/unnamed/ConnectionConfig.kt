package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Time limits of [BluetoothGattClient]'s operations: each waits for its GATT callback at most
 * this long; [reconnectDelay] is the pause between connection attempts.
 */
class ConnectionConfig(
    val connectTimeout: Duration = 15.seconds,
    val reconnectDelay: Duration = 2.seconds,
    val discoveryTimeout: Duration = 15.seconds,
    val mtuTimeout: Duration = 5.seconds,
    val readTimeout: Duration = 10.seconds,
    val writeTimeout: Duration = 10.seconds,
    val descriptorWriteTimeout: Duration = 10.seconds,
)
