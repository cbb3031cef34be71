package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument view-model callbacks the screens hold, chosen by kind: 7 AlarmViewModel.setEnabled(index,
 * on), 8 AlarmViewModel.save(index, alarm). (Kind 9, the notification page's setSends, has no view-model
 * member in the tree.) 12 RespiratoryViewModel.setWatchSetting(key, value), the Wear OS watch's settings. The reference's arity, owner, name and signature are the view model member's.
 */
public final class FunctionReference2 implements Function2<Object, Object, Object> {
   public final Object i;
   public final byte kind;

   public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      this.i = receiver;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 7:
            ((AlarmViewModel) this.i).setEnabled(((Number) first).intValue(), (Boolean) second);
            return Unit.INSTANCE;
         case 8:
            ((AlarmViewModel) this.i).save((Integer) first, (LocalTime2) second);
            return Unit.INSTANCE;
         case 12:
            ((RespiratoryViewModel) this.i).setWatchSetting((String) first, (String) second);
            return Unit.INSTANCE;
         default:
            throw new IllegalArgumentException("FunctionReference2 kind " + this.kind);
      }
   }
}
