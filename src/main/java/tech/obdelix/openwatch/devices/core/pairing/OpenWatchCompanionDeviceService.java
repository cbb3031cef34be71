package tech.obdelix.openwatch.devices.core.pairing;

import unnamed.Checks;
import unnamed.CompanionDeviceServiceBase;
import unnamed.DeviceObserver;
import unnamed.DeviceObserverList;

public final class OpenWatchCompanionDeviceService extends CompanionDeviceServiceBase {
  public DeviceObserverList deviceObserverList;

  /**
   * Every observer is told about the device, in list order. The call throws if the observer list
   * was never injected. Disappearance is ignored.
   */
  public final void onDeviceAppeared(String address) {
    Iterable observers = deviceObserverList;
    if (observers == null) {
      Checks.throwUninitialized("observers");
      throw null;
    }
    for (DeviceObserver observer : (Iterable<DeviceObserver>) observers) {
      observer.onDeviceAppeared(address);
    }
  }

  public final void onDeviceDisappeared(String address) {
  }
}
