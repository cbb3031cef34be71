/*
 * Constants for skin temperature work: three 30-minute durations and the record type name that
 * Utils.nameOf gives for SkinTemperatureRecord.
 */
package unnamed;

import androidx.health.connect.client.records.SkinTemperatureRecord;

import java.time.Duration;
import java.util.Map;

/** @noinspection unused*/
public abstract class SkinTemperatureDefaults {
   public static final Duration DEFAULT_INTERVAL;
   public static final Duration DEFAULT_WINDOW;
   public static final Duration DEFAULT_TIMEOUT;
   public static final String RECORD_TYPE_NAME;

   static {
      Duration d;
      Duration duration;

      // The interval, window and timeout are each 30 minutes; changing one leaves the others as
      // they are.
      d = Duration.ofMinutes(30L);
      duration = d;
      DEFAULT_INTERVAL = duration;

      d = Duration.ofMinutes(30L);
      duration = d;
      DEFAULT_WINDOW = duration;

      d = Duration.ofMinutes(30L);
      duration =  d;
      DEFAULT_TIMEOUT = duration;
      Map recordTypes = RecordTypeRegistry.recordTypes;
      RECORD_TYPE_NAME = Utils.nameOf(ClassReference.forClass(SkinTemperatureRecord.class));
   }

}
