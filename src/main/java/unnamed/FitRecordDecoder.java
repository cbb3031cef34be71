/*
 * Splits a FIT record section into definition and data records. A definition stores a field layout
 * in target under its local message type; a data message is decoded against the layout stored for
 * its type. Compressed-timestamp headers rebuild a full time from a 5-bit offset and the last full
 * timestamp kept in state, which decodeDataMessage updates after each timed message. Because both
 * maps persist across calls, a definition must be decoded before any data message of its local
 * type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the record section of FIT files (DispatchHolder kind 24, moved here): target holds the
 * definitions by local message type, state the last full timestamp; both carry over between calls
 * on one decoder. decodeRecords returns the data messages of bytes start..limit.
 */
public final class FitRecordDecoder {
    /**
     * Map from local message type (Integer) to its DefinitionRecord; a later definition for the
     * same type replaces the earlier one.
     */
    public Object target;
    /**
     * The last full timestamp as a Long, or null until a decoded message carries one.
     */
    public Object state;

    public FitRecordDecoder(byte kind) {
        this.target = new LinkedHashMap<>();
    }

    /**
     * Returns the data messages in file order; definitions add nothing to the list, only to
     * target.
     */
    public ArrayList<DataMessage> decodeRecords(int start, int limit, byte[] data) {
        ByteReader reader = new ByteReader();
        reader.data = data;
        reader.position = start;
        reader.limit = limit;
        ArrayList records = new ArrayList<>();
        while (reader.position < limit) {
            int header = reader.readUnsigned();
            Long timestamp = null;
            // Bit 7 set means a compressed timestamp header, whose bits 5 and 6 give local types
            // 0..3 only.
            if ((header & 128) != 0) {
                // compressed timestamp header: a 5-bit offset from the last full timestamp
                int localType = (header >>> 5) & 3;
                int offset = header & 31;
                Long last = (Long) this.state;
                // With no earlier full timestamp the compressed time stays null, and the message
                // falls back to its own field 253, if any.
                if (last != null) {
                    long lastValue = last;
                    long lastLow = 31L & lastValue;
                    long offsetValue = offset;
                    // The offset wraps past the last timestamp's low five bits, e.g. last 1000
                    // (low bits 8): offset 12 gives 1004, offset 5 becomes 37 and gives 1029.
                    if (offsetValue < lastLow) {
                        offsetValue += 32L;
                    }
                    timestamp = lastValue + (offsetValue - lastLow);
                }
                decodeDataMessage(localType, timestamp, reader, records);
                continue;
            }
            // Normal headers carry the local type in their low four bits, 0..15.
            int localType = header & 15;
            if ((header & 64) != 0) {
                Map map = (LinkedHashMap) this.target;
                Integer key = localType;
                // Skips the reserved byte that precedes the architecture byte.
                reader.skip(1);
                int architecture = reader.readUnsigned();
                boolean littleEndian;
                // Only 0 (little-endian) and 1 (big-endian) are accepted. Any other value discards
                // every record decoded so far: CoroutineLog.error throws IllegalStateException.
                if (architecture != 0) {
                    if (architecture != 1) {
                        CoroutineLog.error("FIT message architecture is invalid.");
                        return null;
                    }
                    littleEndian = false;
                } else {
                    littleEndian = true;
                }
                int position = reader.position;
                // The global message number needs two bytes before limit; otherwise decoding stops
                // with the error below.
                if (position + 2 <= limit) {
                    // The global number is read in the byte order this definition declares, as are
                    // all of its fields later.
                    int globalNumber = FitBytes.readUInt16(position, littleEndian, (byte[]) reader.data);
                    reader.position += 2;
                    int fieldCount = reader.readUnsigned();
                    ArrayList fields = new ArrayList<>(fieldCount);
                    for (int k = 0; k < fieldCount; k++) {
                        // Each descriptor is three bytes, read and passed in order; Java evaluates
                        // the arguments left to right.
                        fields.add(new FieldDescriptor(reader.readUnsigned(), reader.readUnsigned(), reader.readUnsigned()));
                    }
                    List developerSizes;
                    // Bit 5 adds developer field descriptions; only their sizes are kept, so data
                    // messages can step over those bytes.
                    if ((header & 32) != 0) {
                        int developerCount = reader.readUnsigned();
                        ArrayList sizes = new ArrayList<>(developerCount);
                        developerSizes = sizes;
                        for (int k = 0; k < developerCount; k++) {
                            reader.skip(1);
                            int size = reader.readUnsigned();
                            reader.skip(1);
                            sizes.add(Integer.valueOf(size));
                        }
                    } else {
                        developerSizes = EmptyLists.EMPTY;
                    }
                    map.put(key, new DefinitionRecord(globalNumber, littleEndian, fields, developerSizes));
                    continue;
                }
                CoroutineLog.error("FIT file ended before data records were complete.");
                return null;
            }
            // A normal data header carries no time of its own; field 253 alone can supply one.
            decodeDataMessage(localType, null, reader, records);
        }
        return records;
    }

