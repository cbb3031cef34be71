package unnamed

/** Told when the system sees an associated companion device come into range (and leave it). */
interface DeviceObserver {
    fun onDeviceAppeared(address: String)

    /** The device left the system's range; only observers that keep its link state take it. */
    fun onDeviceDisappeared(address: String) {}
}

/** The observers the companion device service tells, in order (one per device integration). */
class DeviceObserverList(observers: List<DeviceObserver>) : List<DeviceObserver> by observers
