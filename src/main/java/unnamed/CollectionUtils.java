package unnamed;

import java.time.DayOfWeek;
import java.time.Instant;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Static bag; these are its Kotlin stdlib members (CollectionsKt, CharsKt) and the app's weather
 * record writers (FIT weather_conditions, global message 128) the watch weather reply uses.
 */
public final class CollectionUtils {
   private CollectionUtils() {
   }

   public static <T> int sizeOrDefault(Iterable<? extends T> items, int defaultSize) {
      return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
   }

   /** Throws ArithmeticException("Index overflow has happened."). */
   public static void throwIndexOverflow() {
      CollectionsKt.throwIndexOverflow();
   }

   public static boolean isWhitespace(char ch) {
      return CharsKt.isWhitespace(ch);
   }

   // ── Weather records for the watch (FIT weather_conditions, global message 128) ──

   /** The FIT global message number of weather conditions. */
   public static final int WEATHER_MESSAGE = 128;

   /**
    * Local message 0, the current conditions, in the order the weather encoder writes them:
    * report, temperature, condition, wind direction and speed, precipitation probability, felt
    * temperature, humidity, location (15 bytes), observation time, latitude, longitude (semicircles),
    * today's high and low, dew point, air quality, timestamp.
    */
   public static final List<FieldDefinition> firstSection = List.of(
      new FieldDefinition(0, 0), new FieldDefinition(1, 1), new FieldDefinition(2, 0), new FieldDefinition(3, 132),
      new FieldDefinition(4, 132), new FieldDefinition(5, 2), new FieldDefinition(6, 1), new FieldDefinition(7, 2),
      new FieldDefinition(8, 7, 15), new FieldDefinition(9, 134), new FieldDefinition(10, 133), new FieldDefinition(11, 133),
      new FieldDefinition(13, 1), new FieldDefinition(14, 1), new FieldDefinition(15, 1), new FieldDefinition(17, 0),
      new FieldDefinition(253, 134));

   /**
    * Local message 1, one forecast hour: report, temperature, condition, wind direction and speed,
    * precipitation probability, felt temperature, humidity, dew point, UV index (float32), air
    * quality, timestamp.
    */
   public static final List<FieldDefinition> secondSection = List.of(
      new FieldDefinition(0, 0), new FieldDefinition(1, 1), new FieldDefinition(2, 0), new FieldDefinition(3, 132),
      new FieldDefinition(4, 132), new FieldDefinition(5, 2), new FieldDefinition(6, 1), new FieldDefinition(7, 2),
      new FieldDefinition(15, 1), new FieldDefinition(16, 136), new FieldDefinition(17, 0), new FieldDefinition(253, 134));

   /**
    * Local message 2, one forecast day ({@link #writeDay}): report, condition, precipitation
    * probability, day of week, high, low, timestamp.
    */
   public static final List<FieldDefinition> thirdSection = List.of(
      new FieldDefinition(0, 0), new FieldDefinition(2, 0), new FieldDefinition(5, 2), new FieldDefinition(12, 0),
      new FieldDefinition(13, 1), new FieldDefinition(14, 1), new FieldDefinition(253, 134));

   /** Writes the definition of local message {@code local} as a weather message with {@code fields}. */
   public static void writeSection(PacketBuffer out, int local, List<FieldDefinition> fields) {
      // Bit 64 marks a definition; a reserved byte, architecture 0 (little-endian), the global number.
      out.writeByte(local | 64);
      out.writeByte(0);
      out.writeByte(0);
      out.writeShort(WEATHER_MESSAGE);
      out.writeByte(fields.size());
      for (FieldDefinition field : fields) {
         out.writeByte(field.number);
         out.writeByte(field.size);
         out.writeByte(field.baseType);
      }
   }

   /** A temperature in Kelvin as whole degrees Celsius (sint8; 127 is FIT's "no value"). */
   public static void writeMeasurement(PacketBuffer out, int kelvin) {
      long celsius = Math.round(kelvin - 273.15);
      out.writeByte((int) Math.max(-128L, Math.min(126L, celsius)));
   }

   /** A condition code as one enum byte; codes outside 0..254 become 255 ("no value"). */
   public static void writeCode(PacketBuffer out, int code) {
      out.writeByte(code >= 0 && code <= 254 ? code : 255);
   }

   /**
    * One forecast-day record (local message 2, report 2 = daily forecast). The day of week is
    * FIT's (Sunday 0 .. Saturday 6); {@code time} is written in seconds since 1989-12-31 UTC.
    */
   public static void writeDay(PacketBuffer out, Instant time, DayOfWeek day, int minKelvin, int maxKelvin, int code, int precipProbability) {
      out.writeByte(2);
      out.writeByte(2);
      writeCode(out, code);
      out.writeByte(Math.max(0, Math.min(100, precipProbability)));
      out.writeByte(day.getValue() % 7);
      writeMeasurement(out, maxKelvin);
      writeMeasurement(out, minKelvin);
      out.writeUInt32(Math.max(0L, time.getEpochSecond() - PacketBuffer.DEVICE_EPOCH_OFFSET));
   }

   /** A connected app's row (ConnectedApps.row): its label, the caller's details slot and the three actions. */
   public static void renderItem(GrantRecord record, Function0 onAllow, Function0 onBlock, Function0 onReset, Function2 details,
         androidx.compose.runtime.Composer composer, int changed) {
      ConnectedApps.row(record, onAllow, onBlock, onReset, details, composer);
   }
}
