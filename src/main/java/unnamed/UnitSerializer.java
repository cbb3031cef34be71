/*
 * Serializes Kotlin's Unit by delegating encoding and descriptor lookup to an AnnotatedSerializer
 * named "kotlin.Unit".
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final AnnotatedSerializer delegate = new AnnotatedSerializer(Unit.INSTANCE, "kotlin.Unit");

    @Override
    public Unit deserialize(Decoder decoder) {
        // The delegate consumes the encoded value, which is then dropped, so the Unit singleton is
        // always returned.
        this.delegate.decode(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Unit unit = (Unit) value;
        // Throws NullPointerException on a null value before anything is encoded.
        unit.getClass();
        this.delegate.encode(encoder, unit);
    }
}
