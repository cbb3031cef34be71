/*
 * Builds one shared codec when the class loads, from the STRING and MESSAGE field types and a new
 * MessageFactory.
 */
package unnamed;

public abstract class MessageCodecs {
    public static final MessageCodec stringMessageCodec;

    static {
        ScalarType STRING = FieldTypes.STRING;
        MessageType MESSAGE = FieldTypes.MESSAGE;
        MessageFactory factory = MessageFactory.create();
        stringMessageCodec = new MessageCodec(STRING, MESSAGE, factory);
    }
}
