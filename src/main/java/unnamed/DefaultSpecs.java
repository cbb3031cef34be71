/*
 * Shared constants built once during class initialization: a bf with both values NaN, a k24 of two
 * u83 values, and a km3 wrapping a wi2 that holds 0.01f twice, packed into one long.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final bf DEFAULT_SIZE;
    public static final k24 DEFAULT_PAIR;
    public static final long DEFAULT_SIZE_BITS;
    public static final km3 DEFAULT_MODIFIER;

    static {
        bf companion2 = new bf(Float.NaN, Float.NaN);
        DEFAULT_SIZE = companion2;
        u83 width = new u83((byte) 28);
        u83 height = new u83((byte) 29);
        k24 weight = new k24(width, height);
        DEFAULT_PAIR = weight;
        int raw = Float.floatToRawIntBits(0.01f);
        int raw2 = Float.floatToRawIntBits(0.01f);
        // Packs both floats into one long: first in the high 32 bits, second in the low 32 bits.
        long bits = (long) raw << 32;
        long bits2 = raw2;
        // The mask stops sign extension of the low int from setting the high 32 bits when its
        // float is negative.
        bits |= bits2 & 0xffffffffL;
        DEFAULT_SIZE_BITS = bits;
        wi2 packed = new wi2(bits);
        km3 top = new km3(packed);
        DEFAULT_MODIFIER = top;
    }
}
