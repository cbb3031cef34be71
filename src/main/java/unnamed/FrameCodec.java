package unnamed;

import java.util.Arrays;

/**
 * Frames of the watch link: {@code [u16 length][u16 type][payload][u16 crc]}, all little-endian.
 * The length counts the whole frame, CRC included; the CRC covers every byte before it.
 * Builders call {@link #writeFrame}, patch the length into the first two bytes, then call
 * {@link #finish} to append the CRC.
 */
public final class FrameCodec {
   /** Length, type and CRC: the bytes a frame holds besides its payload. */
   public static final int OVERHEAD = 6;

   private FrameCodec() {
   }

   /** Writes the length field (given value, usually a placeholder), the type and the payload. */
   public static void writeFrame(PacketBuffer out, int length, int type, byte[] payload) {
      out.writeShort(length);
      out.writeShort(type);
      out.writeBytes(payload);
   }

   /**
    * Appends the CRC of the first {@code length} bytes (all written bytes when null), continuing
    * from {@code seed}, and returns the finished frame.
    */
   public static byte[] finish(PacketBuffer out, Integer length, int seed) {
      int crc = GarminChecksum.crc16(out.data, length != null ? length : Integer.valueOf(out.position), seed);
      out.writeShort(crc);
      return out.toByteArray();
   }

   /** Builds a whole frame of {@code type} around {@code payload}. */
   public static byte[] buildFrame(int type, byte[] payload) {
      PacketBuffer out = new PacketBuffer(payload.length + 8);
      writeFrame(out, payload.length + OVERHEAD, type, payload);
      return finish(out, null, 0);
   }

   /**
    * Reads one frame back. Returns null when it is shorter than a header and CRC, when its length
    * field does not match its size, or when its CRC does not match its bytes.
    */
   public static RawPacket decode(byte[] frame) {
      if (frame == null || frame.length < OVERHEAD) {
         return null;
      }
      int length = (frame[0] & 0xff) | (frame[1] & 0xff) << 8;
      if (length != frame.length) {
         return null;
      }
      int stored = (frame[length - 2] & 0xff) | (frame[length - 1] & 0xff) << 8;
      if (GarminChecksum.crc16(frame, length - 2, 0) != stored) {
         return null;
      }
      int type = (frame[2] & 0xff) | (frame[3] & 0xff) << 8;
      return new RawPacket(type, Arrays.copyOfRange(frame, 4, length - 2));
   }
}
