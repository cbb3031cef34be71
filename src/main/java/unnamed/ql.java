package unnamed;

/**
 * Compose's Autofill under the name AutofillBinding implements. The first commit's copy holds none
 * of its members, so this is a plain marker.
 */
public interface ql {
}
