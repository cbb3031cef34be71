package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

// Static helpers of several origins, under the tree's name.
public final class FitEncoder {
   private FitEncoder() {
   }

   /**
    * Runs callback (with Unit) in a coroutine of the node's scope, so it never runs once the node is
    * detached; the returned job lets the node cancel it earlier.
    */
   public static Job launch(Modifier.Node node, Function1 callback) {
      Function2 block = (scope, continuation) -> callback.invoke(Unit.INSTANCE);
      return Coroutines.launch(node.getCoroutineScope(), null, null, block, 3);
   }

   /** Kotlin's lazy with the given thread-safety mode (LazyKt.lazy). */
   public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
      return kotlin.LazyKt.lazy(mode, initializer);
   }

   /**
    * Bytes of one value of a FIT base type (its low five bits index the type, see FitBytes); 1 for
    * strings and bytes, 0 for unknown types.
    */
   public static int baseTypeSize(int baseType) {
      switch (baseType & 31) {
         case 0: case 1: case 2: case 7: case 10: case 13:
            return 1;
         case 3: case 4: case 11:
            return 2;
         case 5: case 6: case 8: case 12:
            return 4;
         case 9: case 14: case 15: case 16:
            return 8;
         default:
            return 0;
      }
   }

   /** Writes the low 16 bits of value, little-endian. */
   public static void writeUInt16(java.io.ByteArrayOutputStream out, long value) {
      out.write((int) (value & 255));
      out.write((int) ((value >> 8) & 255));
   }

   /** Writes the low 32 bits of value, little-endian. */
   public static void writeUInt32(java.io.ByteArrayOutputStream out, long value) {
      writeUInt16(out, value);
      writeUInt16(out, value >> 16);
   }

   /** Puts the low 16 bits of value at to[at], to[at + 1], little-endian. */
   public static void putUInt16(int at, int value, byte[] to) {
      to[at] = (byte) value;
      to[at + 1] = (byte) (value >> 8);
   }
}
