package unnamed;

import java.time.Instant;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Judges the watch's reply lines to one command (WatchCommandSession.sendCommand), by kind:
 * <ul>
 * <li>0, PUT_DAY: "DAY_OK" (surrounding blanks ignored) settles the command; any other line keeps
 * reading (MixedTaskDispatcher kind 0 reads the same line the same way).</li>
 * <li>1, HR_LIVE: each heart-rate line (the ticket ProtocolCodec.parseTicket reads, turned into a
 * WearOsHeartRateSample as MixedTaskDispatcher kind 2 does) goes to the sink; no line settles the
 * stream, so it runs until the link ends (its session is closed) or the watch sends an ERROR.</li>
 * </ul>
 */
public final class ReplyReader implements Function1<Object, Object> {
   public final byte kind;
   public final ValueCallback sink;

   public ReplyReader(byte kind) {
      this(kind, null);
   }

   public ReplyReader(byte kind, ValueCallback sink) {
      this.kind = kind;
      this.sink = sink;
   }

   @Override
   public Object invoke(Object param) {
      String line = (String) param;
      if (kind == 1) {
         ParsedTimestamp ticket = ProtocolCodec.parseTicket(line);
         if (ticket != null) {
            sink.invoke(new WearOsHeartRateSample(ticket.bpm, Instant.ofEpochMilli(ticket.epochMillis)));
         }
         return IgnoredReply.INSTANCE;
      }
      return Intrinsics.areEqual(StringUtils.trim(line).toString(), "DAY_OK") ? new DayOkValue(Unit.INSTANCE) : DayNotOkValue.INSTANCE;
   }
}
