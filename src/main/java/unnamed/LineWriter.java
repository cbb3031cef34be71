package unnamed;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/** The buffered UTF-8 writer for command lines on the link's output. */
public final class LineWriter {
   public final BufferedWriter writer;

   public LineWriter(OutputStream output) {
      this.writer = new BufferedWriter(new OutputStreamWriter(output, StandardCharsets.UTF_8), 8192);
   }
}
