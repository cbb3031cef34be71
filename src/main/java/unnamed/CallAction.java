/*
 * Three constants naming a call response: none, answer or decline.
 */
package unnamed;

public enum CallAction {
    NONE,
    ANSWER_CALL,
    DECLINE_CALL
}
