/*
 * Stops the phone-ringing feature when a broadcast with the ringer's stop action arrives. The
 * receiver injects its ringer controller on first use, ignores every other action, and launches
 * the stop work as a coroutine on the controller's own scope.
 */
package tech.obdelix.openwatch.devices.garmin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Coroutines;
import unnamed.RingerController;
import unnamed.RingerCoroutine;

public final class GarminFindPhoneStopReceiver extends BroadcastReceiver {
  public RingerController ringerController;
  public volatile boolean daggerInjected = false;
  public final Object componentBuilderLock = new Object();

  public final void injectOnce(Context context, Intent intent) {
    // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
    // second check inside the lock stops two concurrent first calls from both injecting.
    if (daggerInjected) return;
    synchronized (componentBuilderLock) {
      if (daggerInjected) return;
      ringerController =
          (RingerController)
              ((AppComponent) (AppComponentHolder) BroadcastReceiverComponentManager.generatedComponent(context))
                  .ringerControllerProvider.get();
      daggerInjected = true;
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    injectOnce(context, intent);
    if (!Intrinsics.areEqual(intent.getAction(), RingerController.ACTION_STOP))
      return;
    RingerController controller = ringerController;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ringer");
      throw null;
    }
    // onReceive returns without waiting for the coroutine to finish.
    Coroutines.launch(controller.scope, null, null, new RingerCoroutine(controller, null, (byte) 2), 3);
  }
}
