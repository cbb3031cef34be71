package unnamed;

public final class SerializerHolder {

    /**
     * Always returns the same HolderSerializer instance.
     */
    public final SerializerContext serializer() {
        return HolderSerializer.INSTANCE;
    }
}
