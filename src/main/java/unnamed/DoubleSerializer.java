package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor DOUBLE_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted: an Integer or Float is widened to a double rather than rejected.
        encoder.encodeDouble(((Number)value).doubleValue());
    }

    @Override
    public final Object deserialize(NavEntryState decoder) {
        // No conversion here; an argument that is not a Double fails the cast.
        return (Double) decoder.requireArgument();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DOUBLE_DESCRIPTOR;
    }
}
