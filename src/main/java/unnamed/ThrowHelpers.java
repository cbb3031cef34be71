/*
 * One class plays several single-method roles and also holds static throw helpers. The byte kind,
 * fixed at construction, selects which color transfer convertColorChannel applies. The other
 * instance methods ignore kind: cancel does nothing, isAvailable is always false and identityFloat
 * returns its input. Each static helper builds its message by string concatenation and throws, so
 * none returns normally.
 */
package unnamed;

import androidx.activity.Cancellable;

import java.util.NoSuchElementException;

public final class ThrowHelpers implements FloatMapping, FlagSource, DoubleMapping, Cancellable, TaskHandle {
    public final byte kind;

    public ThrowHelpers(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void cancel() {
    }

    @Override
    public float identityFloat(float value) {
        return value;
    }

    @Override
    public double convertColorChannel(double value) {
        // Kinds 3 to 8 each pick a transfer; any other kind returns the value unchanged.
        switch (kind) {
            case 3:
                {
                    // linear value to gamma-encoded sRGB
                    double magnitude;
                    // The sign is split off here and restored by copySign, so negative inputs
                    // mirror positive ones.
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    // Example: 0.5 gives (0.5^(1/2.4) − 0.0521) / 0.9479 ≈ 0.735, and −0.5 gives
                    // −0.735; below the threshold, 0.002 becomes 0.002 / 0.0774 ≈ 0.0258.
                    return Math.copySign(magnitude >= 0.0031308049535603718
                            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                            : magnitude / 0.07739938080495357, value);
                }
            case 4:
                {
                    // gamma-encoded sRGB to linear value
                    double magnitude;
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    // The inverse of case 3: 0.735 gives (0.9479 × 0.735 + 0.0521)^2.4 ≈ 0.5, and
                    // below 0.04045, 0.02 becomes 0.02 × 0.0774 ≈ 0.00155.
                    return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : magnitude * 0.07739938080495357, value);
                }
            case 5:
                {
                    float[] params = ColorMath.defaultParams;
                    // Cases 5 to 8 hand the value to ColorMath: 5 and 6 with primaryParams, 7 and
                    // 8 with secondaryParams.
                    return ColorMath.applyInverseTransfer(ColorMath.primaryParams, value);
                }
            case 6:
                {
                    float[] params = ColorMath.defaultParams;
                    return ColorMath.applyTransfer(ColorMath.primaryParams, value);
                }
            case 7:
                {
                    float[] params = ColorMath.defaultParams;
                    return ColorMath.applyInverseCurveTransfer(ColorMath.secondaryParams, value);
                }
            case 8:
                {
                    float[] params = ColorMath.defaultParams;
                    return ColorMath.applyCurveTransfer(ColorMath.secondaryParams, value);
                }
            default:
                return value;
        }
    }

    public static void throwUnexpected() {
        throw new UnexpectedStateError();
    }

    public static void throwStateOf(Object value) {
        // value.toString() throws NullPointerException for a null value before the intended
        // exception is built.
        throw new IllegalStateException(value.toString());
    }

    public static void throwArgumentConcat2(Object first, Object second) {
        // Concatenation prints null as "null"; for example, first "size " and second 3 give "size
        // 3".
        throw new IllegalArgumentException("" + first + second);
    }

    public static void throwStateWithMessage(Object value, String message) {
        // The message comes first in the text though it is the second parameter, so value 5 with
        // "bad: " gives "bad: 5".
        throw new IllegalStateException(message + value);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwStateWithIndex(String message, int index) {
        throw new IllegalStateException((message + index).toString());
    }

    public static void throwArgumentConcat3(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(message + first + second + third);
    }

    public static void throwStateConcat4(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(message + first + second + third + fourth);
    }

    public static void throwArgumentConcat5(String message, Object first, Object second, Object third, Object fourth, Object fifth) {
        throw new IllegalArgumentException(message + first + second + third + fourth + fifth);
    }

    public static void failUnexpected() {
        throw new UnexpectedStateError();
    }

    public static void failState(Object value, String message) {
        // Same text as throwStateWithMessage: the message, then the value.
        throw new IllegalStateException((message + value).toString());
    }

    public static void throwStateConcat3(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(message + first + second + third);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwStateMessage(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwArgumentWithMessage(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwStateFor(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /** A when over an enum or sealed value met a case it has no branch for. */
    public static void noWhenBranchMatched() {
        throw new UnexpectedStateError();
    }

    /** Code the caller holds unreachable was reached. */
    public static void unreachable() {
        throw new UnexpectedStateError();
    }

    /** The same as noWhenBranchMatched, under the name the formatters call. */
    public static void fail() {
        throw new UnexpectedStateError();
    }

    /** Kotlin's error(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /** A when over a sealed result met a subclass it has no branch for. */
    public static void throwUnreachable() {
        throw new UnexpectedStateError();
    }

    /** The same as noWhenBranchMatched, under the short name the platform helpers call. */
    public static void m() {
        throw new UnexpectedStateError();
    }

    /** Logs the message with the value appended (the FIT writer then writes nothing more). */
    public static void log(String message, Object value) {
        // Logs at warning level under a fixed tag; concatenation turns a null value into "null".
        android.util.Log.w("OpenWatch", message + value);
    }

    /** Logs the message as an error (the FIT writer then writes nothing for that message). */
    public static void logError(String message) {
        // Logs at error level, under the same tag as log.
        android.util.Log.e("OpenWatch", message);
    }
}
