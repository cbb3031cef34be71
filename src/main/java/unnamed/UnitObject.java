package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the metric rows return. */
public final class UnitObject {
   public static final Unit INSTANCE = Unit.INSTANCE;

   private UnitObject() {
   }
}
