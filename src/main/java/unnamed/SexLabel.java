/*
 * Draws the sex picker's label for one Sex option as a composable that takes a Composer and
 * changed flags. It maps the constant to its string resource and shows that text, or skips the
 * group when recomposition allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;

/** The sex picker's label for one option (DispatchFunction's kind 7, moved into its own class). */
public final class SexLabel implements Function2 {
    public final Sex sex;

    public SexLabel(Sex sex) {
        this.sex = sex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit a = Unit.INSTANCE;
        Sex un1 = this.sex;
        Composer n = (Composer) p1;
        int intValue = (Integer) p2;
        // The label is drawn unless the low two changed bits equal 2 and the composer is skipping;
        // for example, changed 2 while skipping keeps the old text.
        if ((intValue & 3) != 2 || !n.getSkipping()) {

            // Ordinal 0 is FEMALE and 1 is MALE, in Sex's declaration order; any other ordinal
            // goes to the unreachable helper.
            int ordinal = un1.ordinal();
            int i1;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ThrowHelpers.unreachable();
                    return null;
                }

                i1 = R.string.body_profile_sex_male;
            }
            else {

                i1 = R.string.body_profile_sex_female;
            }

            TextSetter.text(
                    StringResources_androidKt.stringResource(
                            i1,
                            n, 0),
                    null,
                    0,
                    0,
                    0,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    n,
                    0,
                    0,
                    262142);
        }
        else {
            // Keeps the text that was composed last time.
            n.skipToGroupEnd();
        }
        return a;
    }
}
