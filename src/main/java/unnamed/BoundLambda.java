package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The calendar hook GarminCompanionManager.connect binds to one watch (kind 25, the only kind the
 * tree builds): it travels in LinkConfig.calendar to the link as GarminSessionHooks'
 * calendarProvider, a suspending call of one argument. Nothing in the tree calls it, and the code
 * gives neither its argument nor its answer (the link's calendar reply reads its events from
 * CalendarBridge.eventSource, a (start, end) source), so it holds its receiver and address only.
 */
public final class BoundLambda implements Function2<Object, Object, Object> {
   public final GarminCompanionManager manager;
   public final String address;
   public final byte kind;

   public BoundLambda(GarminCompanionManager manager, String address, byte kind) {
      this.manager = manager;
      this.address = address;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object request, Object continuation) {
      throw new UnsupportedOperationException("BoundLambda kind " + this.kind + ": the calendar request's form is not given by the code");
   }
}
