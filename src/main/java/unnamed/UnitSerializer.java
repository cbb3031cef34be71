package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements SerializerContext {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final AnnotatedSerializer delegate = new AnnotatedSerializer(Unit.INSTANCE, "kotlin.Unit");

    @Override
    public Unit deserialize(Decoder decoder) {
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
        unit.getClass();
        this.delegate.encode(encoder, unit);
    }
}
