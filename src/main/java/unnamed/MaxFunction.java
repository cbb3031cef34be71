/*
 * Function-reference object that reduces both arguments to int and returns the larger as an
 * Integer; 3.9 and 2 give 3, since intValue truncates first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MaxFunction extends FunctionReferenceBase implements Function2 {
    /**
     * Shared instance, with the values passed to the function-reference base.
     */
    public static final MaxFunction MAX = new MaxFunction(2, Ranges.class, "maxOf", "", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
