package unnamed;

/**
 * The 16-bit CRC of frames, file chunks and FIT files: polynomial 0xA001 applied one nibble at a
 * time, low nibble first, through a 16-entry table. A null length covers the whole array; feeding
 * a previous result back as {@code crc} continues the checksum over more bytes.
 */
public final class GarminChecksum {
   private static final int[] TABLE = {
      0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
      0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
   };

   private GarminChecksum() {
   }

   public static int crc16(byte[] input, Integer length, int crc) {
      int count = length != null ? length.intValue() : input.length;
      for (int index = 0; index < count; index++) {
         int b = input[index] & 0xff;
         int tmp = TABLE[crc & 0xf];
         crc = (crc >> 4) & 0x0fff;
         crc = crc ^ tmp ^ TABLE[b & 0xf];
         tmp = TABLE[crc & 0xf];
         crc = (crc >> 4) & 0x0fff;
         crc = crc ^ tmp ^ TABLE[(b >> 4) & 0xf];
      }
      return crc & 0xffff;
   }
}
