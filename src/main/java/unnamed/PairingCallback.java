/*
 * Wraps a single StartIntentSenderForResult contract and hands both createIntent and parseResult
 * straight to it, so launches and results behave exactly as the system contract does.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The contract MainActivity registers for the companion-device chooser: starting an IntentSender
 * for a result (forwarded to ActivityResultContracts.StartIntentSenderForResult).
 */
public final class PairingCallback extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
   /**
    * Created once per instance; both overrides go through this delegate.
    */
   private final ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
   /**
    * Stored at construction; neither override reads it, so each value of kind gets the same
    * delegation.
    */
   public final byte kind;

   public PairingCallback(byte kind) {
      this.kind = kind;
   }

   @Override
   public Intent createIntent(Context context, IntentSenderRequest input) {
      return this.contract.createIntent(context, input);
   }

   @Override
   public ActivityResult parseResult(int resultCode, Intent intent) {
      // resultCode and the returned Intent reach the delegate unchanged, and it builds the
      // ActivityResult.
      return this.contract.parseResult(resultCode, intent);
   }
}
