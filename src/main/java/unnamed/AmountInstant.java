package unnamed;

import java.time.Instant;

/** One minute's ascent from the watch: its start and the metres climbed in it. */
public final class AmountInstant implements TimedEvent {
   public final Instant time;
   public final double amount;

   public AmountInstant(Instant time, double amount) {
      this.time = time;
      this.amount = amount;
   }

   @Override
   public Instant getTime() {
      return time;
   }

   /** The amount in metres, the name the climb step reads. */
   public double getMeters() {
      return amount;
   }
}
