package tech.obdelix.openwatch.devices.core.pairing;

import android.companion.CompanionDeviceService;
import unnamed.Checks;
import unnamed.DeviceObserver;
import unnamed.DeviceObserverList;

public final class OpenWatchCompanionDeviceService extends CompanionDeviceService {
  public DeviceObserverList deviceObserverList;

  /**
   * Every observer is told about the device, in list order. The call throws if the observer list
   * was never injected. Disappearance is ignored.
   */
  @Override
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

  @Override
  public final void onDeviceDisappeared(String address) {
  }
}
