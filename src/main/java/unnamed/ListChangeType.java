/*
 * Three list change kinds: no operation, add or remove.
 */
package unnamed;

public enum ListChangeType {
    NO_OP,
    ADD,
    REMOVE
}
