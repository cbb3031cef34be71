/*
 * Four-valued enum of API version outcomes, ordered V1, V2, UNKNOWN, UNREACHABLE.
 */
package unnamed;

public enum ApiVersion {
    V1,
    V2,
    UNKNOWN,
    UNREACHABLE;

    ApiVersion() {
    }
}
