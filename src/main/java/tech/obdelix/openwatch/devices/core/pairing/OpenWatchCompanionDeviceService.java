/*
 * Receives companion-device callbacks from the system and passes each appearing device's address
 * to every observer in an injected list. The list is filled from the app component in onCreate,
 * and a disappearing device triggers nothing.
 */
package tech.obdelix.openwatch.devices.core.pairing;

import android.companion.CompanionDeviceService;
import unnamed.AppComponent;
import unnamed.ApplicationComponentBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComponentOwner;
import unnamed.DeviceObserver;
import unnamed.DeviceObserverList;
import unnamed.GeneratedComponentHolder;

public final class OpenWatchCompanionDeviceService extends CompanionDeviceService {
  public DeviceObserverList deviceObserverList;

  /** Injects the observer list from the app component before super.onCreate, once. */
  @Override
  public void onCreate() {
    if (deviceObserverList == null) {
      AppComponent component =
          ((ApplicationComponentBuilder) (ComponentOwner) new GeneratedComponentHolder(this).provide()).appComponent;
      deviceObserverList = (DeviceObserverList) component.deviceObserverListProvider.get();
    }
    super.onCreate();
  }

  @Override
  public final void onDeviceAppeared(String address) {
    // Throws if onCreate has not yet injected the list. Observers are called one by one, in list
    // order, inside this callback.
    Iterable observers = deviceObserverList;
    if (observers == null) {
      Intrinsics.throwUninitializedPropertyAccessException("observers");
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
