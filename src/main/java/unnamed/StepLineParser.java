/*
 * Turns one text line into a per-minute step record: the line is split into words, the first must
 * be ST, the second a positive epoch millisecond count falling on a whole minute, and the third a
 * step count from 1 to 400.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** A steps line of a SINCE reply, "ST <epochMillis> <steps>" (MixedTaskDispatcher kind 4): the minute's record, or null for any other line. */
public final class StepLineParser implements ValueCallback {
   @Override
   public Object invoke(Object obj) {
      String data = (String) obj;
      // A null line throws NullPointerException here, before any splitting.
      data.getClass();
      ParsedStamp stamp = null;
      ArrayList chunks = ProtocolCodec.splitWords(data);
      if (chunks.size() >= 3 && Intrinsics.areEqual((String) chunks.get(0), "ST")) {
          Long va = NumberParser.parseLong((String) chunks.get(1));
          if (va != null) {
              long a = va;
              Integer steps = NumberParser.parseInt((String) chunks.get(2));
              if (steps != null) {
                  int b = steps;
                  // For example, "ST 1700000040000 120" gives 120 steps at that minute. A stamp of
                  // 1700000040001, or a count of 0 or 401, gives null.
                  if (a > 0 && a % 60000 == 0) {
                      if (1 <= b && b < 401) {
                          stamp = new ParsedStamp(b, a);
                      }
                  }
              }
          }
      }
      return stamp != null ? new StepMinuteRecord(stamp.steps, Instant.ofEpochMilli(stamp.epochMillis)) : null;
   }
}
