package unnamed;

/**
 * The entry point StateLambda looks the app component up by (EntryPointAccessors.fromApplication);
 * it reads syncCoordinatorProvider off the component itself, so it has no member.
 */
public interface HiltWrapper {
}
