/*
 * Creates Compose snapshot state. Because it uses structural equality, writing a value equal to
 * the current one is not treated as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** mutableStateOf under this bag's name. */
public final class StateFactory {
   private StateFactory() {
   }

   public static <T> MutableState<T> mutableOf(T value) {
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }
}
