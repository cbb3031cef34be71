package unnamed;

import java.util.List;

/**
 * A reply read up to its END line: the lines before it, the cursor END carried (where the next
 * request resumes) and END's flag (detail).
 */
public final class CursorResult {
   public final List lines;
   public final String cursor;
   public final boolean detail;

   public CursorResult(List lines, String cursor, boolean detail) {
      this.lines = lines;
      this.cursor = cursor;
      this.detail = detail;
   }
}
