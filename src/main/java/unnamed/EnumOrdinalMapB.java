/*
 * Builds ordinal-to-case tables for several enums when the class loads, each assigned slot holding
 * a case number from 1 upward and every other slot left at 0. ToggleKind's table, the one exposed
 * through the public field, reverses the order of its two ordinals. The remaining tables cover
 * selected EventKind ordinals, the first four LevelKind ordinals and the first nine PhaseKind
 * ordinals.
 */
package unnamed;

// Ordinal lookup tables used by switches over enum constants
public abstract class EnumOrdinalMapB {
    public static final int[] $SwitchMap$unnamed$ToggleKind;

    static {
        int[] toggleOrdinals = new int[ToggleKind.values().length];
        try {
            // Ordinal 1 is listed first and gets case 1, so a lookup of toggleOrdinals[0] yields 2
            // and toggleOrdinals[1] yields 1.
            toggleOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ToggleKind = toggleOrdinals;
        int[] eventOrdinals = new int[EventKind.values().length];
        try {
            // Only ordinals 2, 5 and 9 receive cases 1, 2 and 3, and every other EventKind slot
            // stays 0. EventKind needs at least ten constants, because an out-of-range index here
            // is not caught.
            eventOrdinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[9] = 3;
        } catch (NoSuchFieldError e) {}
        int[] levelOrdinals = new int[LevelKind.values().length];
        try {
            levelOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        // PhaseKind ordinal n maps to case n+1 for n from 0 to 8, so the enum must have at least
        // nine constants.
        int[] phaseOrdinals = new int[PhaseKind.values().length];
        try {
            phaseOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[8] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
