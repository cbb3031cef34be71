/*
 * Maps each Lifecycle.Event ordinal to a switch index: ON_START is 1, ON_STOP is 2, ON_DESTROY is
 * 3, and every other event is 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      int[] ordinals = new int[Lifecycle.Event.values().length];
      // A constant absent at run time raises NoSuchFieldError; catching it leaves that entry at 0.
      try {
         ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$unnamed$LifecycleEvent = ordinals;
   }
}
