package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The heart-rate samples of a live session not yet handed on (BatteryLevelRepository): samples
 * are added to state as they arrive, and flushPending takes them as one batch stamped with the
 * zone offset the provider gives. Moved out of DispatchHolder (its kind 29), which holds one.
 */
public final class Measurements {
   public final ReadingProvider provider;
   public final ArrayList state;

   public Measurements(ReadingProvider provider) {
      this.provider = provider;
      this.state = new ArrayList();
   }

   public HeartRateSamples flushPending() {
      ArrayList pending = this.state;
      if (pending.isEmpty()) {
         return null;
      }
      List list = new ArrayList(pending);
      // The list is copied before pending is cleared, so the batch keeps its items. An empty
      // queue yields null rather than an empty batch.
      int intValue = ((Number) this.provider.invoke()).intValue();
      HeartRateSamples batch = new HeartRateSamples(intValue, list);
      pending.clear();
      return batch;
   }
}
