package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-wide handle on the companion-device chooser. The visible MainActivity registers a
 * PairingSession (ownerHash names that activity); pairing code launches the chooser's IntentSender
 * through it and gets the chooser's data Intent back (null when cancelled or not shown). With the
 * application's context it also answers which Bluetooth permission the scale add flow lacks.
 */
public final class CompanionPairing {
   public Integer ownerHash;
   public PairingSession pairingSession;
   private Function1<? super Intent, Unit> callback;
   /** The application's context for the permission check (null when made without one). */
   private final Context context;

   public CompanionPairing() {
      this(null);
   }

   public CompanionPairing(Context context) {
      this.context = context == null ? null : context.getApplicationContext();
   }

   /**
    * The runtime permission the scale add flow needs to search for and hear a scale, when it is
    * not granted: BLUETOOTH_SCAN from API 31, fine location before (the rule
    * ScaleListenerController.startScan checks).
    */
   public PermissionStatus current() {
      String permission = Build.VERSION.SDK_INT >= 31 ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION;
      boolean granted = ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
      return new PermissionStatus(granted ? Collections.emptyList() : Collections.singletonList(permission));
   }

   /** The add button's check: the status read again. */
   public PermissionStatus checkPermissions() {
      return current();
   }

   public void setCallback(Function1<? super Intent, Unit> callback) {
      this.callback = callback;
   }

   /**
    * Shows the chooser for sender and reports its result to onResult. Returns false (and reports
    * nothing) when no activity is registered to show it.
    */
   public boolean launch(IntentSender sender, Function1<? super Intent, Unit> onResult) {
      PairingSession session = this.pairingSession;
      if (session == null) {
         return false;
      }
      // A chooser still open for an earlier request is answered as cancelled.
      Function1<? super Intent, Unit> previous = this.callback;
      this.callback = onResult;
      if (previous != null) {
         previous.invoke(null);
      }
      session.launch(sender);
      return true;
   }

   /** The chooser's result: its data on RESULT_OK, else null; each request is answered once. */
   public void onResult(ActivityResult result) {
      Function1<? super Intent, Unit> pending = this.callback;
      this.callback = null;
      if (pending != null) {
         pending.invoke(result.getResultCode() == Activity.RESULT_OK ? result.getData() : null);
      }
   }
}
