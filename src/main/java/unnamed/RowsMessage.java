/*
 * Holds one repeated field, rows_ (field number 1), of Row entries. A static default instance is
 * registered with ByteSource when the class loads, and dispatch answers ByteSource's numbered
 * requests with field metadata, new instances, a builder, the default instance or a lazily created
 * shared parser.
 */
package unnamed;

public final class RowsMessage extends ByteSource {
    private static final RowsMessage DEFAULT_INSTANCE;
    public static final int ROWS_FIELD_NUMBER = 1;
    /**
     * Created on first request under the class lock, and volatile so that other threads see the
     * published parser fully built.
     */
    private static volatile Parser PARSER;
    private RowList rows_ = ProtoLists.EMPTY_LIST;

    static {
        RowsMessage rowsMessage = new RowsMessage();
        DEFAULT_INSTANCE = rowsMessage;
        ByteSource.registerDefaultInstance(RowsMessage.class, rowsMessage);
    }

    /**
     * Parses against the registered default instance; failures surface as ProtocolException.
     */
    public static RowsMessage parseFrom(byte[] bArr) throws ProtocolException {
        return (RowsMessage) ByteSource.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    @Override // unnamed.ByteSource
    public final Object dispatch(int i) {
        Parser parser;
        // Codes map as follows: 0 returns Byte 1, 2 returns metadata naming rows_ and Row, 3 a
        // fresh message, 4 a builder, 5 the default instance and 6 the parser. Code 1 and all
        // other codes reach throw null, which raises NullPointerException.
        int methodToInvoke = FloatMath.getMethodToInvoke(i);
        if (methodToInvoke != 0) {
            if (methodToInvoke != 2) {
                if (methodToInvoke != 3) {
                    if (methodToInvoke != 4) {
                        if (methodToInvoke != 5) {
                            if (methodToInvoke == 6) {
                                Parser parser2 = PARSER;
                                if (parser2 == null) {
                                    synchronized (RowsMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultParser();
                                            PARSER = parser;
                                        }
                                    }
                                    return parser;
                                }
                                return parser2;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RowsBuilder(DEFAULT_INSTANCE);
                }
                return new RowsMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"rows_", Row.class});
        }
        return Byte.valueOf((byte) 1);
    }

    public final RowList getRows() {
        return this.rows_;
    }
}
