/*
 * Pairs a data-source handle with a new CacheStore, created with kind 5, for each instance.
 */
package unnamed;

public final class StateHolder4 {
    public final DataSourceHandle source;
    public final CacheStore cache;

    public StateHolder4(DataSourceHandle source) {
        this.source = source;
        this.cache = new CacheStore((byte) 5);
    }
}
