package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads UTF-8 lines ending in '\n' (a '\r' before it is dropped) from the link's input. A line
 * longer than lineBuffer fails with LineTooLongException; the end of the stream with no pending
 * bytes gives null. Callers set the three fields before the first read.
 */
public final class LineReader {
   public InputStream input;
   public byte[] lineBuffer;
   public byte[] readBuffer;
   private int readPos;
   private int readEnd;

   public String readLine() throws IOException {
      int length = 0;
      while (true) {
         if (readPos == readEnd) {
            int n = input.read(readBuffer, 0, readBuffer.length);
            if (n < 0) {
               // A last line without '\n' still counts.
               return length == 0 ? null : decode(length);
            }
            readPos = 0;
            readEnd = n;
         }
         byte b = readBuffer[readPos++];
         if (b == '\n') {
            return decode(length);
         }
         if (length == lineBuffer.length) {
            throw new LineTooLongException("line longer than " + lineBuffer.length + " bytes");
         }
         lineBuffer[length++] = b;
      }
   }

   private String decode(int length) {
      if (length > 0 && lineBuffer[length - 1] == '\r') {
         length--;
      }
      return new String(lineBuffer, 0, length, StandardCharsets.UTF_8);
   }
}
