/*
 * Keeps a service context plus a store and a reader built from fixed factory tags, each instance
 * creating its own factories.
 */
package unnamed;

public final class ServiceHolder2 {
    public final ServiceContext context;
    public final StoreFactory store;
    public final DispatchHolder reader;

    public ServiceHolder2(ServiceContext context) {
        this.context = context;
        this.store = new StoreFactory((byte) 1);
        this.reader = new DispatchHolder(new StoreFactory((byte) 2), false, new KeyFactory((byte) 0), (byte) 19);
    }
}
