/*
 * Four fixed measure kinds whose ordinals run from 0 for SYNC to 3 for LIVE_STEPS.
 */
package unnamed;

public enum MeasureType {
    SYNC, FIND, LIVE_HEART_RATE, LIVE_STEPS
}
