package unnamed

/** Told when the system sees an associated companion device come into range. */
interface DeviceObserver {
    fun onDeviceAppeared(address: String)
}

/** The observers the companion device service tells, in order (one per device integration). */
class DeviceObserverList(observers: List<DeviceObserver>) : List<DeviceObserver> by observers
