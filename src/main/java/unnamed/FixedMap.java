package unnamed;

import com.google.common.collect.ImmutableMap;

/** The DI graph's map bindings: an immutable map from alternating keys and values. */
public final class FixedMap {
   private FixedMap() {
   }

   /** The first {@code pairs} key/value pairs of {@code keysAndValues}, in order; builder unused (null). */
   public static ImmutableMap create(int pairs, Object[] keysAndValues, Object builder) {
      ImmutableMap.Builder<Object, Object> map = ImmutableMap.builderWithExpectedSize(pairs);
      for (int i = 0; i < pairs; i++) {
         map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
      }
      return map.build();
   }
}
