/*
 * Five sleep stages: UNMEASURABLE, AWAKE, LIGHT, DEEP and REM.
 */
package unnamed;

public enum SleepStage2 {
    UNMEASURABLE,
    AWAKE,
    LIGHT,
    DEEP,
    REM;

    SleepStage2() {
    }
}
