/*
 * Singleton kotlinx.serialization serializer for doubles, described as primitive kind DOUBLE under
 * the serial name kotlin.Double.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveSerialDescriptor DOUBLE_DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and widened to double, e.g. Integer 3 encodes as 3.0; a value
        // that is not a Number throws ClassCastException.
        encoder.encodeDouble(((Number)value).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded primitive is returned boxed as Double.
        return decoder.decodeDouble();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DOUBLE_DESCRIPTOR;
    }
}
