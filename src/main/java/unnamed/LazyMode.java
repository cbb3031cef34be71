package unnamed;

import kotlin.LazyThreadSafetyMode;

/** Kotlin's LazyThreadSafetyMode values under the name these files use. */
public final class LazyMode {
   public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
   public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

   private LazyMode() {
   }
}
