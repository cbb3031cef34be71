package unnamed;

import androidx.health.connect.client.records.InstantaneousRecord;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * The times of a Health Connect record: a point for an instantaneous record, a span for an
 * interval one (the library's record kinds, which Kotlin code outside it cannot name).
 */
public final class RecordTimes {
   private RecordTimes() {
   }

   public static boolean isInstantaneous(Record record) {
      return record instanceof InstantaneousRecord;
   }

   public static boolean isInterval(Record record) {
      return record instanceof IntervalRecord;
   }

   public static Instant time(Record record) {
      return ((InstantaneousRecord) record).getTime();
   }

   public static ZoneOffset zoneOffset(Record record) {
      return ((InstantaneousRecord) record).getZoneOffset();
   }

   public static Instant startTime(Record record) {
      return ((IntervalRecord) record).getStartTime();
   }

   public static ZoneOffset startZoneOffset(Record record) {
      return ((IntervalRecord) record).getStartZoneOffset();
   }

   public static Instant endTime(Record record) {
      return ((IntervalRecord) record).getEndTime();
   }

   public static ZoneOffset endZoneOffset(Record record) {
      return ((IntervalRecord) record).getEndZoneOffset();
   }

   /** The record's start (or point) in its own local time, the system zone where it has none. */
   public static LocalDateTime localStart(Record record) {
      if (record instanceof InstantaneousRecord) {
         return local(time(record), zoneOffset(record));
      }
      return local(startTime(record), startZoneOffset(record));
   }

   /** The record's end (or point) in its own local time. */
   public static LocalDateTime localEnd(Record record) {
      if (record instanceof InstantaneousRecord) {
         return local(time(record), zoneOffset(record));
      }
      return local(endTime(record), endZoneOffset(record));
   }

   private static LocalDateTime local(Instant time, ZoneOffset offset) {
      return LocalDateTime.ofInstant(time, offset != null ? offset : ZoneId.systemDefault());
   }
}
