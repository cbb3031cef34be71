/*
 * Pairs a repository with its own DispatchHolder, built anew from fixed arguments for each
 * instance.
 */
package unnamed;

public final class ScreenState {
    public final ScreenRepository repository;
    public final DispatchHolder holder;

    public ScreenState(ScreenRepository repository) {
        this.repository = repository;
        this.holder = new DispatchHolder(new ValueFactory((byte) 7), false, new TickSource((byte) 2), (byte) 19);
    }
}
