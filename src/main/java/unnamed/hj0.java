package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose and Navigation members of this bag. */
public final class hj0 {
   private hj0() {
   }

   /** mutableStateOf(value), structural equality. */
   public static <T> MutableState<T> M(T value) {
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }

   /** Whether the Garmin integration serves the device: a device of the GARMIN variant. */
   public static boolean isSupported(AccountItem device) {
      return Utils.isUnlimited(device);
   }

   /** Result.throwOnFailure: rethrows the exception a failed result holds. */
   public static void b0(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
   }
}
