/*
 * Holds five composable or callback bodies in one two-argument function, chosen by the kind each
 * constructor fixes. Each constructor stores its arguments in the same six slots, first to fifth
 * plus flag, but in a different order, so invoke must read the slots back with the casts for its
 * own kind. Kind 0 draws a selectable row itself, kinds 2 and 3 forward to ComponentsKt cards, and
 * kinds 1 and 4 build a fresh delegate on every call.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SyncStatusLambda implements Function2 {
    /**
     * Selects the branch of invoke: kinds 1, 0, 2, 3 and 4 come from the account, row, card,
     * section and Bluetooth constructors in turn.
     */
    public final byte kind;
    /**
     * These are generic slots whose meaning depends on kind. For example, first is the account for
     * kind 1 but the scan result for kind 4, so a read must follow the layout of the constructor
     * that wrote it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;

    public SyncStatusLambda(AccountItem account, ConnectionChecker syncState, Integer totalDebt, boolean syncing, Function0 onSyncNow, ValueCallback onRequestAction) {
        this.kind = 1;
        this.first = account;
        this.third = syncState;
        this.fourth = totalDebt;
        this.flag = syncing;
        this.second = onSyncNow;
        this.fifth = onRequestAction;
    }

    public SyncStatusLambda(boolean selected, Function0 onClick, VectorIcon icon, String subtitle, String value, String caption) {
        this.kind = 0;
        this.flag = selected;
        this.second = onClick;
        this.first = icon;
        this.third = subtitle;
        this.fourth = value;
        this.fifth = caption;
    }

    public SyncStatusLambda(ContentSlot content, Function0 onClick, Modifier modifier, boolean enabled, SixLongKey style, LazyState state, int i) {
        this.kind = 2;
        this.first = content;
        this.second = onClick;
        this.third = modifier;
        this.flag = enabled;
        this.fourth = style;
        this.fifth = state;
    }

    public SyncStatusLambda(boolean enabled, Modifier modifier, vn0 colors, IconSpec icon, String label, ContentSlot content, int i) {
        this.kind = 3;
        this.flag = enabled;
        this.second = modifier;
        this.first = colors;
        this.fourth = icon;
        this.third = label;
        this.fifth = content;
    }

    /**
     * Kind 4 stores address in third and the scan result in first, matching the casts in the
     * default branch of invoke.
     */
    public SyncStatusLambda(String address, BluetoothDevice device, ScanResult result, Set serviceUuids, boolean connectable, List uuids) {
        this.kind = 4;
        this.third = address;
        this.second = device;
        this.first = result;
        this.fourth = serviceUuids;
        this.flag = connectable;
        this.fifth = uuids;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        String syncStr;
        switch (this.kind) {
            case 0:
                Function0 supplier2 = (Function0) this.second;
                VectorIcon icon = (VectorIcon) this.first;
                String subtitle = (String) this.third;
                String value = (String) this.fourth;
                String caption = (String) this.fifth;
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                // Compose skip check: when the low two bits of changed are 2 and the composer
                // allows skipping, the whole row is skipped. So changed 2 with skipping on goes to
                // skipToGroupEnd, while changed 0 always redraws.
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    HorizontalBias horizontalBias = DeviceHelper.HORIZONTAL_CENTER;
                    boolean z2 = this.flag;
                    ModifierBase baseModifier = ModifierFactory.a;
                    boolean flagChanged = composer2.changed(z2);
                    Object remembered = composer2.rememberedValue();
                    // The callback is rebuilt only when the flag changed or K() returned Composer.Companion.getEmpty().
                    // This keeps the captured flag current without allocating on every pass.
                    if (flagChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FlagCallback((byte) 1, z2);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The row modifier chains the flag callback through ModifierUtils.a, then a
                    // ConversionUtils.B wrapper that receives onClick, then LayoutFacades.padding
                    // with 16f.
                    Modifier m = LayoutFacades.padding(ConversionUtils.B(ModifierUtils.a(baseModifier, false, (Function1) remembered), false, null, supplier2, 15), 16.0f);
                    RememberedState a = ComposeInsetsHolder.rememberState(RepositoryKt.a, horizontalBias, composer2, 48);
                    ComposeHelpers.d.getClass();
                    rj1 update = ComposeUiNode.Companion.getConstructor();
                    // The composer's long compound key hash is folded to an int with Long.hashCode
                    // before it is stored on the node.
                    int i10 = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocalMap l2 = composer2.getCurrentCompositionLocalMap();
                    Modifier c = ModifierComposer.N(composer2, m);
                    // Starts the row node: a new node is created only while the composer is
                    // inserting, and otherwise the existing node is reused. The last endNode below
                    // closes it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(update);
                    } else {
                        composer2.useNode();
                    }
                    CallbackDispatcher update2 = DeviceHelper.TOP_ALIGNED;
                    // Applies the measure policy, composition local map, key hash and modifier to
                    // the node through the four DeviceHelper dispatchers, in this order.
                    HealthUtils.setIfChanged(update2, composer2, a);
                    CallbackDispatcher setDismiss = DeviceHelper.END_ALIGNED;
                    HealthUtils.setIfChanged(setDismiss, composer2, l2);
                    Integer valueOf = i10;
                    CallbackDispatcher set = DeviceHelper.BOTTOM_ALIGNED;
                    HealthUtils.setIfChanged(set, composer2, valueOf);
                    HealthUtils.resetValue(composer2);
                    CallbackDispatcher reset = DeviceHelper.START_ALIGNED;
                    HealthUtils.setIfChanged(reset, composer2, c);
                    // Draws the leading icon, then calls NetworkRequestFactory.f with a 14f
                    // modifier between the icon and the text column.
                    f22.h(0, icon, composer2, 0, 1);
                    NetworkRequestFactory.f(composer2, ModifierFactory.k(Modifier.Companion, 14.0f));
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    MeasurePolicy columnPolicy = ColumnLayout.a(RepositoryKt.c, DeviceHelper.VERTICAL_TOP, composer2, 0);
                    int i11 = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocalMap l3 = composer2.getCurrentCompositionLocalMap();
                    Modifier c2 = ModifierComposer.N(composer2, weight);
                    // Opens the inner column node, created or reused the same way as the row; the
                    // first endNode below closes it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(update);
                    } else {
                        composer2.useNode();
                    }
                    HealthUtils.setIfChanged(update2, composer2, columnPolicy);
                    HealthUtils.setIfChanged(setDismiss, composer2, l3);
                    io2.s(i11, composer2, set, composer2);
                    HealthUtils.setIfChanged(reset, composer2, c2);
                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    // Three stacked texts: subtitle in titleSmall, value in bodySmall and caption
                    // in labelSmall, the last two tinted onSurfaceVariant. Mask 131066 differs
                    // from 131070 only in bit 2, which marks the color argument as given rather
                    // than defaulted.
                    TextSetter.b(subtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer2.consume(themeKey)).typography.getTitleSmall(), composer2, 0, 0, 131070);
                    TextStyle textStyle2 = ((ThemeValues) composer2.consume(themeKey)).typography.getBodySmall();
                    TextSetter.b(value, null, ((ThemeValues) composer2.consume(themeKey)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 0, 0, 131066);
                    TextStyle textStyle3 = ((ThemeValues) composer2.consume(themeKey)).typography.getLabelSmall();
                    TextSetter.b(caption, null, ((ThemeValues) composer2.consume(themeKey)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer2, 0, 0, 131066);
                    // Closes the column. The trailing icon drawn next belongs to the row, which
                    // the following endNode closes, so swapping these calls would nest the icon
                    // inside the column.
                    composer2.endNode();
                    eo1.a(StringResources.u(), null, null, ((ThemeValues) composer2.consume(themeKey)).colors.onSurfaceVariant, composer2, 48, 4);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 lives in WearOsSyncStatus.
                return new WearOsSyncStatus((AccountItem) this.first, (ConnectionChecker) this.third, (Integer) this.fourth, this.flag, (Function0) this.second, (ValueCallback) this.fifth).invoke(obj, obj2);
            case 2:
                ContentSlot content = (ContentSlot) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                SixLongKey style = (SixLongKey) this.fourth;
                LazyState state = (LazyState) this.fifth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked. StringResources.V(7) is passed to
                // ClickableCard as its final int, and kind 3 passes V(1572871) to LabeledSection
                // the same way.
                int V = StringResources.V(7);
                ComponentsKt.ClickableCard(content, onClick, modifier, this.flag, style, state, composer4, V);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.second;
                vn0 colors = (vn0) this.first;
                IconSpec iconSpec = (IconSpec) this.fourth;
                String label = (String) this.third;
                ContentSlot outer = (ContentSlot) this.fifth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int V2 = StringResources.V(1572871);
                ComponentsKt.LabeledSection(this.flag, modifier2, colors, iconSpec, label, outer, composer5, V2);
                return Unit.INSTANCE;
            default:
                // Kind 4 lives in ScanResultMerger.
                return new ScanResultMerger((String) this.third, (BluetoothDevice) this.second, (ScanResult) this.first, (Set) this.fourth, this.flag, (List) this.fifth).invoke(obj, obj2);
        }
    }
}
