/*
 * Five comparison outcomes, declared in order from CLEAN through NO_DATA.
 */
package unnamed;

public enum ComparisonStatus {
    CLEAN, APPROXIMATE, NOT_COMPARABLE, INVALID, NO_DATA;

    ComparisonStatus() {
    }
}
