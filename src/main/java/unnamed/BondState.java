/*
 * Enumerates four outcomes a bonding attempt can report, without further data.
 */
package unnamed;

public enum BondState {
    ALREADY_BONDED,
    BONDED,
    REFUSED,
    UNREACHABLE
}
