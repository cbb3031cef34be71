package unnamed;

import java.time.Instant;
import java.util.ArrayList;

/** A heart-rate line of a SINCE reply (MixedTaskDispatcher kind 2): the sample, or null for any other line. */
public final class HeartRateLineParser implements ValueCallback {
   @Override
   public Object invoke(Object obj) {
      String data = (String) obj;
      data.getClass();
      // parseTicket yields null for text it cannot read, and that null is passed
      // straight back instead of throwing.
      ParsedTimestamp timestamp = ProtocolCodec.parseTicket(data);
      return timestamp != null ? new WearOsHeartRateSample(
          timestamp.bpm, Instant.ofEpochMilli(timestamp.epochMillis)
      ) : null;
   }
}
