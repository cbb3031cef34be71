/*
 * Supplies a Compose row measure policy for a horizontal arrangement and a bias. When ot1.p
 * accepts both against the defaults, it returns one shared policy; otherwise it keeps a policy in
 * the composer's remembered slot.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;

public abstract class ComposeInsetsHolder {
    public static final RowMeasurePolicy defaultState = new RowMeasurePolicy(RepositoryKt.DEFAULT, DeviceHelper.HORIZONTAL_START);

    /**
     * Both defaults return the shared defaultState, so no instance is created. Otherwise a new
     * RowMeasurePolicy is built only when changed is set or remembered still equals Composer.Companion.getEmpty().
     */
    public static final RowMeasurePolicy rememberState(Arrangement.Horizontal key, HorizontalBias direction, Composer composer, int flags) {
        if (ot1.p(key, RepositoryKt.DEFAULT) && ot1.p(direction, DeviceHelper.HORIZONTAL_START)) {
            composer.startReplaceGroup(-1073830487);
            composer.endReplaceGroup();
            return defaultState;
        }
        composer.startReplaceGroup(-1073779616);
        // Each parameter is treated as changed either because its flag bits say so or because the
        // composer reports a change. For flags 0x04, (4^6)=2 is not above 4, so key skips the
        // composer check, and (4&6)==4 marks it changed. For flags 0, (0^6)=6 is above 4, so
        // composer.changed(key) decides. Direction uses 0x70 and 0x30 the same way.
        int changed = ((flags & 0xe ^ 6) > 4 && composer.changed(key) || (flags & 6) == 4 ? 1 : 0)
                | (((flags & 0x70 ^ 0x30) <= 32 || !composer.changed(direction)) && (flags & 0x30) != 32 ? 0 : 1);
        Object remembered = composer.rememberedValue();
        if (changed != 0 || remembered == Composer.Companion.getEmpty()) {
            remembered = new RowMeasurePolicy(key, direction);
            composer.updateRememberedValue(remembered);
        }
        RowMeasurePolicy inserts = (RowMeasurePolicy) remembered;
        composer.endReplaceGroup();
        return inserts;
    }
}
