/*
 * Captures the arguments of one ConversionUtils.renderParams call so it can be replayed as a
 * two-argument function of a Composer and an Integer. Each invoke passes the stored values
 * unchanged and derives the flag argument from the stored count.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsWrapper implements Function2 {
    public final String key;
    public final String value;
    public final boolean enabled;
    public final Function0 source;
    public final long timeout;
    public final Function2 nested;
    public final Boolean nullableFlag;
    public final int count;
    public final byte kind;


    public ParamsWrapper(String key, String value, boolean enabled, Function0 source, long timeout, Function2 nested, Boolean nullableFlag, int count, int kind) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
        this.source = source;
        this.timeout = timeout;
        this.nested = nested;
        this.nullableFlag = nullableFlag;
        this.count = count;
        // kind is stored as a byte, so values outside -128 to 127 wrap, for example 200 becomes
        // -56.
        this.kind = (byte) kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before conversion, so a count of 6 is passed as 7; the
        // Integer argument is only checked for null.
        flags = DurationFactory.toChangedFlags(this.count | 1);
        ConversionUtils.renderParams(this.key, this.value, this.enabled, this.source, this.timeout, this.nested, this.nullableFlag, composer, flags, this.kind);
        return Unit.INSTANCE;
    }
}
