package unnamed;

/**
 * The type of network required for a job to run.
 */
public enum NetworkType {
    /**
     * Declaration order fixes ordinal(). Reordering constants changes stored or compared ordinals.
     */
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
