package unnamed;

import java.util.Set;

/** Kotlin's shared empty set (kotlin.collections.EmptySet), typed as a Set. */
public final class EmptySetValue {
   public static final Set INSTANCE = kotlin.collections.EmptySet.INSTANCE;

   private EmptySetValue() {
   }
}
