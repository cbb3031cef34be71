/*
 * Defines a message holding one repeated list of data-point UIDs, stored as field number 1. A
 * static block creates the shared default instance and registers it with ByteSource, and
 * newBuilder and parseFrom both start from that instance. ByteSource asks dynamicMethod for
 * instances, builders, the field layout and the parser by a method code. addAllDataPointUid
 * appends to the list in place.
 */
package unnamed;

public final class DataPointUidMessage extends ByteSource {
    private static final DataPointUidMessage DEFAULT_INSTANCE;
    public static final int DATA_POINT_UID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private UidList dataPointUid_ = ProtoEmpty.EMPTY;

    static {
        DataPointUidMessage dataPointUidMessage = new DataPointUidMessage();
        DEFAULT_INSTANCE = dataPointUidMessage;
        ByteSource.registerDefaultInstance(DataPointUidMessage.class, dataPointUidMessage);
    }

    public static final DataPointUidMessageBuilder newBuilder() {
        return (DataPointUidMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static final DataPointUidMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        ByteSource byteSourceParseFromBytes = ByteSource.parseFromBytes(DEFAULT_INSTANCE, bArr);
        return (DataPointUidMessage) byteSourceParseFromBytes;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // FloatMath.getIndex maps the code to a slot: 0 yields the byte 1, 2 the field layout, 3 a
        // fresh empty message, 4 a builder, 5 the default instance and 6 the parser. Any other
        // slot, 1 included, throws NullPointerException.
        int index = FloatMath.getIndex(method);
        if (index == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (index != 2) {
            if (index == 3) {
                return new DataPointUidMessage();
            }
            if (index == 4) {
                return new DataPointUidMessageBuilder(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw new NullPointerException();
            }
            // Double-checked locking on the volatile PARSER field creates one DefaultParser
            // lazily, even when several threads ask for it at once.
            MessageParser messageParser = DataPointUidMessage.PARSER;
            if (messageParser == null) {
                synchronized (DataPointUidMessage.class) {
                    messageParser = DataPointUidMessage.PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultParser();
                        DataPointUidMessage.PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"dataPointUid_"});
    }

    public final void addAllDataPointUid(UidList values) {
        UidList dataPointUid_ = this.dataPointUid_;
        // An immutable list is replaced by a larger mutable copy before adding.
        if (!((MutableListBase) dataPointUid_).isMutable) {
            // Doubling the current size leaves room to grow, so a list of 5 becomes a mutable copy
            // with capacity 10.
            dataPointUid_ = dataPointUid_.mutableCopyWithCapacity(dataPointUid_.size() * 2);
            this.dataPointUid_ = dataPointUid_;
        }
        NestedSource.addAll(values, dataPointUid_);
    }

    public final UidList getDataPointUid() {
        return this.dataPointUid_;
    }
}
