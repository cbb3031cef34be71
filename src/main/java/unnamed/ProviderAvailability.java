package unnamed;

/**
 * AVAILABLE is the only positive state; the other three each name a different reason.
 */
public enum ProviderAvailability {
    AVAILABLE,
    NEEDS_PROVIDER_UPDATE,
    NEEDS_PLAY_STORE,
    NOT_SUPPORTED
}
