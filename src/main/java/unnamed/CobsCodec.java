package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Consistent overhead byte stuffing as the BLE link carries frames: each encoded frame holds no
 * zero byte inside and is wrapped in a leading and a trailing zero. An instance decodes a stream
 * of notification chunks, which may split or join frames, back into whole frames.
 */
public final class CobsCodec {
   private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

   /** Encodes one frame: [00, blocks..., 00]. An empty input gives [00 00]. */
   public static byte[] encode(byte[] data) {
      ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + data.length / 254 + 4);
      out.write(0);
      int index = 0;
      boolean endedWithZero = false;
      while (index < data.length) {
         int runEnd = index;
         while (runEnd < data.length && data[runEnd] != 0) {
            runEnd++;
         }
         int runLength = runEnd - index;
         // Full 254-byte blocks are coded 255 and imply no zero.
         while (runLength >= 254) {
            out.write(255);
            out.write(data, index, 254);
            index += 254;
            runLength -= 254;
         }
         out.write(runLength + 1);
         out.write(data, index, runLength);
         endedWithZero = runEnd < data.length;
         index = runEnd + (endedWithZero ? 1 : 0);
      }
      // A trailing zero in the data needs an empty block after it.
      if (endedWithZero) {
         out.write(1);
      }
      out.write(0);
      return out.toByteArray();
   }

   /**
    * Decodes the blocks of one frame (without its zero delimiters). Returns null when a block
    * runs past the end or holds a zero.
    */
   public static byte[] decode(byte[] blocks) {
      ByteArrayOutputStream out = new ByteArrayOutputStream(blocks.length);
      int index = 0;
      while (index < blocks.length) {
         int code = blocks[index] & 0xff;
         if (code == 0 || index + code > blocks.length) {
            return null;
         }
         for (int k = index + 1; k < index + code; k++) {
            if (blocks[k] == 0) {
               return null;
            }
            out.write(blocks[k]);
         }
         index += code;
         // Every block shorter than 254 bytes ends with an implied zero, except the last one.
         if (code < 255 && index < blocks.length) {
            out.write(0);
         }
      }
      return out.toByteArray();
   }

   /**
    * Feeds received bytes and returns every frame they complete, in order. Bytes after the last
    * zero are kept for the next call; empty frames (two zeros in a row) and undecodable ones are
    * dropped.
    */
   public List<byte[]> feed(byte[] chunk) {
      List<byte[]> frames = new ArrayList<>();
      for (byte b : chunk) {
         if (b != 0) {
            pending.write(b);
            continue;
         }
         if (pending.size() > 0) {
            byte[] frame = decode(pending.toByteArray());
            if (frame != null) {
               frames.add(frame);
            }
            pending.reset();
         }
      }
      return frames;
   }

   /** Drops a partly received frame. */
   public void reset() {
      pending.reset();
   }
}
