/*
 * kotlinx.serialization serializer that stores a UShortValue as its raw short under an inline
 * primitive descriptor named kotlin.UShort.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final SerialDescriptorType descriptor = CodecHelpers.primitiveDescriptor("kotlin.UShort", PrimitiveKinds.SHORT);

    @Override
    public final Object deserialize(NavEntryState navEntryState) {
        navEntryState.resetToFirstKey(descriptor);
        // The decoded argument must be a Short; its value is wrapped as-is in a UShortValue.
        return new UShortValue(((Short) navEntryState.requireArgument()).shortValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        short raw = ((UShortValue) obj).data;
        // The inline descriptor is opened before the short is written, so the short is encoded as
        // the wrapped value.
        encoder.beginInline(descriptor);
        encoder.encodeShort(raw);
    }
}
