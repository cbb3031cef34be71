package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** An ascent line of a SINCE reply, "AS <epochMillis> <decimetres>" (MixedTaskDispatcher kind 6): the minute's ascent in metres, or null for any other line. */
public final class AscentLineParser implements ValueCallback {
   @Override
   public Object invoke(Object obj) {
      String data = (String) obj;
      data.getClass();
      AscentMinute minute = null;
      ArrayList chunks = ProtocolCodec.splitWords(data);
      if (chunks.size() >= 3 && Intrinsics.areEqual((String) chunks.get(0), "AS")) {
          Long va = NumberParser.parseLong((String) chunks.get(1));
          if (va != null) {
              long a = va;
              Integer steps = NumberParser.parseInt((String) chunks.get(2));
              if (steps != null) {
                  int b = steps;
                  // Same minute-aligned timestamp rule as the "ST" lines. The value
                  // must be between 1 and 9000 inclusive.
                  if (a > 0L && a % 60000 == 0) {
                      if (1 <= b && b < 9001) {
                          minute = new AscentMinute(b, a);
                      }
                  }
              }
          }
      }
      // The decimetres field is divided by 10, so 125 becomes 12.5.
      return minute != null ? new AmountInstant(Instant.ofEpochMilli(minute.epochMillis), ((double) minute.decimetres) / 10.0) : null;
   }
}
