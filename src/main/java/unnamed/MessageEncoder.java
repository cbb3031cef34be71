package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes FIT files (DispatchHolder kind 22, moved here): target is the message body, state the
 * field definitions by local message type. define writes a definition message, writeRecord a data
 * message in a defined layout, writeTo the whole file with its header and CRCs.
 */
public final class MessageEncoder {
    public Object target;
    public Object state;

    public MessageEncoder(byte kind) {
        this.target = new ByteArrayOutputStream();
        this.state = new LinkedHashMap<Integer, List<FieldDefinition>>();
    }

    // writeRecord's left-out maps: the mask bits make writeFitMessage use the empty map for them.
    public void writeRecord(int i, Map<Integer, Long> map) {
        writeFitMessage(this, i, map, null, null, 12);
    }

    public void writeRecord(int i, Map<Integer, Long> map, Map<Integer, String> map2) {
        writeFitMessage(this, i, map, map2, null, 8);
    }

    public void writeRecord(int i, Map<Integer, Long> map, Map<Integer, String> map2, Map<Integer, List<Long>> map3) {
        writeFitMessage(this, i, map, map2, map3, 0);
    }

    public static void writeFitMessage(MessageEncoder dispatchHolder, int i, Map<Integer, Long> map, Map<Integer, String> map2, Map<Integer, List<Long>> map3, int i2) {
        Map map4 = NodeFlags.EMPTY;
        // Bits 2, 4 and 8 of i2 swap map, map2 and map3 for the empty map, so the caller may pass
        // null for any argument it leaves out.
        if ((i2 & 2) != 0) {
            map = map4;
        }
        if ((i2 & 4) != 0) {
            map2 = map4;
        }
        if ((i2 & 8) != 0) {
            map3 = map4;
        }
        ByteArrayOutputStream out = (ByteArrayOutputStream) dispatchHolder.target;
        LinkedHashMap linkedHashMap = (LinkedHashMap) dispatchHolder.state;
        Object obj = linkedHashMap.get(Integer.valueOf(i));
        if (obj != null) {
            Iterable<FieldDefinition> iterable = (List) obj;
            // A data message header is just the local type with bit 64 clear. Message types
            // without a definition are logged and write nothing.
            out.write(i);
            for (FieldDefinition fieldDefinition : iterable) {
                short b = fieldDefinition.baseType;
                int fieldSize = fieldDefinition.size;
                short number = fieldDefinition.number;
                if (b == 7) {
                    String str = map2.get(Integer.valueOf(number));
                    if (str == null) {
                        str = "";
                    }
                    byte[] bytes = str.getBytes(TextCharsets.CHARSET);
                    bytes.getClass();
                    int min;
                    // step back so that a multi-byte UTF-8 sequence is not cut in half
                    for (min = Math.min(bytes.length, fieldSize - 1); 1 <= min && min < bytes.length && (bytes[min] & 192) == 128; min--) {
                    }
                    out.write(bytes, 0, min);
                    int padding = fieldSize - min;
                    for (int k = 0; k < padding; k++) {
                        out.write(0);
                    }
                } else {
                    // A list in map3 takes precedence over the single value in map. Its length
                    // times the type's byte size must equal the defined field size. Example: a
                    // 4-byte field of a 2-byte type needs exactly 2 values.
                    List<Long> list = map3.get(Integer.valueOf(number));
                    if (list == null) {
                        list = ListFactory.listOf(map.get(Integer.valueOf(number)));
                    }
                    int p = FitEncoder.baseTypeSize(b);
                    if (list.size() * p != fieldSize) {
                        int count = fieldSize / p;
                        int size = list.size();
                        StringBuilder r = Messages.buildMessage("Field ", number, " holds ", count, " values, not ");
                        r.append(size);
                        r.append(".");
                        throw new IllegalArgumentException(r.toString());
                    }
                    for (Long l : list) {
                        // Types 0 and 2 fall through to the one-byte write below with fill 255.
                        // Type 1 uses 127, and type 140 uses 0 as a four-byte value. A null entry
                        // always writes its type's fill value.
                        if (b != 0) {
                            if (b == 1) {
                                out.write((int) ((l != null ? l.longValue() : 127L) & 255));
                                continue;
                            } else if (b != 2) {
                                if (b != 140) {
                                    switch (b) {
                                        case 131:
                                            FitEncoder.writeUInt16(out, l != null ? l.longValue() : 32767L);
                                            continue;
                                        case 132:
                                            FitEncoder.writeUInt16(out, l != null ? l.longValue() : 65535L);
                                            continue;
                                        case 133:
                                            FitEncoder.writeUInt32(out, l != null ? l.longValue() : Integer.MAX_VALUE);
                                            continue;
                                        case 134:
                                            FitEncoder.writeUInt32(out, l != null ? l.longValue() : 4294967295L);
                                            continue;
                                        default:
                                            ThrowHelpers.log("Unsupported FIT base type for encoding: ", b);
                                            return;
                                    }
                                }
                                FitEncoder.writeUInt32(out, l != null ? l.longValue() : 0L);
                                continue;
                            }
                        }
                        out.write((int) ((l != null ? l.longValue() : 255L) & 255));
                    }
                }
            }
            return;
        }
        ThrowHelpers.logError(Messages.surround(i, "Local message type ", " has no definition."));
    }

    public void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
        try {
            byte[] body = ((ByteArrayOutputStream) this.target).toByteArray();
            // The file is a 14-byte header, then the body, then a 2-byte CRC. Example: a 100-byte
            // body gives 116 bytes. The header CRC at 12..13 covers bytes 0..11, the body sits at
            // 14..113, and the final CRC at 114..115 covers bytes 0..113.
            byte[] to = new byte[body.length + 16];
            to[0] = (byte) 14;
            to[1] = (byte) 16;
            FitEncoder.putUInt16(2, 2132, to);
            to[4] = (byte) (body.length & 255);
            to[5] = (byte) ((body.length >> 8) & 255);
            to[6] = (byte) ((body.length >> 16) & 255);
            to[7] = (byte) ((body.length >> 24) & 255);
            int i = 0;
            int i2 = 0;
            while (i < 4) {
                to[8 + i2] = (byte) ".FIT".charAt(i);
                i++;
                i2++;
            }
            FitEncoder.putUInt16(12, DeviceHelper.crc16(to, 12, 0), to);
            ArrayUtils.copyInto(body, to, 14);
            FitEncoder.putUInt16(body.length + 14, DeviceHelper.crc16(to, body.length + 14, 0), to);
            byteArrayOutputStream.write(to);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void define(int i, int i2, List list) {
        ByteArrayOutputStream out = (ByteArrayOutputStream) this.target;
        // The type must fit the low four bits of a message header.
        if (i < 0 || i >= 16) {
            CoroutineLog.argumentError(Messages.concat("Local message type must be 0..15: ", i));
            return;
        }
        // The field count is written as a single byte.
        if (list.size() <= 255) {
            // Bit 64 marks a definition message. It is followed by a reserved byte and
            // architecture 0, which decodeFitRecords reads as little-endian.
            out.write(i | 64);
            out.write(0);
            out.write(0);
            FitEncoder.writeUInt16(out, i2);
            out.write(list.size());
            for (Object obj : list) {
                FieldDefinition fieldDefinition = (FieldDefinition) obj;
                out.write(fieldDefinition.number);
                out.write(fieldDefinition.size);
                out.write(fieldDefinition.baseType);
            }
            ((LinkedHashMap) this.state).put(i, list);
            return;
        }
        CoroutineLog.error("A FIT definition holds at most 255 fields.");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
