package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;

/**
 * Collects the records a standard sensor (blood pressure monitor, weight scale) notifies during a
 * GlucoseSyncManager session: each measurement of the type's characteristic is parsed, keyed by
 * the type's prefix, its user and its time stamp, and added to results as a raw record. Moved out
 * of HandlerSwitch (its kind 6), which calls it.
 */
public final class RecordForwarder implements NotificationHandler {
   public final SyncType type;
   public final GlucoseSyncManager manager;
   public final AccountItem account;
   public final Collection results;

   public RecordForwarder(SyncType type, GlucoseSyncManager manager, AccountItem account, List results) {
      this.type = type;
      this.manager = manager;
      this.account = account;
      this.results = results;
   }

   // Never ends the session on its own: collection runs until the session's time runs out.
   @Override
   public Object onNotification(UUID characteristic, byte[] value, Continuation continuation) {
      return forward(characteristic, value);
   }

   public Boolean forward(UUID characteristic, byte[] payload) {
      SyncType type = this.type;
      GlucoseSyncManager manager = this.manager;
      AccountItem account = this.account;
      Collection results = this.results;
      // Notifications of another characteristic are ignored. This always returns FALSE, whatever
      // it adds to results.
      if (characteristic.equals(type.characteristicUuid)) {
         manager.getClass();
         Instant now = Instant.now();
         ZoneId zone = ZoneId.systemDefault();
         now.getClass();
         zone.getClass();
         int ordinal = type.ordinal();
         Pair parsed;
         // Ordinal 0 parses a blood pressure reading and 1 a body measurement. Ordinal 2 (glucose,
         // read through the record access point instead) yields nothing.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new IllegalStateException("unknown record type " + type);
               }

               parsed = null;
            } else {
               BodyMeasurement body = ConversionUtils2.deserializeRecord(payload);
               if (body != null) {
                  Dimension reading = body.measuredAt;
                  Integer userId = body.userId;
                  parsed = new Pair(reading, userId);
               } else {
                  parsed = null;
               }
            }
         } else {
            BloodPressureReading glucose = BleMeasurements.parseBloodPressure(payload);
            if (glucose != null) {
               Dimension reading = glucose.measuredAt;
               Integer userId = glucose.userId;
               parsed = new Pair(reading, userId);
            } else {
               parsed = null;
            }
         }

         Pair entry;
         if (parsed == null) {
            entry = null;
         } else {
            Dimension reading = (Dimension)parsed.getFirst();
            Integer userId = (Integer)parsed.getSecond();
            long epochMillis = now.toEpochMilli();
            // This is the offset of the system default zone at that instant, in seconds. For
            // example, a zone one hour ahead of UTC gives 3600.
            int offsetSeconds = zone.getRules().getOffset(now).getTotalSeconds();
            String prefix = type.prefix;
            // The key is the prefix, then the user id or "u", then "_", then the reading id
            // or "r" plus the current epoch millis. For example, user 3 with no reading at
            // millis 5000 gives the prefix followed by "3_r5000".
            Object userPart = userId == null ? "u" : userId;
            String readingPart = reading != null ? reading.asText() : "r" + now.toEpochMilli();
            String key = new StringBuilder(prefix).append(userPart).append("_").append(readingPart).toString();
            // The value holds a "raw1" tag, the capture millis, the zone offset and the
            // joined payload, each followed by ";".
            MeasurementKey measurementKey = new MeasurementKey(key,
                  "raw1;" + epochMillis + ";" + offsetSeconds + ";" + ByteText.join(payload, new ByteFormatter(0))
                  + ";");
            entry = new Pair(measurementKey, userId);
         }

         if (entry != null) {
            Integer userId = (Integer)entry.getSecond();
            MeasurementStore store = manager.getPrefs();
            // A null user id or 255 skips the user check, and the entry is always kept.
            if (userId != null && userId.intValue() != 255) {
               String storedId = store.read(account.id, "user_id");
               Integer storedUser;
               if (storedId != null) {
                  // A stored id that is not a base-10 integer counts as absent and is
                  // overwritten below.
                  storedUser = StringsKt.toIntOrNull(storedId, 10);
               } else {
                  storedUser = null;
               }

               // The first user seen for the account is remembered; later entries from a
               // different user are dropped.
               if (storedUser == null) {
                  store.put(account.id, "user_id", String.valueOf(userId.intValue()));
               }

               if (storedUser != null && !storedUser.equals(userId)) {
                  entry = null;
               }
            }

            if (entry != null) {
               results.add((MeasurementKey)entry.getFirst());
            }
         }
      }

      return Boolean.FALSE;
   }
}
