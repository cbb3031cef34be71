package unnamed;

/**
 * A provider of one binding of the app graph (javax.inject's Provider): ServiceProvider, the
 * component's scoped and late-bound providers, and AppComponentRef are ones.
 */
public interface ComponentSupplier extends InstanceProvider {
}
