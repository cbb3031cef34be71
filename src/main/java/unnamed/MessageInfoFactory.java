/*
 * Supplies schema info for message classes; only the instance with variant 0 does any work.
 */
package unnamed;

final class MessageSchemaInfoFactory implements InfoFactory
{
    public static final MessageSchemaInfoFactory DEFAULT;
    public final byte variant;

    static {
        DEFAULT = new MessageSchemaInfoFactory((byte) 0);
    }

    public MessageSchemaInfoFactory(final byte variant) {
        this.variant = variant;
    }

    /**
     * Variant 0 gets the schema info from the default instance of a LiteMessage subclass through
     * dynamicMethod(3) and wraps any failure in a RuntimeException. Any other class is logged and
     * gets null. Every variant other than 0 throws.
     */
    @Override
    public final SchemaInfo messageInfoFor(final Class clazz) {
        switch (this.variant) {
            case 0: {
                if (LiteMessage.class.isAssignableFrom(clazz)) {
                    try {
                        return (SchemaInfo) LiteMessage.defaultInstanceOf(clazz.asSubclass(LiteMessage.class)).dynamicMethod(3);
                    }
                    catch (Exception ex) {
                        throw new RuntimeException("Unable to get message info for ".concat(clazz.getName()), ex);
                    }
                }
                Logger.error("Unsupported message type: ".concat(clazz.getName()));
                return null;
            }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    /**
     * Only variant 0 accepts classes, and only LiteMessage subclasses, which are the same classes
     * for which messageInfoFor tries a lookup.
     */
    @Override
    public final boolean isSupported(final Class clazz) {
        switch (this.variant) {
            case 0:
                return LiteMessage.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }
}
