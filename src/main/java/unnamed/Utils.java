package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Static bag: Kotlin's Result check (ResultKt.throwOnFailure), equality and comparison. The app's
 * own helpers that also went into this bag are added by the parts that own them.
 */
// Open: R8 merged a base class into this name, and IdleState extends it.
public abstract class Utils {
   protected Utils() {
   }

   /** Rethrows the exception held by a failed Result value; any other value passes. */
   public static void throwOnFailure(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
   }

   public static void throwIfFailure(Object result) {
      throwOnFailure(result);
   }

   /** The Health Connect permission to write records of the given type. */
   public static String writePermissionFor(kotlin.reflect.KClass<? extends androidx.health.connect.client.records.Record> type) {
      return androidx.health.connect.client.permission.HealthPermission.getWritePermission(type);
   }

   /** Health Connect's type name of a record class (its record type table's name, e.g. for SkinTemperatureRecord). */
   public static String nameOf(kotlin.reflect.KClass<? extends androidx.health.connect.client.records.Record> type) {
      return androidx.health.connect.client.impl.converters.datatype.RecordsTypeNameMapKt.getRECORDS_CLASS_NAME_MAP().get(type);
   }

   /** Reads an activity FIT file (ActivityFitParser). */
   public static RouteFileImport parseFitFile(String fileName, byte[] bytes) {
      return ActivityFitParser.parse(fileName, bytes);
   }

   public static boolean areEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   /** Compose's key of a key event (its packed key value: the key code in the upper 32 bits). */
   public static long packedKey(android.view.KeyEvent keyEvent) {
      return androidx.compose.ui.input.key.Key_androidKt.Key(keyEvent.getKeyCode());
   }

   /** True when bit number bit (0 = lowest) of flags is set. */
   public static boolean isBitSet(int flags, int bit) {
      return (flags & (1 << bit)) != 0;
   }

   /** Frames data for the BLE link with consistent overhead byte stuffing (see CobsCodec). */
   public static byte[] encodeCobs(byte[] data) {
      return CobsCodec.encode(data);
   }

   /** The Garmin integration's devices (notification forwarding, presence, Garmin sync). */
   public static boolean isUnlimited(AccountItem item) {
      return DeviceVariant.GARMIN.equals(item.variant);
   }

   /** The bytes a hex string spells (two digits a byte, either case), or null when it is not one. */
   public static byte[] hexToBytes(String hex) {
      if (hex.length() % 2 != 0) {
         return null;
      }
      byte[] out = new byte[hex.length() / 2];
      for (int i = 0; i < out.length; i++) {
         int high = Character.digit(hex.charAt(2 * i), 16);
         int low = Character.digit(hex.charAt(2 * i + 1), 16);
         if (high < 0 || low < 0) {
            return null;
         }
         out[i] = (byte) (high << 4 | low);
      }
      return out;
   }

   /** A latitude/longitude pair, or null when either is missing. */
   public static kotlin.Pair<Double, Double> createLatLng(Double latitude, Double longitude) {
      return latitude == null || longitude == null ? null : new kotlin.Pair<>(latitude, longitude);
   }

   /** The text trimmed, or null when nothing is left. */
   public static String trimToNull(String text) {
      String trimmed = text == null ? null : text.trim();
      return trimmed == null || trimmed.isEmpty() ? null : trimmed;
   }

   /** The text of a sync error's message, or null without one. */
   public static String errorMessage(SyncErrorMessage message, androidx.compose.runtime.Composer composer) {
      return message == null ? null : StringResources_androidKt.stringResource(message.messageRes, composer, 0);
   }

   /** A new snapshot state holding value, with structural equality (Compose's mutableStateOf). */
   public static <T> androidx.compose.runtime.MutableState<T> createMutableState(T value) {
      return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }
}
