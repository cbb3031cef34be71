package unnamed;

import java.util.Locale;

/**
 * The units a Distance is kept in, with their size in meters: Health Connect's length units
 * (the factors are those of the served connect-client's Length.Type).
 */
public enum DistanceUnit {
   METERS(1.0),
   KILOMETERS(1000.0),
   MILES(1609.34),
   INCHES(0.0254),
   FEET(0.3048);

   private final double metersPerUnit;

   DistanceUnit(double metersPerUnit) {
      this.metersPerUnit = metersPerUnit;
   }

   /** Meters in one unit. */
   public double getBaseFactor() {
      return this.metersPerUnit;
   }

   /** The unit as Health Connect prints it after a length (its name in lower case). */
   public String getTitle() {
      return name().toLowerCase(Locale.ROOT);
   }
}
