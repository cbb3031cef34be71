package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;

/** The Wear OS line protocol: commands as the phone writes them, replies as it reads them. */
public class WatchCommandSessionTest {

   private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

   /** A session over canned watch output; sent collects what the phone writes. */
   private WatchCommandSession session(String watchSays, int lineLimit) {
      BluetoothConnection link = new BluetoothConnection(
            new ByteArrayInputStream(watchSays.getBytes(StandardCharsets.UTF_8)), sent, "AA:BB:CC:DD:EE:FF", null);
      LineReader reader = new LineReader();
      reader.input = link.input;
      reader.lineBuffer = new byte[lineLimit];
      reader.readBuffer = new byte[4096];
      SessionOffer offer = new SessionOffer(5, Collections.emptySet(), "Watch", null);
      return new WatchCommandSession(link, offer, reader, new LineWriter(link.output));
   }

   /** The classifier PUT_DAY uses: DAY_OK settles it, FAIL fails it, anything else is skipped. */
   private static final FileListener<Object, Object> DAY_REPLY = line -> "DAY_OK".equals(line) ? new DayOkValue("ok")
         : ((String) line).startsWith("FAIL") ? new ErrorReply("failed") : IgnoredReply.INSTANCE;

   private String sentText() {
      return new String(sent.toByteArray(), StandardCharsets.UTF_8);
   }

   @Test
   public void commandsAreWrittenAsOneLineEach() {
      WatchCommandSession s = session("DAY_OK\n", 512);
      assertEquals(new CommandSuccess("ok"), s.sendCommand(new SetPref("hr_day", "600"), DAY_REPLY));
      assertEquals("SET_PREF hr_day 600\n", sentText());

      sent.reset();
      session("DAY_OK\n", 512).sendCommand(new SinceQuery(1000L, 2000L), DAY_REPLY);
      assertEquals("SINCE 1000 2000 2000\n", sentText());

      sent.reset();
      session("DAY_OK\n", 512).sendCommand(Ping.INSTANCE, DAY_REPLY);
      assertEquals("PING\n", sentText());
   }

   @Test
   public void putDayWritesAbsentFieldsAsDash() {
      Day day = new Day(LocalDate.of(2026, 3, 1), 8000, 6100, 420, 35, 58, null, 12, null);
      session("DAY_OK\n", 512).sendCommand(new PutDayAction(day), DAY_REPLY);
      assertEquals("PUT_DAY 2026-03-01 8000 6100 420 35 58 - 12 -\n", sentText());
   }

   @Test
   public void repliesSettleTheCommand() {
      // Unrelated lines are skipped until one decides.
      assertEquals(new CommandSuccess("ok"), session("HELLO there\n\nDAY_OK\n", 512).sendCommand(Ping.INSTANCE, DAY_REPLY));
      assertEquals(new CommandFailure("failed"), session("FAIL\n", 512).sendCommand(Ping.INSTANCE, DAY_REPLY));
   }

   @Test
   public void linkFailuresBecomeResults() {
      assertEquals(ConnectionLost.INSTANCE, session("HELLO\n", 512).sendCommand(Ping.INSTANCE, DAY_REPLY));
      CommandResult tooLong = session("0123456789ABCDEF\n", 8).sendCommand(Ping.INSTANCE, DAY_REPLY);
      assertTrue(tooLong instanceof CommandFailure);
   }

   // splitWords' separator list is blanked (an empty char array), so a reply line of several
   // words stays one word and VERSION, ERROR, UNAUTHORIZED and END lines do not parse.
   @Test
   public void parsesOneWordReplies() {
      assertEquals(PendingResponse.INSTANCE, ProtocolCodec.parseResponse("  PENDING "));
      assertNull(ProtocolCodec.parseResponse("HELLO"));
      assertNull(ProtocolCodec.parseResponse(""));
      assertNull(ProtocolCodec.parseSlot("-").value);
      assertEquals(Integer.valueOf(7), ProtocolCodec.parseSlot("7").value);
      assertNull(ProtocolCodec.parseSlot("x"));
   }

   @Test
   public void helloCarriesSortedCapabilitiesAndACleanName() {
      HelloMessage hello = new HelloMessage(5, new java.util.HashSet<>(java.util.Arrays.asList("sleep", "hr")), "c1", "My\tPhone");
      assertEquals("HELLO 5 hr,sleep c1 My Phone", ProtocolCodec.formatHello(hello));
      assertEquals("HELLO 5 - c1 P", ProtocolCodec.formatHello(new HelloMessage(5, Collections.emptySet(), "c1", "P")));
   }
}
