/*
 * Compose content lambda with two behaviours chosen by $bits. Mode 0, from the four-argument
 * constructor, emits a clickable full-width row by hand: a 28dp icon, a 12dp spacer, a weighted
 * column with location in the title style and temp in the secondary body style, then a trailing
 * icon. Mode 1, from the five-argument constructor, does no layout itself and calls
 * UiParts.actionRow with the same four values. Each node is opened with startReusableNode, given
 * its measure policy, locals, key hash and modifier in that order, and closed with endNode in
 * reverse order.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ForecastCardContent implements BiCallback {
    /**
     * 0 selects the inline row layout and 1 selects delegation to UiParts.actionRow; no other
     * value is ever set.
     */
    public final byte $bits;
    public final Function0 $condition;
    public final ImageVector $high;
    public final String $location;
    public final String $temp;

    public ForecastCardContent(Function0 condition, ImageVector high, String location, String temp) {
        this.$bits = (byte) 0;
        this.$condition = condition;
        this.$high = high;
        this.$location = location;
        this.$temp = temp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.$bits;
        UnitResult unit = UnitResult.INSTANCE;
        ImageVector high = this.$high;
        String location = this.$location;
        String temp = this.$temp;
        Function0 condition = this.$condition;
        switch (b) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the inputs have not changed, so the whole group is skipped; otherwise the row is
                // composed.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    HorizontalBias horizontalCenter = DeviceHelper.HORIZONTAL_CENTER;
                    // Full-width row, made clickable with condition passed to the clickable
                    // wrapper, then padded 16dp on every side inside the click area.
                    Modifier rowModifier = LayoutFacades.padding(ConversionUtils.clickable(SizeModifiers.FILL_WIDTH, false, null, condition, 15), 16.0f);
                    RowPolicy rowPolicy = ComposeInsetsHolder.rowMeasurePolicy(UiParts.ARRANGE_START, horizontalCenter, composer, 48);
                    // The compound key hash is read before the node starts, so the node records
                    // the key of the position where it is created.
                    int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierSupport.materialize(composer, rowModifier);
                    UiNodeDefaults.INSTANCE.getClass();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setters below update only values that
                    // changed.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = DeviceHelper.SET_MEASURE_POLICY;
                    // The measure policy, locals, key hash and modifier are set in the same order
                    // for the row here and the column below.
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocalMap = DeviceHelper.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocalMap, composer, rowLocals);
                    Integer boxedRowKeyHash = rowKeyHash;
                    NodeSetter setKeyHash = DeviceHelper.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, boxedRowKeyHash);
                    NodeUpdater.finishKeyHash(composer);
                    NodeSetter setModifier = DeviceHelper.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    EmptyModifier emptyModifier = Modifier.Companion;
                    Modifier iconModifier = SizeModifiers.size(emptyModifier, 28.0f);
                    IconComposables.icon(high, null, iconModifier, 0L, composer, 432, 8);
                    Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 12.0f));
                    // Weight 1 with fill true gives the column all the width left after the icon,
                    // the spacer and the trailing icon.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(UiParts.ARRANGE_TOP, DeviceHelper.HORIZONTAL_START, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalValueMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierSupport.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocalMap, composer, columnLocals);
                    // Same key-hash step as the row's, done through one helper call.
                    CodegenHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    TypeStyle titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.getTitleMedium();
                    // The 131070 and 131066 default masks differ only in the color argument, so
                    // temp is drawn in onSurfaceVariant while location keeps the style's own
                    // color.
                    TextSetter.text(location, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
                    TypeStyle bodyStyle = ((ThemeValues) composer.consume(themeKey)).typography.getBodyMedium();
                    long secondaryColor = ((ThemeValues) composer.consume(themeKey)).colors.onSurfaceVariant;
                    TextSetter.text(temp, null, secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // Closes the column; the trailing icon is then added to the row, and the
                    // second endNode closes the row, matching the two startReusableNode calls.
                    composer.endNode();
                    IconComposables.icon(DurationFactory.trailingIcon(), null, null, 0L, composer, 48, 12);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedFlags(1) passes fresh flags, so actionRow composes without skip hints
                // from this caller.
                int changed = DurationFactory.changedFlags(1);
                UiParts.actionRow(high, location, temp, condition, composer2, changed);
                return unit;
        }
    }

    /**
     * Sets mode 1; flags is accepted but not stored.
     */
    public ForecastCardContent(ImageVector high, String location, String temp, Function0 condition, int flags) {
        this.$bits = (byte) 1;
        this.$high = high;
        this.$location = location;
        this.$temp = temp;
        this.$condition = condition;
    }
}
