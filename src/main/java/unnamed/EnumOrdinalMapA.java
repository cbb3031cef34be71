/*
 * Builds lookup tables once, when the class loads, that map enum ordinals to case numbers starting
 * at 1, so a switch can branch on the table entry. Only the ModeKind table is exposed, through the
 * public field. Slots that are never assigned keep Java's default 0, which no case number uses.
 */
package unnamed;

// Ordinal lookup tables used by switches over enum constants
public abstract class EnumOrdinalMapA {
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // Sized from values(), so every ModeKind ordinal has a slot even if only ordinal 0 is
        // assigned here.
        int[] modeOrdinals = new int[ModeKind.values().length];
        try {
            // Each try assigns one slot, and a NoSuchFieldError inside it is swallowed so the
            // later slots are still filled.
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeKind = modeOrdinals;
        // StepKind uses the same scheme: ordinals 0 through 8 map to cases 1 through 9, one try
        // block each, so StepKind needs at least nine constants.
        int[] stepOrdinals = new int[StepKind.values().length];
        try {
            stepOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            StepKindCompanion companion = StepKind.Companion;
            stepOrdinals[8] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
