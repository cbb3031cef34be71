/*
 * Holds request options in which only retryOnFailure can differ between instances. The
 * two-argument constructor takes it from its boolean, and the int constructor takes it from the
 * bit with value 4 in flags. equals and hashCode combine the fields with fixed constant terms.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class RequestConfig {

    public final boolean allowBackground;

    public final boolean allowForeground;

    public final boolean retryOnFailure;

    public final boolean persistent;

    public final String tag;

    public final byte priority;

    public RequestConfig(
            SecureFlagPolicy glow,
            boolean retry
    ) {
        // Every instance gets the same allowBackground, allowForeground, persistent, tag and
        // priority values, so the field values of two configs can differ only in retryOnFailure.
        this.allowBackground = true;

        this.allowForeground = true;

        this.retryOnFailure = retry;

        this.persistent = true;

        this.tag = "";

        this.priority = 2;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof RequestConfig))
            return false;

        RequestConfig that =
                (RequestConfig) other;

        if (allowBackground != that.allowBackground)
            return false;
        if (allowForeground != that.allowForeground)
            return false;
        if (retryOnFailure != that.retryOnFailure)
            return false;
        if (persistent != that.persistent) return false;
        if (priority != that.priority) return false;
        if (!FloatUtils.floatsEqual(
                Float.NaN, Float.NaN
        )) return false;
        if (!FloatUtils.floatsEqual(
                Float.NaN, Float.NaN
        )) return false;

        return Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN);
    }

    @Override
    public int hashCode() {

        int result = FloatMath.combineBoolean(
                Boolean.hashCode(allowBackground) * 31, 31, allowForeground
        );

        // The hash adds SecureFlagPolicy.Inherit as a constant term, whatever policy was passed to
        // the constructor.
        result = (SecureFlagPolicy.Inherit.hashCode() + result) * 31;

        result = FloatMath.combineBoolean(result, 31, retryOnFailure);
        result = FloatMath.combineBoolean(result, 31, persistent);

        // 961 equals 31 times 31, so this one multiplication applies the usual factor of 31 twice
        // before the float terms are mixed in.
        result = (result + priority) * 961;

        result = FloatMath.combineFloat(
                Float.NaN, result, 31
        );
        result = FloatMath.combineFloat(
                Float.NaN, result, 31
        );
        result = FloatMath.combineFloat(
                Float.NaN, result, 31
        );

        return result;
    }

    public RequestConfig(int flags) {
        // For flags of 4 or 6 the bit is set and retryOnFailure is true; for flags of 3, 3 & 4 is
        // 0 and it is false.
        this(
                SecureFlagPolicy.Inherit, (flags & 4) != 0
        );
    }
}
