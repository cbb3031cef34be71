package unnamed;

public final class SerializerHolder2 {
    public final SerializerContext serializer() {
        return WatchDataSerializer.INSTANCE;
    }
}
