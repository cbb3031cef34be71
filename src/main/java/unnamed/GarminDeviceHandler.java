package unnamed;

import android.bluetooth.le.ScanFilter;
import android.companion.AssociationRequest;
import android.companion.BluetoothLeDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "GARMIN" entry of the watch pairing screen's handler map (DependencyProvider kind 16), over
 * the Garmin client (binding 95: the context and the companion manager).
 */
public final class GarminDeviceHandler {
   public final DeviceMonitor client;

   public GarminDeviceHandler(DeviceMonitor client) {
      this.client = client;
   }

   /**
    * Asks the system to associate the watch at address with the app (the companion-device
    * chooser, filtered to that one watch, shown through pairing) and reports the chooser's data to
    * onResult: null when the system fails, the chooser cannot be shown or the user refuses.
    */
   @SuppressWarnings("deprecation")
   public void associate(String address, CompanionPairing pairing, Function1<? super Intent, Unit> onResult) {
      CompanionDeviceManager manager = this.client.context.getSystemService(CompanionDeviceManager.class);
      if (manager == null) {
         onResult.invoke(null);
         return;
      }
      BluetoothLeDeviceFilter filter = new BluetoothLeDeviceFilter.Builder()
            .setScanFilter(new ScanFilter.Builder().setDeviceAddress(address).build())
            .build();
      AssociationRequest request = new AssociationRequest.Builder().addDeviceFilter(filter).setSingleDevice(true).build();
      manager.associate(request, new CompanionDeviceManager.Callback() {
         @Override
         public void onAssociationPending(IntentSender chooser) {
            show(chooser);
         }

         @Override
         public void onDeviceFound(IntentSender chooser) {
            show(chooser);
         }

         private void show(IntentSender chooser) {
            if (!pairing.launch(chooser, onResult)) {
               onResult.invoke(null);
            }
         }

         @Override
         public void onFailure(CharSequence error) {
            onResult.invoke(null);
         }
      }, new Handler(Looper.getMainLooper()));
   }
}
