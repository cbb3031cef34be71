package unnamed;

import java.io.IOException;

/** A line from the watch did not fit LineReader's line buffer. */
public final class LineTooLongException extends IOException {
   public LineTooLongException(String message) {
      super(message);
   }
}
