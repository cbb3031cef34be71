/*
 * Encodes outgoing request frames and decodes incoming packets into typed message objects. Each
 * build method writes a small payload into a PacketBuffer and wraps it with FrameCodec.writeFrame
 * under a fixed message code. It then patches a two-byte little-endian length into the first two
 * bytes and returns what FrameCodec.finish produces. parseMessage dispatches on RawPacket.type to
 * a per-code decoder, and most short or unrecognized input falls back to UnknownMessage carrying
 * the raw bytes. Integers assembled by hand here are little-endian and unsigned.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class MessageCodec {
    public static final Set knownCommands;
    public static final byte[] headerPattern = {
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, 3
    };

    static {
        knownCommands = dl.v0(new Integer[]{5000, 5052, 5024, 5101, 5004, 5036, 5034, 5011, 5012, 5042, 5043,
                5044});
    }

    /**
     * Payload order is the session id as a short, a zero int, SessionKind.FRESH's ordinal as a
     * byte, a zero short and a zero int. It is framed under 5002, the same sub-code that
     * parseMessage decodes into a StateMessage inside a 5000 packet.
     */
    public static byte[] buildSessionRequest(int sessionId) {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(sessionId);
        buffer.writeInt(0L);
        buffer.writeByte(SessionKind.FRESH.ordinal());
        buffer.writeShort(0);
        buffer.writeInt(0L);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5002, payload);
        // frameLength is the position after writeFrame plus 2, stored low byte first in the first
        // two bytes of out.data. Position 14 gives 16, stored as 0x10 then 0x00, and values above
        // 65535 keep only their low 16 bits. This patch must come after writeFrame and before
        // finish, which takes the same buffer. Every build method repeats these steps.
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Only body[0] survives the copy, so the payload is the single byte 3 and the other 255 zeroed
     * bytes are dropped. It is framed under 5007.
     */
    public static final byte[] buildStatusRequest() {
        byte[] body = new byte[256];
        body[0] = 3;
        byte[] payload = Arrays.copyOf(body, 1);

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5007, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Payload is the id as a short followed by two zero bytes, framed under 5000. parseMessage
     * also treats 5000 as a packet led by a short sub-code.
     */
    public static final byte[] buildRequestWithId(int id) {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(id);
        buffer.writeByte(0);
        buffer.writeByte(0);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5000, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Same as buildRequestWithId except that one zero byte follows the short, so the payload is
     * one byte shorter.
     */
    public static final byte[] buildSimpleRequest(int param) {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(param);
        buffer.writeByte(0);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5000, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Writes first, then third, then second, each as a short, before the raw data bytes. Because
     * the wire order differs from the parameter order, callers must match arguments by parameter
     * name. Code 5035 is also the sub-code that parseMessage turns into an ErrorMessage.
     */
    public static final byte[] buildDataRequest(int first, int second, int third, byte[] data) {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(first);
        buffer.writeShort(third);
        buffer.writeShort(second);
        buffer.writeBytes(data);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5035, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Bit 16 of mask forces the DST byte to 0 whatever isDst says; otherwise isDst true writes 2
     * and false writes 0. For example, mask 16 with isDst true gives 0, and mask 0 with isDst true
     * gives 2. Payload is the type ordinal, the constant 18, the base ordinal, timezoneOffset as a
     * byte, timestamp as an int, then the DST byte, framed under 5033.
     */
    public static byte[] buildTimeRequest(TimeRequestType timeRequestType, TimeBase timeBase, int timezoneOffset, long timestamp, boolean isDst, int mask) {
        boolean dst = isDst;
        if ((mask & 16) != 0) {
            dst = false;
        }
        int dstValue = dst ? 2 : 0;

        PacketBuffer buffer = new PacketBuffer();
        int ordinal = timeRequestType.ordinal();
        buffer.writeByte(ordinal);
        DateTimeFormatter formatter = RecordFieldEncoder.dateTimeFormatter;
        buffer.writeByte(18);
        int baseOrdinal = timeBase.ordinal();
        buffer.writeByte(baseOrdinal);
        buffer.writeByte(timezoneOffset);
        buffer.writeInt(timestamp);
        buffer.writeByte(dstValue);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5033, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Payload is first as a short, a zero byte, second as a short, timestamp as an int, then two
     * zero bytes, under code 5000.
     */
    public static final byte[] buildTimedRequest(int first, int second, long timestamp) {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(first);
        buffer.writeByte(0);
        buffer.writeShort(second);
        buffer.writeInt(timestamp);
        buffer.writeByte(0);
        buffer.writeByte(0);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5000, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Payload is the StateType ordinal plus a zero byte under code 5030, so reordering StateType's
     * constants changes the byte sent.
     */
    public static byte[] buildStateRequest(StateType stateType) {
        PacketBuffer buffer = new PacketBuffer();
        int ordinal = stateType.ordinal();
        buffer.writeByte(ordinal);
        buffer.writeByte(0);
        byte[] payload = buffer.toByteArray();

        PacketBuffer out = new PacketBuffer(payload.length + 8);
        FrameCodec.writeFrame(out, 0, 5030, payload);
        int frameLength = out.position + 2;
        byte[] frame = out.data;
        frame[0] = (byte) frameLength;
        frame[1] = (byte) (frameLength >> 8);
        return FrameCodec.finish(out, null, 0);
    }

    /**
     * Nested ifs and a final switch select the decoder by packet.type, and any code none of them
     * matches becomes UnknownMessage with the raw payload. Branches that test data.length return
     * UnknownMessage when the payload is too short. Branches that read fixed fields through
     * PacketBuffer, such as 5009, 5014 and 5024, check no length first.
     */
    public static final ListAdapter2 parseMessage(RawPacket packet) {
        byte[] data = packet.payload;
        int messageIndex = packet.type;

        if (messageIndex != 5000) {
            if (messageIndex != 5004) {
                if (messageIndex != 5009) {
                    if (messageIndex != 5014) {
                        if (messageIndex != 5024) {
                            if (messageIndex != 5034) {
                                if (messageIndex != 5050) {
                                    if (messageIndex != 5052) {
                                        if (messageIndex != 5101) {
                                            if (messageIndex != 5011) {
                                                if (messageIndex != 5012) {
                                                    if (messageIndex != 5036) {
                                                        if (messageIndex != 5037) {
                                                            // 5039 needs one byte and passes it unsigned, so
                                                            // 0xFF arrives as 255.
                                                            switch (messageIndex) {
                                                                case 5039:
                                                                    if (data.length < 1) {
                                                                        return new UnknownMessage(messageIndex, data);
                                                                    }
                                                                    int val = data[0] & 255;
                                                                    return new GarminFindMyPhoneRequest(val);
                                                                case 5040:
                                                                    return new EmptyMessage();
                                                                case 5041:
                                                                    // An empty payload leaves channel null; otherwise
                                                                    // the unsigned first byte is the index handed to
                                                                    // itemOrNull over Channel.ENTRIES.
                                                                    Byte b = data.length == 0 ? null : data[0];
                                                                    Number number = (b != null) ? Integer.valueOf(b.byteValue() & 255) : null;
                                                                    Channel channel = null;
                                                                    if (number != null) {
                                                                        channel = (Channel) CollectionUtils2.itemOrNull(number.intValue(), Channel.ENTRIES);
                                                                    }
                                                                    return new ChannelMessage(channel);
                                                                case 5042:
                                                                    return new FallbackAdapter();
                                                                default:
                                                                    return new UnknownMessage(messageIndex, data);
                                                            }
                                                        } else {
                                                            // The second byte selects the width: 4 reads an int
                                                            // and 8 reads a long. Any other size leaves time at
                                                            // 0 and reads nothing further.
                                                            PacketBuffer buffer1 = new PacketBuffer(data, (byte) 0);
                                                            int kind = buffer1.readByte();
                                                            int size = buffer1.readByte();
                                                            long time = 0;
                                                            if (size == 4) {
                                                                time = buffer1.readInt();
                                                            } else if (size == 8) {
                                                                time = buffer1.readLong();
                                                            }
                                                            return new TimeMessage(kind, time);
                                                        }
                                                    } else {
                                                        // cond is true only when the first byte is exactly
                                                        // 1, so 2 gives false. A missing second byte makes
                                                        // index 0.
                                                        if (data.length < 1) {
                                                            return new UnknownMessage(messageIndex, data);
                                                        }
                                                        boolean cond = (data[0] & 255) == 1;
                                                        int index = data.length - 1 > 0 ? (data[1] & 255) : 0;
                                                        return new FlagMessage(index, cond);
                                                    }
                                                } else {
                                                    // 5012 keeps the whole payload as a PayloadMessage,
                                                    // and 5011 just below does the same with
                                                    // DataMessage.
                                                    return new PayloadMessage(data);
                                                }
                                            } else {
                                                return new DataMessage(data);
                                            }
                                        } else {
                                            // Needs five bytes: the first is an unsigned index and
                                            // bytes 1 to 4 form an unsigned little-endian value.
                                            // For 02 78 56 34 12, index is 2 and value is
                                            // 0x12345678. Bytes past the fifth are ignored.
                                            if (data.length < 5) {
                                                return new UnknownMessage(messageIndex, data);
                                            }
                                            int index = data[0] & 255;
                                            long value = 0;
                                            int i = 0;
                                            int pos = 1;
                                            while (i < 4) {
                                                byte b = data[pos];
                                                value |= (b & 0xffL) << (i * 8);
                                                i++;
                                                pos++;
                                            }
                                            return new IndexedValueMessage(index, value);
                                        }
                                    } else {
                                        // Bytes 0 to 3 are combined low byte first, each masked
                                        // with 0xffL so the sum stays unsigned: FF FF FF FF gives
                                        // 4294967295, not -1.
                                        if (data.length < 4) {
                                            return new UnknownMessage(messageIndex, data);
                                        }
                                        long value = 0;
                                        int i = 0;
                                        while (i < 4) {
                                            value = value | ((data[i] & 0xffL) << (i * 8));
                                            i++;
                                        }
                                        return new ValueMessage(value);
                                    }
                                } else {
                                    // first byte holds the payload length, clamped to the available bytes
                                    if (data.length < 1) {
                                        return new UnknownMessage(messageIndex, data);
                                    }
                                    // For a 5-byte payload whose first byte is 10, the length
                                    // clamps to 4 and dl.d0 gets 1 and 5. With a first byte of 2,
                                    // it gets 1 and 3.
                                    int length = data[0] & 255;
                                    byte[] bytes = dl.d0(1, (length > data.length - 1 ? data.length - 1 : length) + 1, data);
                                    return new PrefixedPayloadMessage(bytes);
                                }
                            } else {
                                // The first byte matches a SensorType by its code field, but the
                                // switch below goes by ordinal. Reordering SensorType's constants
                                // therefore changes which layout each code is parsed with, and an
                                // unmatched code gives UnknownMessage.
                                PacketBuffer buffer2 = new PacketBuffer(data, (byte) 0);
                                int code = buffer2.readByte();
                                SensorType target = null;
                                Iterator iterator = SensorType.ENTRIES.iterator();
                                while (iterator.hasNext()) {
                                    SensorType item = (SensorType) iterator.next();
                                    if (item.code == code) {
                                        target = item;
                                        break;
                                    }
                                }
                                if (target == null) {
                                    return new UnknownMessage(messageIndex, data);
                                }
                                switch (target.ordinal()) {
                                    // After a time int, field records repeat until the buffer is
                                    // empty. An unknown field code or a record cut short ends the
                                    // loop, keeping the fields already read.
                                    case 0: {
                                        long time = buffer2.readInt();
                                        LinkedHashMap map = new LinkedHashMap();
                                        while (buffer2.remaining() > 0) {
                                            int fieldCode = buffer2.readByte();
                                            SensorField field = null;
                                            Iterator fieldIterator = SensorField.ENTRIES.iterator();
                                            while (fieldIterator.hasNext()) {
                                                SensorField item = (SensorField) fieldIterator.next();
                                                if (item.code == fieldCode) {
                                                    field = item;
                                                    break;
                                                }
                                            }
                                            if (field == null) {
                                                break;
                                            }
                                            // A field with neither flag consumes no value bytes
                                            // and maps to 0. hasShortValue reads a short, and
                                            // hasShortAndByte reads a short and discards one byte.
                                            // Because the map is a LinkedHashMap, a repeated field
                                            // code overwrites the earlier value but keeps its
                                            // first position.
                                            int value = 0;
                                            if (field.hasShortValue) {
                                                if (buffer2.remaining() < 2) {
                                                    break;
                                                }
                                                value = buffer2.readShort();
                                            } else if (field.hasShortAndByte) {
                                                if (buffer2.remaining() < 3) {
                                                    break;
                                                }
                                                value = buffer2.readShort();
                                                buffer2.readByte();
                                            }
                                            map.put(field, value);
                                        }
                                        return new SensorMessage(target, time, map, null, null, null, null, 120);
                                    }
                                    case 1: {
                                        // After the text, every remaining byte becomes one Integer
                                        // in values.
                                        String str = buffer2.readText();
                                        ArrayList values = new ArrayList();
                                        while (buffer2.remaining() > 0) {
                                            values.add(Integer.valueOf(buffer2.readByte()));
                                        }
                                        return new SensorMessage(target, 0L, null, str, values, null, null, 102);
                                    }
                                    case 2:
                                    case 3: {
                                        // The time is always read. The byte and the text are each
                                        // read only while bytes remain and are otherwise null, so
                                        // a payload holding just the time leaves both null.
                                        long time = buffer2.readInt();
                                        Integer i = buffer2.remaining() > 0 ? Integer.valueOf(buffer2.readByte()) : null;
                                        String name = buffer2.remaining() > 0 ? buffer2.readText() : null;
                                        return new SensorMessage(target, time, null, null, null, i, name, 28);
                                    }
                                    // Reached for a SensorType ordinal above 3.
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                        } else {
                            // Fixed order of two shorts, a serial int, two shorts and three
                            // strings, passed to the constructor in the same order.
                            PacketBuffer buffer4 = new PacketBuffer(data, (byte) 0);
                            int protocolValue = buffer4.readShort();
                            int productValue = buffer4.readShort();
                            long serial = buffer4.readInt();
                            int fwPatch = buffer4.readShort();
                            int fwMinor = buffer4.readShort();
                            String fwMajor = buffer4.readString();
                            String product = buffer4.readString();
                            String versionStr = buffer4.readString();
                            return new DeviceInfoMessage(protocolValue, productValue, serial, fwPatch, fwMinor, fwMajor, product, versionStr);
                        }
                    } else {
                        // Reads a byte, a start int, an end int and another byte. SessionMessage
                        // takes both bytes before the two ints.
                        PacketBuffer buffer5 = new PacketBuffer(data, (byte) 0);
                        int field1 = buffer5.readByte();
                        long start = buffer5.readInt();
                        long end = buffer5.readInt();
                        int field4 = buffer5.readByte();
                        return new SessionMessage(field1, field4, start, end);
                    }
                } else {
                    // Fixed layout: index as a short, type and subtype bytes, number as a short,
                    // two flag bytes, then size and timestamp ints.
                    PacketBuffer buffer6 = new PacketBuffer(data, (byte) 0);
                    int fileIndex = buffer6.readShort();
                    int typeCode = buffer6.readByte();
                    int subtypeCode = buffer6.readByte();
                    int fileNumber = buffer6.readShort();
                    int specificFlags = buffer6.readByte();
                    int fileFlags = buffer6.readByte();
                    long size = buffer6.readInt();
                    long timestamp = buffer6.readInt();
                    // The type is found by the typeCode and subtypeCode pair, and a pair with no
                    // match turns the whole entry into UnknownMessage.
                    PendingValueType type = PendingValueTypeLookup.findByPair(typeCode, subtypeCode);
                    if (type == null) {
                        return new UnknownMessage(messageIndex, data);
                    }
                    Instant instant = null;
                    // A zero timestamp leaves instant null rather than converting it.
                    if (timestamp != 0) {
                        // device timestamps count from 1989-12-31T00:00:00Z
                        instant = Instant.ofEpochSecond(timestamp + 631065600L);
                    }
                    FileInfo info = new FileInfo(fileIndex, type, fileNumber, specificFlags, fileFlags, size, instant, null);
                    return new FileMessage(info);
                }
            } else {
                // Needs seven bytes. After the first byte, bytes 1 and 2 are flags low byte first,
                // bytes 3 to 6 are an unsigned little-endian value, and the rest is the body. For
                // 00 34 12 01 00 00 00 AA, flags is 0x1234, value is 1 and the body starts at AA.
                // The end argument given to dl.d0 reduces to data.length.
                if (data.length < 7) {
                    return new UnknownMessage(messageIndex, data);
                }
                int offset = 1;
                byte header = data[0];
                int flags = data[offset] & 255 | (data[offset + 1] & 255) << 8;
                offset += 2;

                long value = 0;
                int shift = 0;
                while (shift < 4) {
                    value |= (data[offset + shift] & 0xffL) << (shift * 8);
                    shift++;
                }

                offset += 4;
                byte[] remaining = dl.d0(offset, data.length - offset + offset, data);

                return new ChunkMessage(value, flags, remaining);
            }
        } else {
            // The leading short is a sub-code that picks the decoder below, and some sub-codes
            // (5002, 5035) match codes the build methods send. status starts as ACK and changes
            // only where a status byte is read.
            PacketBuffer buffer7 = new PacketBuffer(data, (byte) 0);
            int field1 = buffer7.readShort();
            ResponseStatus status = ResponseStatus.ACK;
            // A non-ACK status returns an empty list at once. Otherwise a count byte limits the
            // entries, and reading also stops when fewer than two bytes remain, so a truncated
            // list keeps the entries read so far. A count of 0 gives an empty list with ACK.
            if (field1 == 5031) {
                int field2 = buffer7.readByte();
                ResponseStatus status1 = ResponseStatus.fromCode(field2);
                if (status1 != status) {
                    return new ResponseMessage(status1, EmptyList.INSTANCE);
                }
                int field4 = buffer7.readByte();
                ArrayList files = new ArrayList();
                int index = 0;
                while (index < field4 && buffer7.remaining() >= 2) {
                    int byte1 = buffer7.readByte();
                    int byte2 = buffer7.readByte();
                    String name = buffer7.readString();
                    files.add(new SupportedFileType(byte1, byte2, name));
                    index++;
                }
                return new ResponseMessage(status1, files);
            } else if (field1 == 5002) {
                int field2 = buffer7.readByte();
                ResponseStatus status2 = ResponseStatus.fromCode(field2);
                // A non-ACK status gives INVALID with 0. An index outside StateValue.ENTRIES also
                // gives INVALID, yet the following int is still read and returned.
                StateValue value = StateValue.INVALID;
                if (status2 != status) {
                    return new StateMessage(status2, value, 0L);
                }
                int field4 = buffer7.readByte();
                if (field4 >= 0) {
                    java.util.List entries = StateValue.ENTRIES;
                    if (field4 < entries.size()) {
                        value = (StateValue) entries.get(field4);
                    }
                }
                long field6 = buffer7.readInt();
                return new StateMessage(status2, value, field6);
            } else if (field1 == 5005) {
                // An empty remainder makes the status code 1 before lookup. Level indexes 0 to 5
                // select from LevelType.ENTRIES, and any other index gives INVALID.
                int field2 = buffer7.remaining() > 0 ? buffer7.readByte() : 1;
                ResponseStatus status3 = ResponseStatus.fromCode(field2);
                LevelType type = LevelType.INVALID;
                if (status3 == status && buffer7.remaining() >= 1) {
                    int field5 = buffer7.readByte();
                    LevelType level;
                    if (field5 >= 0 && field5 < 6) {
                        level = (LevelType) LevelType.ENTRIES.get(field5);
                    } else {
                        level = type;
                    }
                    // Without two more bytes the value is 0 and an OK level is reported as
                    // INVALID, while other levels are kept. With the bytes present, the level is
                    // returned as read.
                    if (buffer7.remaining() < 2) {
                        LevelType reported = level != LevelType.OK ? level : type;
                        return new LevelMessage(status3, reported, 0);
                    }
                    int val2 = buffer7.readShort();
                    return new LevelMessage(status3, level, val2);
                }
                return new LevelMessage(status3, type, 0);
            } else if (field1 == 5003) {
                // Same pattern with ResultType. Both timestamps need eight more bytes; without
                // them both are 0 and an OK result is reported as INVALID.
                int field2 = buffer7.remaining() > 0 ? buffer7.readByte() : 1;
                ResponseStatus status4 = ResponseStatus.fromCode(field2);
                ResultType type = ResultType.INVALID;
                if (status4 == status && buffer7.remaining() >= 1) {
                    int field4 = buffer7.readByte();
                    ResultType result;
                    if (field4 >= 0) {
                        java.util.List entries = ResultType.ENTRIES;
                        if (field4 < entries.size()) {
                            result = (ResultType) entries.get(field4);
                        } else {
                            result = type;
                        }
                    } else {
                        result = type;
                    }
                    if (buffer7.remaining() < 8) {
                        ResultType reported = result != ResultType.OK ? result : type;
                        return new ResultMessage(status4, reported, 0L, 0L);
                    }
                    long inputTs = buffer7.readInt();
                    long outputTs = buffer7.readInt();
                    return new ResultMessage(status4, result, inputTs, outputTs);
                }
                return new ResultMessage(status4, type, 0L, 0L);
            } else if (field1 == 5004) {
                // Same pattern with AbortType. The non-ACK path and an out-of-range index both
                // give ABORT, and OK without a following int is reported as ABORT.
                int field2 = buffer7.remaining() > 0 ? buffer7.readByte() : 1;
                ResponseStatus status5 = ResponseStatus.fromCode(field2);
                AbortType type = AbortType.ABORT;
                if (status5 == status && buffer7.remaining() >= 1) {
                    int field5 = buffer7.readByte();
                    AbortType abort;
                    if (field5 >= 0) {
                        java.util.List entries = AbortType.ENTRIES;
                        if (field5 < entries.size()) {
                            abort = (AbortType) entries.get(field5);
                        } else {
                            abort = type;
                        }
                    } else {
                        abort = type;
                    }
                    if (buffer7.remaining() < 4) {
                        AbortType reported = abort != AbortType.OK ? abort : type;
                        return new AbortMessage(status5, reported, 0L);
                    }
                    long field6 = buffer7.readInt();
                    return new AbortMessage(status5, abort, field6);
                }
                return new AbortMessage(status5, type, 0L);
            } else if (field1 == 5035) {
                // The status passes through whether or not it is ACK. No byte after it gives
                // ErrorType.OK, and an index outside ErrorType.ENTRIES gives ABORT.
                int field2 = buffer7.readByte();
                ResponseStatus status6 = ResponseStatus.fromCode(field2);
                if (buffer7.remaining() <= 0) {
                    return new ErrorMessage(status6, ErrorType.OK);
                }
                int field4 = buffer7.readByte();
                if (field4 >= 0) {
                    java.util.List entries = ErrorType.ENTRIES;
                    if (field4 < entries.size()) {
                        return new ErrorMessage(status6, (ErrorType) entries.get(field4));
                    }
                }
                return new ErrorMessage(status6, ErrorType.ABORT);
            } else {
                // Each later field is read only if enough bytes remain, in the order short, int,
                // byte, byte, and is null otherwise. With three bytes after the status, val3 takes
                // two, val4 is null, val5 takes the last and val6 is null.
                if (field1 == 5043 || field1 == 5044) {
                    if (buffer7.remaining() > 0) {
                        int status7 = buffer7.readByte();
                        status = ResponseStatus.fromCode(status7);
                    }
                    Integer val3 = buffer7.remaining() >= 2 ? Integer.valueOf(buffer7.readShort()) : null;
                    Long val4 = buffer7.remaining() >= 4 ? Long.valueOf(buffer7.readInt()) : null;
                    Integer val5 = buffer7.remaining() >= 1 ? Integer.valueOf(buffer7.readByte()) : null;
                    Integer val6 = buffer7.remaining() >= 1 ? Integer.valueOf(buffer7.readByte()) : null;
                    return new ExtendedMessage(field1, status, val3, val4, val5, val6);
                }
                // Any other sub-code keeps ACK unless a status byte follows.
                if (buffer7.remaining() > 0) {
                    int status8 = buffer7.readByte();
                    status = ResponseStatus.fromCode(status8);
                }
                return new GenericMessage(field1, status);
            }
        }
    }
}
