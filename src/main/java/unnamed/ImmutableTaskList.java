package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/** The DI graph's list bindings: an immutable list of the first {@code count} items. */
public final class ImmutableTaskList {
   private ImmutableTaskList() {
   }

   public static List of(int count, Object... items) {
      return ImmutableList.copyOf(Arrays.copyOf(items, count));
   }
}
