/*
 * Privileged action that finds a sun.misc.Unsafe instance by scanning Unsafe's declared fields
 * reflectively and returning the first field value that is an Unsafe. The mode only decides what
 * happens when no field matches.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
    public final byte mode;

    public UnsafeLookup(byte mode) {
        this.mode = mode;
    }

    // Mode 0 fails when no Unsafe instance is found; any other mode returns null instead.
    @Override
    public final Object run() throws IllegalAccessException {
        switch (this.mode) {
            case 0: {
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    // setAccessible lets a private field be read. get(null) reads a static field,
                    // and it throws NullPointerException on an instance field.
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        return Unsafe.class.cast(value);
                    }
                }
                throw new NoSuchFieldError("the Unsafe");
            }
            default: {
                Unsafe unsafe = null;
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (Unsafe.class.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        // Stops at the first match, like mode 0's early return, so both modes pick
                        // the same field.
                        break;
                    }
                }
                return unsafe;
            }
        }
    }
}
