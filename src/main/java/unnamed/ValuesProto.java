/*
 * Protobuf-lite style message with one map field, values_, at field number 1. dispatchMethod maps
 * a method code through FloatMath.methodIndex and returns, for each index, one of these: a byte
 * flag, the field schema, a fresh instance, a builder, the default instance or the parser. The
 * static block creates the default instance and registers it with ProtoMessage at class load.
 */
package unnamed;

public final class ValuesProto extends ProtoMessage
{

    public ValuesProto()
    {
    }

    @Override
    public final Object dispatchMethod(int i)
    {
        int j = FloatMath.methodIndex(i);
        if(j != 0)
        {
            if(j != 2)
            {
                if(j != 3)
                {
                    if(j != 4)
                    {
                        if(j != 5)
                        {
                            if(j != 6)
                                throw null;
                            // Double-checked locking: the volatile PARSER is read once without a
                            // lock and again under the class lock, so only one DefaultParser is
                            // created and published.
                            MessageParser parser = PARSER;
                            if(parser == null)
                            {
                                parser = PARSER;
                                MessageParser created;
                                if((created = parser) == null)
                                {
                                    synchronized(ValuesProto.class)
                                    {
                                        created = PARSER;
                                        if(created == null)
                                        {
                                            created = new DefaultParser();
                                            PARSER = created;
                                        }
                                    }
                                    parser = created;
                                }
                                return parser;
                            } else
                            {
                                return parser;
                            }
                        } else
                        {
                            return DEFAULT_INSTANCE;
                        }
                    } else
                    {
                        return new ValuesProtoBuilder(DEFAULT_INSTANCE);
                    }
                } else
                {
                    return new ValuesProto();
                }
            } else
            {
                // Schema pairing the field name values_ with the default config, handed to
                // MessageInfo with the default instance.
                Object fieldInfo[] = {
                    "values_", ProtoConfig.DEFAULT_CONFIG
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            }
        } else
        {
            // Index 0 answers with the byte 1.
            return Byte.valueOf((byte)1);
        }
    }

    private static final ValuesProto DEFAULT_INSTANCE;
    /**
     * Created lazily by dispatchMethod; volatile so that a parser set under the lock is seen by
     * unlocked reads.
     */
    private static volatile MessageParser PARSER;
    public static final int VALUES_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty map, so a new instance holds no entries.
     */
    private ProtoMap values_ = ProtoMap.EMPTY;

    static 
    {
        // Runs at class load, so DEFAULT_INSTANCE is set before dispatchMethod can return it or
        // wrap it in a builder.
        DEFAULT_INSTANCE = new ValuesProto();
        ProtoMessage.registerDefaultInstance(ValuesProto.class, DEFAULT_INSTANCE);
    }
}
