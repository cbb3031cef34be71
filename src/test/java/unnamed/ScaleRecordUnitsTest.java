package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.health.connect.client.records.BodyFatRecord;
import androidx.health.connect.client.records.BodyWaterMassRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.LeanBodyMassRecord;
import androidx.health.connect.client.records.WeightRecord;
import androidx.health.connect.client.records.metadata.Device;

import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleRecordUnitsTest {
   static final Instant TIME = Instant.parse("2024-05-01T07:30:00Z");
   static final ZoneOffset OFFSET = ZoneOffset.ofHours(2);

   @Test
   public void compositionIsWrittenAsFatPercentAndLeanAndWaterMasses() {
      // 70 kg: 54.6 kg lean, 39.0 kg water, 22 % fat.
      BodyComposition composition = new BodyComposition(54.6, 39.0, 22.0);

      BodyFatRecord fat = WeightRecordFactory.fat(TIME, OFFSET, composition);
      assertEquals(22.0, fat.getPercentage().getValue(), 1e-9);

      BodyWaterMassRecord water = WeightRecordFactory.water(TIME, OFFSET, composition);
      assertEquals(39.0, water.getMass().getKilograms(), 1e-9);

      LeanBodyMassRecord lean = WeightRecordFactory.muscle(TIME, OFFSET, composition);
      assertEquals(54.6, lean.getMass().getKilograms(), 1e-9);
   }

   @Test
   public void weightAndPulseKeepTheWeighInTimeAndTheScaleAsDevice() {
      WeightRecord weight = WeightRecordFactory.create(TIME, OFFSET, 72.5);
      assertEquals(72.5, weight.getWeight().getKilograms(), 1e-9);
      assertEquals(TIME, weight.getTime());
      assertEquals(OFFSET, weight.getZoneOffset());
      assertEquals(Device.TYPE_SCALE, weight.getMetadata().getDevice().getType());

      HeartRateRecord pulse = WeightRecordFactory.heartRate(TIME, OFFSET, 71);
      assertEquals(1, pulse.getSamples().size());
      assertEquals(71L, pulse.getSamples().get(0).getBeatsPerMinute());
      assertEquals(TIME, pulse.getSamples().get(0).getTime());
   }
}
