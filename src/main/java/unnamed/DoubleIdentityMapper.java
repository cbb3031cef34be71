/*
 * Mapper that returns its input unboxed and reboxed as a Double; non-Double input throws
 * ClassCastException.
 */
package unnamed;

public final class DoubleIdentityMapper implements Mapper {
    @Override
    public final Object convert(Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        return Double.valueOf(doubleValue);
    }
}
