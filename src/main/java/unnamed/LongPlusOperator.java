/*
 * Function reference to Long.plus exposed as a two-argument function. invoke unboxes both Numbers
 * to long and adds them with Java's wrapping arithmetic, so Long.MAX_VALUE plus 1 gives
 * Long.MIN_VALUE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LongPlusOperator extends FunctionRef implements Function2 {
    public static final LongPlusOperator PLUS;

    static {
        PLUS = new LongPlusOperator(2, Long.TYPE, "plus", "plus(J)J", 0);
    }

    public LongPlusOperator(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long n = ((Number) o).longValue();
        return ((Number) o2).longValue() + n;
    }
}
