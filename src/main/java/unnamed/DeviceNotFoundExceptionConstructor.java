/*
 * Exposes the DeviceNotFoundException(String) constructor as a one-argument function object,
 * shared through INSTANCE.
 */
package unnamed;

public final class DeviceNotFoundExceptionConstructor extends FunctionRef implements kotlin.jvm.functions.Function1 {
    public static final DeviceNotFoundExceptionConstructor INSTANCE = new DeviceNotFoundExceptionConstructor(1, DeviceNotFoundException.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    public DeviceNotFoundExceptionConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // getClass on the message throws NullPointerException for a null argument before any
        // exception object is built.
        message.getClass();
        return new DeviceNotFoundException(message);
    }
}
