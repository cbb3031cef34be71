package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class FitCodecTest {
   private static byte[] locationFile(String name, long time, long lat, long lon) {
      MessageEncoder encoder = new MessageEncoder((byte) 22);
      encoder.define(0, 0, List.of(new FieldDefinition(0, 0), new FieldDefinition(1, 132),
            new FieldDefinition(4, 134), new FieldDefinition(8, 7, 20)));
      Map<Integer, Long> ids = new HashMap<>();
      ids.put(0, 8L);
      ids.put(1, 1L);
      ids.put(4, time);
      encoder.writeRecord(0, ids, Map.of(8, "OpenWatch"), Map.of());
      encoder.define(2, 29, List.of(new FieldDefinition(253, 134), new FieldDefinition(0, 7, 32),
            new FieldDefinition(1, 133), new FieldDefinition(2, 133), new FieldDefinition(4, 132)));
      Map<Integer, Long> point = new HashMap<>();
      point.put(253, time);
      point.put(1, lat);
      point.put(2, lon);
      point.put(4, null);
      encoder.writeRecord(2, point, Map.of(0, name), Map.of());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      encoder.writeTo(out);
      return out.toByteArray();
   }

   @Test
   public void encodedFileDecodesBackWithHeaderAndCrcs() {
      byte[] file = locationFile("Café Zürich", 1_000_000_000L, -536870912L, 536870912L);
      assertEquals(14, file[0]);
      assertEquals(".FIT", new String(file, 8, 4));
      int dataSize = (file[4] & 0xff) | (file[5] & 0xff) << 8 | (file[6] & 0xff) << 16 | (file[7] & 0xff) << 24;
      assertEquals(file.length - 16, dataSize);
      // A CRC appended low byte first makes the checksum over the covered bytes and itself zero.
      assertEquals(0, GarminChecksum.crc16(file, 14, 0));
      assertEquals(0, GarminChecksum.crc16(file, null, 0));

      List<DataMessage> records = new FitRecordDecoder((byte) 24).decodeRecords(14, 14 + dataSize, file);
      assertEquals(2, records.size());
      DataMessage id = records.get(0);
      assertEquals(0, id.globalNumber);
      assertEquals(Long.valueOf(8), id.values.get(0));
      assertEquals("OpenWatch", id.strings.get(8));
      DataMessage location = records.get(1);
      assertEquals(29, location.globalNumber);
      assertEquals("Café Zürich", location.strings.get(0));
      assertEquals(Long.valueOf(-536870912L), location.values.get(1));
      assertEquals(Long.valueOf(536870912L), location.values.get(2));
      assertEquals(Long.valueOf(1_000_000_000L), location.timestamp);
      // A field written without a value carries the invalid pattern and decodes as absent.
      assertNull(location.values.get(4));
   }

   @Test
   public void longStringsAreCutOnCharacterBoundary() {
      // 19 bytes allowed in a 20-byte field: 9 two-byte characters fit, the tenth would be split.
      MessageEncoder encoder = new MessageEncoder((byte) 22);
      encoder.define(0, 29, List.of(new FieldDefinition(0, 7, 20)));
      encoder.writeRecord(0, Map.of(), Map.of(0, "éééééééééé"), Map.of());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      encoder.writeTo(out);
      byte[] file = out.toByteArray();
      List<DataMessage> records = new FitRecordDecoder((byte) 24).decodeRecords(14, file.length - 2, file);
      assertEquals("ééééééééé", records.get(0).strings.get(0));
   }

   @Test
   public void compressedTimestampsCountFromLastFullOne() {
      // Local 0: timestamp and uint8 field 3; local 1: field 3 only, timed by compressed headers.
      byte[] prefix = {0x40, 0, 0, 20, 0, 2, (byte) 253, 4, (byte) 134, 3, 1, 2,
            0x00, (byte) 0xE8, 0x03, 0, 0, 60,
            0x41, 0, 0, 20, 0, 1, 3, 1, 2,
            (byte) (0x80 | (1 << 5) | 10), 61,
            (byte) (0x80 | (1 << 5) | 3), 62};
      List<DataMessage> records = new FitRecordDecoder((byte) 24).decodeRecords(0, prefix.length, prefix);
      assertEquals(3, records.size());
      // 1000 has low bits 8, so offset 10 gives 1002; from 1002 (low bits 10) offset 3 wraps to 1027.
      assertEquals(Long.valueOf(1002), records.get(1).timestamp);
      assertEquals(Long.valueOf(1027), records.get(2).timestamp);
      assertEquals(Long.valueOf(62), records.get(2).values.get(3));
   }

   @Test
   public void badSectionsAreRejected() {
      // An architecture other than 0 or 1, a data message of an undefined local type, and a field
      // running past the limit each fail the whole section.
      byte[] badArchitecture = {0x40, 0, 7, 20, 0, 0};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, badArchitecture.length, badArchitecture));
      byte[] undefined = {0x40, 0, 0, 20, 0, 1, 3, 1, 2, 0x00, 60, 0x05, 61};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, undefined.length, undefined));
      byte[] cut = {0x40, 0, 0, 20, 0, 1, 3, 2, (byte) 132, 0x00, 60};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, cut.length, cut));
   }
}
