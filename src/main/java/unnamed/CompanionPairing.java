package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-wide handle on the companion-device chooser. The visible MainActivity registers a
 * PairingSession (ownerHash names that activity); pairing code launches the chooser's IntentSender
 * through it and gets the chooser's data Intent back (null when cancelled or not shown).
 */
public final class CompanionPairing {
   public Integer ownerHash;
   public PairingSession pairingSession;
   private Function1<? super Intent, Unit> callback;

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
