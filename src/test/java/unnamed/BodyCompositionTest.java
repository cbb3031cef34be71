/*
 * Checks BodyCompositionSync.Companion.estimateBodyComposition, which turns one weigh-in record
 * and a BodyMetrics profile into a BodyComposition. It gives null when height, impedance or age is
 * missing or out of range, or when the estimate is implausible. weighIn builds records that carry
 * only weight and impedance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Instant;
import java.time.LocalDate;

import org.junit.Test;

/** Body composition estimated from one weigh-in and the body profile. */
public class BodyCompositionTest {
   /**
    * Derived from the current year so the profile is 30 years old whenever the test runs.
    */
   private static final int BIRTH_YEAR = LocalDate.now().getYear() - 30;

   /**
    * Only weight and impedance are set; the key, ids and time are fixed and play no part in the
    * estimate.
    */
   private static MeasurementRecord weighIn(Double weight, Double impedance) {
      return new MeasurementRecord(new WeighInKey(1L, 1, ""), 1L, Instant.now(), new MeasurementValues(weight, null, impedance, null));
   }

   @Test
   public void missingOrOutOfRangeInputsGiveNoEstimate() {
      BodyMetrics noHeight = new BodyMetrics(BIRTH_YEAR, null, null, null, null, Sex.FEMALE);
      BodyMetrics female = new BodyMetrics(BIRTH_YEAR, null, 165.0, null, null, Sex.FEMALE);
      BodyMetrics tooYoung = new BodyMetrics(LocalDate.now().getYear() - 3, null, 165.0, null, null, Sex.FEMALE);
      // Null cases in order: no height, no impedance, 2000 ohms outside the accepted impedance
      // range, and a three-year-old outside the accepted ages.
      assertNull(BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, 520.0), noHeight));
      assertNull(BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, null), female));
      assertNull(BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, 2000.0), female));
      assertNull(BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, 520.0), tooYoung));
   }

   @Test
   public void femaleProfileTakesItsOwnCoefficientsAndAnImplausibleRatioGivesNoEstimate() {
      BodyMetrics female = new BodyMetrics(BIRTH_YEAR, null, 165.0, null, null, Sex.FEMALE);
      BodyComposition result = BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, 520.0), female);
      // Height squared over impedance: 27225 / 520 is about 52.36.
      double hr = 165.0 * 165.0 / 520.0;
      // Traced: 0.65 × 52.36 − 10.68 + 15.6 + 10.4 gives about 49.35 kg of lean mass.
      assertEquals(0.65 * hr - 10.68 + 0.26 * 60.0 + 0.02 * 520.0, result.getLeanMass(), 1e-9);
      // Traced: 0.45 × 52.36 + 1.2 + 10.8 gives about 35.56 kg of water.
      assertEquals(0.45 * hr + 1.2 + 0.18 * 60.0, result.getWater(), 1e-9);
      // Every input in range, but the lean mass would exceed the weight (200 cm at 150 ohms, 60 kg).
      BodyMetrics tall = new BodyMetrics(BIRTH_YEAR, null, 200.0, null, null, Sex.MALE);
      // Here the height ratio is 40000 / 150, about 266.7, five times the female case.
      assertNull(BodyCompositionSync.Companion.estimateBodyComposition(weighIn(60.0, 150.0), tall));
   }
}