    /**
     * Decodes one data message for local type i into four maps keyed by field number (numbers,
     * strings, element arrays, raw bytes), then appends it to arrayList; l is the
     * compressed-header time or null.
     */
    public void decodeDataMessage(int i, Long l, ByteReader byteReader, ArrayList arrayList) {
        DefinitionRecord definition = (DefinitionRecord) ((LinkedHashMap) this.target).get(i);
        if (definition != null) {
            boolean littleEndian = definition.littleEndian;
            LinkedHashMap values = new LinkedHashMap<>();
            LinkedHashMap strings = new LinkedHashMap<>();
            LinkedHashMap arrays = new LinkedHashMap<>();
            LinkedHashMap rawBytes = new LinkedHashMap<>();
            ArrayList fields = definition.fields;
            int size = fields.size();
            int index = 0;
            while (index < size) {
                Object item = fields.get(index);
                index++;
                FieldDescriptor field = (FieldDescriptor) item;
                short fieldSize = field.size;
                short baseType = field.baseType;
                short number = field.number;
                // A field running past the limit drops the whole message: CoroutineLog.error throws.
                if (fieldSize >= 0) {
                    int start = byteReader.position;
                    int end = start + fieldSize;
                    if (end <= byteReader.limit) {
                        byte[] bytes = ArrayUtils.copyOfRange(start, end, (byte[]) byteReader.data);
                        byteReader.position += fieldSize;
                        // Only a non-null decoded value enters values; the same field may still
                        // land in the string, array or raw-byte maps.
                        Number value = FitBytes.decodeNumber(bytes, field, littleEndian);
                        if (value != null) {
                            long longValue = value.longValue();
                            // If a definition repeats a field number, the later field's entries
                            // overwrite the earlier one's.
                            values.put((int) number, longValue);
                        }
                        int typeIndex = baseType & 31;
                        int elementSize = 1;
                        String text;
                        // strings end at the first NUL; blank ones are dropped
                        if (typeIndex != 7 || StringUtils.isBlank(text = StringUtils.trim(StringUtils.substringBefore(new String(bytes, TextCharsets.CHARSET), '\0')).toString())) {
                            text = null;
                        }
                        if (text != null) {
                            strings.put((int) number, text);
                        }
                        // Element sizes follow the same base-type table as
                        // FitEncoder.baseTypeSize; unknown types give 0 and no array.
                        switch (typeIndex) {
                            case 0:
                            case 1:
                            case 2:
                            case 7:
                            case 10:
                            case 13:
                                break;
                            case 3:
                            case 4:
                            case 11:
                                elementSize = 2;
                                break;
                            case 5:
                            case 6:
                            case 8:
                            case 12:
                                elementSize = 4;
                                break;
                            case 9:
                            case 14:
                            case 15:
                            case 16:
                                elementSize = 8;
                                break;
                            default:
                                elementSize = 0;
                                break;
                        }
                        Collection collection;
                        if (elementSize > 0) {
                            ArrayList elements = new ArrayList<>();
                            collection = elements;
                            int from = 0;
                            // Cuts the field into whole elements, ignoring a short tail, e.g. a
                            // 6-byte field of 2-byte elements gives three, a 5-byte one gives two.
                            while (true) {
                                int to = from + elementSize;
                                if (to > bytes.length) {
                                    break;
                                }
                                Number element = FitBytes.decodeNumber(ArrayUtils.copyOfRange(from, to, bytes), field, littleEndian);
                                if (element != null) {
                                    elements.add(Long.valueOf(element.longValue()));
                                }
                                from = to;
                            }
                        } else {
                            collection = EmptyLists.EMPTY;
                        }
                        if (!collection.isEmpty()) {
                            arrays.put((int) number, collection);
                        }
                        // Base type 13 fields also keep their undecoded bytes.
                        if (typeIndex == 13) {
                            // keep raw bytes unless every byte is the invalid marker 0xFF
                            for (byte b : bytes) {
                                if (b != -1) {
                                    rawBytes.put((int) number, bytes);
                                    break;
                                }
                            }
                        }
                        continue;
                    }
                }
                CoroutineLog.error("FIT file ended before data records were complete.");
                return;
            }
            // Developer field bytes are skipped by their declared sizes so the next record header
            // starts at the right byte.
            Iterator iterator = definition.developerSizes.iterator();
            while (iterator.hasNext()) {
                byteReader.skip(((Number) iterator.next()).intValue());
            }
            // field 253 carries the message timestamp
            Long messageTime = (Long) values.get(253);
            // Field 253 takes precedence over the compressed-header time.
            if (messageTime == null) {
                messageTime = l;
            }
            // Updating state here lets later compressed headers count on from this message's time.
            if (messageTime != null) {
                this.state = messageTime;
            }
            arrayList.add(new DataMessage(definition.globalNumber, values, strings, arrays, messageTime, rawBytes));
            return;
        }
        // A data message whose local type has no stored definition stops decoding.
        CoroutineLog.error("FIT data message has no definition.");
    }
}
