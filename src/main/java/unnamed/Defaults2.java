/*
 * Holds the int constant DEFAULT, set to 0 when the class is initialized.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public abstract class Defaults2 {
    public static final int DEFAULT;

    static {
        int initial = 0;
        DEFAULT = 0;
        new ParcelableSnapshotMutableIntState(initial);
    }
}
