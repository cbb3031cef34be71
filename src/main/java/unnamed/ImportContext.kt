package unnamed

/**
 * The activity importer's context (ServiceProvider case 49). The importer keeps it and reads
 * nothing from it, so it carries no state.
 */
class ImportContext
