/*
 * Creates snapshot state for a start value with the same call StateFactory.mutableOf makes, so
 * writing an equal value again is not a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot state helpers. */
public final class StateUtils {
   private StateUtils() {
   }

   /** mutableStateOf(value) with structural equality. */
   public static <T> MutableState<T> state(T value) {
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }
}
