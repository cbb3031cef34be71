package unnamed;

/**
 * One of the injector/entry-point interfaces the app component (ComponentHolder) declares. Its
 * callers do their injection themselves through AppComponent's providers, so it has no member.
 */
public interface DummyProvider20 {
}
