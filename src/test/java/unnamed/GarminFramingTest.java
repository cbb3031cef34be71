/*
 * Tests the watch link's byte framing: FrameCodec wraps a typed payload in a little-endian length
 * and a CRC and decodes it back, GarminChecksum computes that CRC, and CobsCodec stuffs frames so
 * that zero bytes appear only as delimiters. Frames here are built the way the codec's builders do
 * and compared with FrameCodec.buildFrame, so both paths must stay byte-identical.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GarminFramingTest {
   /**
    * Keeps only the low eight bits of each int, so values such as 0x89 need no casts.
    */
   private static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         out[i] = (byte) values[i];
      }
      return out;
   }

   /** Builds a frame the way the codec's builders do: header, patched length, CRC. */
   private static byte[] buildLikeCodec(int type, byte[] payload) {
      PacketBuffer out = new PacketBuffer(payload.length + 8);
      FrameCodec.writeFrame(out, 0, type, payload);
      // The length counts the two CRC bytes that finish appends: for a 4-byte payload the frame is
      // 10 bytes, and bytes 0 and 1 hold 10 and 0.
      int frameLength = out.position + 2;
      out.data[0] = (byte) frameLength;
      out.data[1] = (byte) (frameLength >> 8);
      return FrameCodec.finish(out, null, 0);
   }

   @Test
   public void frameRoundTripsWithLengthTypeAndCrc() {
      byte[] payload = bytes(0x89, 0x13, 0x00, 0x42);
      byte[] frame = buildLikeCodec(5000, payload);
      assertEquals(payload.length + 6, frame.length);
      assertEquals(frame.length, (frame[0] & 0xff) | (frame[1] & 0xff) << 8);
      RawPacket packet = FrameCodec.decode(frame);
      assertNotNull(packet);
      assertEquals(5000, packet.type);
      assertArrayEquals(payload, packet.payload);
      // The one-call builder must give the same bytes as the manual patch-and-finish path.
      assertArrayEquals(frame, FrameCodec.buildFrame(5000, payload));
   }

   @Test
   public void corruptedOrTruncatedFramesAreRejected() {
      byte[] frame = buildLikeCodec(5035, bytes(1, 2, 3, 4, 5));
      byte[] badCrc = frame.clone();
      badCrc[badCrc.length - 1] ^= 0x01;
      assertNull(FrameCodec.decode(badCrc));
      byte[] badBody = frame.clone();
      // Byte 5 lies past the length field, so the length still fits and only the CRC can catch the
      // change.
      badBody[5] ^= 0x40;
      assertNull(FrameCodec.decode(badBody));
      // Without its last byte, the frame is one byte shorter than its length field claims.
      assertNull(FrameCodec.decode(java.util.Arrays.copyOf(frame, frame.length - 1)));
   }

   @Test
   public void crcMatchesKnownValueAndChains() {
      byte[] data = "123456789".getBytes();
      // CRC-16/ARC check value.
      assertEquals(0xBB3D, GarminChecksum.crc16(data, null, 0));
      // The CRC of the first four bytes, passed as the start value for the other five, must give
      // the same check value as one pass over all nine.
      int first = GarminChecksum.crc16(java.util.Arrays.copyOf(data, 4), null, 0);
      assertEquals(0xBB3D, GarminChecksum.crc16(java.util.Arrays.copyOfRange(data, 4, 9), null, first));
      assertEquals(GarminChecksum.crc16(java.util.Arrays.copyOf(data, 4), null, 0), GarminChecksum.crc16(data, 4, 0));
   }

   @Test
   public void cobsRoundTripsAcrossSplitChunks() {
      byte[] zeros = bytes(0x11, 0x00, 0x22, 0x00);
      // Each code byte gives the distance to the next zero: 0x11 then a zero gives 2, 0x22 then a
      // zero gives 2, and the empty tail gives 1, with a zero delimiter at each end.
      assertArrayEquals(bytes(0, 2, 0x11, 2, 0x22, 1, 0), CobsCodec.encode(zeros));
      byte[] longRun = new byte[600];
      for (int i = 0; i < longRun.length; i++) {
         // Zeros fall only at indexes 299 and 599, so each run holds 299 non-zero bytes, more than
         // one 254-byte group can carry.
         longRun[i] = (byte) (i % 300 == 299 ? 0 : 1 + i % 250);
      }
      byte[] run254 = new byte[254];
      java.util.Arrays.fill(run254, (byte) 7);
      List<byte[]> inputs = List.of(zeros, longRun, run254, bytes(0), bytes(5));
      java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
      for (byte[] input : inputs) {
         byte[] encoded = CobsCodec.encode(input);
         // The first and last bytes are delimiters, so only the bytes between them are checked.
         for (int i = 1; i < encoded.length - 1; i++) {
            assertEquals("no zero inside an encoded frame", false, encoded[i] == 0);
         }
         stream.write(encoded, 0, encoded.length);
      }
      byte[] all = stream.toByteArray();
      // One decoder takes every chunk, so it must keep partial frames between feed calls.
      CobsCodec decoder = new CobsCodec();
      List<byte[]> frames = new ArrayList<>();
      // Split the stream into 20-byte notifications, as the BLE link delivers it.
      for (int i = 0; i < all.length; i += 20) {
         frames.addAll(decoder.feed(java.util.Arrays.copyOfRange(all, i, Math.min(all.length, i + 20))));
      }
      assertEquals(inputs.size(), frames.size());
      for (int i = 0; i < inputs.size(); i++) {
         assertArrayEquals(inputs.get(i), frames.get(i));
      }
   }
}
