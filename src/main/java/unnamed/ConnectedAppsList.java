package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import java.util.List;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The connected apps page's column body (HomeSectionsContent's tag 0, moved here as it was): the
 * intro, the empty text, then one row per OpenLink client with its allow, block and reset actions
 * and the caller's details slot.
 */
public final class ConnectedAppsList implements Function3 {
    public final Object value;
    public final Function<?> first;
    public final Function<?> second;
    public final Function<?> third;
    public final Function<?> fourth;

    public ConnectedAppsList(Object obj, Function<?> slot, Function<?> slot2, Function<?> slot3, Function<?> slot4) {
        this.value = obj;
        this.first = slot;
        this.second = slot2;
        this.third = slot3;
        this.fourth = slot4;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        Function<?> slot = this.fourth;
        Function<?> slot2 = this.third;
        Function<?> slot3 = this.second;
        Function<?> slot4 = this.first;
        Object obj = this.value;
                List list = (List) obj;
                ValueCallback valueCallback = (ValueCallback) slot4;
                ValueCallback valueCallback2 = (ValueCallback) slot3;
                ValueCallback valueCallback3 = (ValueCallback) slot2;
                Function3 suspendFunction3 = (Function3) slot;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                scope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    String string = StringResources_androidKt.stringResource(R.string.connected_apps_intro, composer, 0);
                    ProvidableCompositionLocal objectCodec = ThemeHolder.LOCAL_THEME;
                    TextStyle textStyle2 = ((ThemeValues) composer.consume(objectCodec)).typography.getBodyMedium();
                    TextSetter.text(string, null, ((ThemeValues) composer.consume(objectCodec)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 131066);
                    if (list.isEmpty()) {
                        composer.startReplaceableGroup(-901965071);
                        TextSetter.text(StringResources_androidKt.stringResource(R.string.connected_apps_empty, composer, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(objectCodec)).typography.getBodyMedium(), composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-901843024);
                        composer.endReplaceGroup();
                    }
                    for (GrantRecord device : (List<GrantRecord>) CollectionUtils2.sortedWith(list, new StageComparator((byte) 22))) {
                        boolean changed = composer.changed(valueCallback) | composer.changedInstance(device);
                        Object rememberedValue = composer.rememberedValue();
                        Object workSpecMigration = Composer.Companion.getEmpty();
                        if (changed || rememberedValue == workSpecMigration) {
                            rememberedValue = new DeviceAction(valueCallback, device, (byte) 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 supplier2 = (Function0) rememberedValue;
                        boolean changed2 = composer.changed(valueCallback2) | composer.changedInstance(device);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == workSpecMigration) {
                            rememberedValue2 = new DeviceAction(valueCallback2, device, (byte) 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function0 supplier22 = (Function0) rememberedValue2;
                        boolean changed3 = composer.changed(valueCallback3) | composer.changedInstance(device);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == workSpecMigration) {
                            rememberedValue3 = new DeviceAction(valueCallback3, device, (byte) 2);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 supplier23 = (Function0) rememberedValue3;
                        boolean changed4 = composer.changed(suspendFunction3) | composer.changedInstance(device);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == workSpecMigration) {
                            rememberedValue4 = new ItemCallback(suspendFunction3, device, (byte) 14);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        CollectionUtils.renderItem(device, supplier2, supplier22, supplier23, (Function2) rememberedValue4, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
    }
}
