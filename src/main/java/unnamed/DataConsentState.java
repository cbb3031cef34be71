/*
 * Names three states: data available, consent still required, or no data.
 */
package unnamed;

public enum DataConsentState {
    DATA,
    CONSENT_REQUIRED,
    NO_DATA;

    private DataConsentState() {
    }
}
