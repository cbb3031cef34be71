package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.reflect.KClass;

/**
 * Static bag: Kotlin's map helpers (MapsKt) and the nullable
 * Parcelable reading and writing of the AIDL stubs (a 0 int for null, else 1 and the object).
 */
public final class CapacityUtils {
   private CapacityUtils() {
   }

   public static int mapCapacity(int expectedSize) {
      return MapsKt.mapCapacity(expectedSize);
   }

   public static Map mapOf(Pair[] pairs) {
      return MapsKt.mapOf(pairs);
   }

   public static Map mapOfPairs(Pair[] pairs) {
      return mapOf(pairs);
   }

   /** The map without the entry for key. */
   public static <K, V> Map<K, V> without(K key, Map<K, V> map) {
      return MapsKt.minus(map, key);
   }

   public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
      return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
   }

   public static void writeParcelable(Parcel parcel, Parcelable value) {
      if (value != null) {
         parcel.writeInt(1);
         value.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }
   }

   /** A SIG Glucose Measurement Context (see BleMeasurements.parseGlucoseContext). */
   public static GlucoseDetails parseDetails(byte[] bytes) {
      return BleMeasurements.parseGlucoseContext(bytes);
   }
}
