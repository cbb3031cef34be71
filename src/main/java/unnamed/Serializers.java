/*
 * Holds two shared singletons created once when the class loads: a Converter around SwitchFunction
 * kind 3, and a SerializerWriter.
 */
package unnamed;

public abstract class Serializers {
    public static final Converter CONVERTER;
    public static final SerializerWriter WRITER;

    static {
        Converter conv = new Converter((ValueCallback) new SwitchFunction((byte) 3));
        CONVERTER = conv;
        WRITER = new SerializerWriter();
    }
}
