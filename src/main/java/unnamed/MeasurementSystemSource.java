package unnamed;

/**
 * The weight formatter's default unit system: the profile's measurement system, read on each call
 * (MultiTask kind 8, moved here).
 */
public final class MeasurementSystemSource implements FlowSource {
   public final BodyProfilePrefs settings;

   public MeasurementSystemSource(BodyProfilePrefs settings) {
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      return settings.getMeasurementSystem();
   }
}
