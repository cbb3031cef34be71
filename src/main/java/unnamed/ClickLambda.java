package unnamed;

import kotlin.Unit;

import tech.obdelix.openwatch.MainActivity;

/**
 * The two actions MainActivity hands its content: kind 0 marks the intent's route consumed
 * (intentRoute back to null, so it is not opened again), kind 1 closes the activity.
 */
public final class ClickLambda implements FlowSource<Unit> {
   public final MainActivity activity;
   public final byte kind;

   public ClickLambda(MainActivity activity, byte kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public Unit invoke() {
      if (this.kind == 0) {
         this.activity.intentRoute.setValue(null);
      } else {
         this.activity.finish();
      }
      return Unit.INSTANCE;
   }
}
