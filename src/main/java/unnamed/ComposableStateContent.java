/*
 * Composable lambda taking a Composer and a changed-flags int, with four behaviours chosen by
 * kind. Each kind reads source as a different type and flag as an on/off switch. Kind 0 draws a
 * section for a Modifier. Kind 1 shows an action button for an ItemRef unless flag is set. Kind 2
 * draws a row for a Request. Any other kind shows a loading indicator or a toggle for a
 * SwitchItem. Kinds 0 and 2 ignore the incoming flags and pass updateChangedFlags(1) on; kinds 1
 * and 3 can skip when nothing changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableStateContent implements Function2 {
    public final byte kind; // switch discriminator
    /**
     * Meaning depends on kind: the int passed to the section for kind 0, hide-button for kind 1,
     * the row's boolean for kind 2 and loading for the others.
     */
    public final boolean flag;
    /**
     * Modifier, ItemRef, Request or SwitchItem, matching kind; invoke casts it without checking.
     */
    public final Object source;

    /**
     * Builds kind 0. flag becomes true for any nonzero i2; for example, 2 gives true and 0 gives
     * false.
     */
    public ComposableStateContent(Modifier modifier2, int i, int i2) {
        this.kind = 0;
        this.source = modifier2;
        this.flag = i2 != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kept as an int because kind 0 passes it straight on as an int argument.
        int flagValue = this.flag ? 1 : 0;
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.source;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Drops the incoming flags and always passes updateChangedFlags(1) to the
                    // section.
                    ComposeHelper.section(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), flagValue);
                    return unit;
                }
            case 1:
                {
                    ItemRef item = (ItemRef) this.source;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Skips only when the flags masked with 3 equal 2 and the composer is
                    // skipping.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        if (flagValue == 0) {
                            composer.startReplaceGroup(-2016975846);
                            // The remembered action is rebuilt only when item changed or nothing
                            // was stored yet. Otherwise the same BoundAction instance is reused
                            // across recompositions.
                            boolean itemChanged = composer.changed(item);
                            Object action = composer.rememberedValue();
                            if (itemChanged || action == RememberMarker.EMPTY) {
                                action = new BoundAction(item, (byte) 4);
                                composer.updateRememberedValue(action);
                            }
                            FlowUtils.actionButton((Function0) action, null, false, null, null, FlowUtils.DEFAULT_ICON, composer, 1572864, 62);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2016595290);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Request request = (Request) this.source;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The int is turned back into a boolean for the row: 0 gives false and 1 gives
                    // true.
                    FlowUtils.requestRow(request, flagValue != 0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    SwitchItem switchItem = (SwitchItem) this.source;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        // While flag is set, the loading indicator replaces the toggle entirely.
                        if (flagValue != 0) {
                            composer.startReplaceGroup(1563068614);
                            ConversionUtils.loadingIndicator(0, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1563130118);
                            // A null enabled value is shown as an off toggle.
                            Boolean enabled = switchItem.enabled;
                            ComposeHelper.toggle(enabled != null ? enabled.booleanValue() : false, null, null, false, null, composer, 48, 124);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor that sets kind directly, so any kind, including kinds 1 and 3, can be
     * built here.
     */
    public ComposableStateContent(byte b, Object obj, boolean z) {
        this.kind = b;
        this.flag = z;
        this.source = obj;
    }

    /**
     * Builds kind 2, with flag passed straight through as the row's boolean.
     */
    public ComposableStateContent(Request request, boolean z, int i) {
        this.kind = 2;
        this.source = request;
        this.flag = z;
    }
}
