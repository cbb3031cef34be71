/*
 * Navigation argument type for Serializable classes. Construction checks the class, put
 * type-checks a value and stores it under a key in a Bundle, get reads it back, and equality and
 * hash depend on the class alone. Default values given as strings are rejected.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavType;

import java.io.Serializable;

public class SerializableArgType extends NavType
{
    public final Class type;
    
    public SerializableArgType(final Class type) {
        // This constructor allows null values and rejects enum classes; the two-argument one
        // disallows null and skips the enum check.
        super(true);
        if (!Serializable.class.isAssignableFrom(type)) {
            Failures.fail(type, " does not implement Serializable.");
            throw null;
        }
        if (type.isEnum()) {
            Failures.fail(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        this.type = type;
    }
    
    @Override
    public final Object get(final Bundle bundle, final String s) {
        bundle.getClass();
        s.getClass();
        // The stored value is cast to Serializable but is not checked against type.
        return (Serializable)bundle.get(s);
    }
    
    @Override
    public String getName() {
        return this.type.getName();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SerializableArgType && this.type.equals(((SerializableArgType)o).type));
    }
    
    @Override
    public Serializable parseValue(final String str) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }
    
    @Override
    public final void put(final Bundle bundle, final String s, final Object obj) {
        final Serializable s2 = (Serializable)obj;
        s.getClass();
        s2.getClass();
        // cast throws ClassCastException for a value of another class, before anything is written
        // to the bundle.
        this.type.cast(s2);
        bundle.putSerializable(s, (Serializable)s2);
    }
    
    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
    
    public SerializableArgType(final Class type, final int ignored) {
        super(false);
        if (!Serializable.class.isAssignableFrom(type)) {
            Failures.fail(type, " does not implement Serializable.");
            throw null;
        }
        this.type = type;
    }
}
