package unnamed;

import kotlin.jvm.functions.Function0;

public final class FiniteSizeCheck implements Function0 {

    /**
     * Every kind value yields the same check.
     */
    public final byte kind;

    public FiniteSizeCheck(SizeHolder sizeHolder, byte kind) {
        this.kind = kind;
        this.dimension = sizeHolder;
    }

    public final SizeHolder dimension;

    // True unless the packed size, sign bits ignored, is the (NaN, NaN) unspecified marker.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The mask clears bit 31 and bit 63, the sign bit of each packed float.
                return Boolean.valueOf((0x7fffffff7fffffffL & dimension.packedValue()) != 9205357640488583168L);
            default:
                return Boolean.valueOf((0x7fffffff7fffffffL & dimension.packedValue()) != 9205357640488583168L);
        }
    }
}
