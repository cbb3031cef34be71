package unnamed;

/**
 * FIT value reading for FitRecordDecoder. The low five bits of a base type byte index the type:
 * 0 enum, 1 sint8, 2 uint8, 3 sint16, 4 uint16, 5 sint32, 6 uint32, 7 string, 8 float32,
 * 9 float64, 10 uint8z, 11 uint16z, 12 uint32z, 13 byte, 14 sint64, 15 uint64, 16 uint64z.
 */
public final class FitBytes {
   private FitBytes() {
   }

   /** The unsigned 16-bit value at bytes[at], bytes[at + 1] in the given byte order. */
   public static int readUInt16(int at, boolean littleEndian, byte[] bytes) {
      int first = bytes[at] & 255;
      int second = bytes[at + 1] & 255;
      return littleEndian ? first | (second << 8) : (first << 8) | second;
   }

   /**
    * The first value of the field's base type in bytes, or null when the bytes are too short, the
    * type holds no number (string, byte, unknown) or the value is the type's invalid pattern.
    */
   public static Number decodeNumber(byte[] bytes, FieldDescriptor field, boolean littleEndian) {
      int index = field.baseType & 31;
      int size = FitEncoder.baseTypeSize(field.baseType);
      if (size == 0 || index == 7 || index == 13 || bytes.length < size) {
         return null;
      }
      long raw = 0L;
      for (int i = 0; i < size; i++) {
         long b = bytes[littleEndian ? i : size - 1 - i] & 255L;
         raw |= b << (8 * i);
      }
      int bits = size * 8;
      long allOnes = bits == 64 ? -1L : (1L << bits) - 1;
      long signedMax = bits == 64 ? Long.MAX_VALUE : (1L << (bits - 1)) - 1;
      switch (index) {
         case 0:
         case 2:
         case 4:
         case 6:
         case 15:
            return raw == allOnes ? null : Long.valueOf(raw);
         case 10:
         case 11:
         case 12:
         case 16:
            return raw == 0L ? null : Long.valueOf(raw);
         case 1:
         case 3:
         case 5:
         case 14:
            // sign-extend from the type's width
            return raw == signedMax ? null : Long.valueOf((raw << (64 - bits)) >> (64 - bits));
         case 8:
            return raw == allOnes ? null : Double.valueOf(Float.intBitsToFloat((int) raw));
         case 9:
            return raw == allOnes ? null : Double.valueOf(Double.longBitsToDouble(raw));
         default:
            return null;
      }
   }
}
