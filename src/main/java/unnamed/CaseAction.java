/*
 * Supplies one composable body per id byte, chosen by the switch in invoke, and passes the held
 * Function0 into the control or helper drawn in each case. Most cases draw a section or scaffold
 * with a fixed content block, two draw a single clickable label, two build a padded top-aligned
 * column by hand, and the rest call a helper directly. The cases that check flags draw only when
 * an argument changed or the composer cannot skip; otherwise they skip to the group end so the
 * earlier output stays. The helper-only cases do no such check themselves.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseAction implements Function2 {
    /**
     * Picks the case run by invoke. Ids 0 to 17 have their own case, and every other byte value,
     * negative ones included, falls to the default header section.
     */
    public final byte id;
    /**
     * The action handed to the clickable, button, section, scaffold or helper of whichever case
     * runs.
     */
    public final Function0 scope;

    /**
     * Takes the action first and the id second, the reverse of the field order.
     */
    public CaseAction(Function0 supplier2, byte b) {
        this.id = b;
        this.scope = supplier2;
    }

    public CaseAction(Function0 supplier2, int i, byte b) {
        this.id = b;
        this.scope = supplier2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments arrive untyped: the first must be a Composer and the second a boxed
        // Integer of changed flags, or the casts fail.
        switch (this.id) {
            case (byte) 0: {
                Composer heightStr = (Composer) object;
                int flags = (Integer) object2;
                // Low two bits equal to 2 mean nothing changed. With flags 6, 6 & 3 = 2, so the
                // label is skipped if the composer allows it. With flags 3 or 0 the label is
                // always drawn.
                if ((flags & 3) != 2 || !heightStr.getSkipping()) {
                    // Label text comes from the scale-removal string resource, resolved against
                    // the current composition.
                    String arg2 = StringResources_androidKt.stringResource(R.string.settings_scales_remove, heightStr, 0);
                    // Typography and surface colour are read from the theme composition local on
                    // every draw, so a theme change shows up at the next recomposition.
                    TextStyle arg3 = ((ThemeValues) heightStr.consume(ThemeHolder.LOCAL_THEME)).typography.getTitleMedium();
                    long j = ((ThemeValues) heightStr.consume(ThemeHolder.LOCAL_THEME)).colors.surface;
                    // The text gets the held action as its click handler on a full-width area
                    // padded by 16, with titleMedium and the surface colour.
                    TextSetter.showText(arg2, LayoutFacades.padding(ConversionUtils.clickable(Palette.fillMaxWidth, false, null, this.scope, 15), 16.0f), j, 0L, 0L, null, 0L, 0, false, 0, 0, arg3, heightStr, 0, 0, 131064);
                } else {
                    // Skipping leaves the label drawn last time in place and emits nothing new.
                    heightStr.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 1: {
                Composer heightStr2 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr2.getSkipping()) {
                    // Same layout as case 0; only the string resource differs, here the
                    // watch-removal label.
                    String arg0 = StringResources_androidKt.stringResource(R.string.settings_watch_remove, heightStr2, 0);
                    TextStyle arg3 = ((ThemeValues) heightStr2.consume(ThemeHolder.LOCAL_THEME)).typography.getTitleMedium();
                    long j = ((ThemeValues) heightStr2.consume(ThemeHolder.LOCAL_THEME)).colors.surface;
                    TextSetter.showText(arg0, LayoutFacades.padding(ConversionUtils.clickable(Palette.fillMaxWidth, false, null, this.scope, 15), 16.0f), j, 0L, 0L, null, 0L, 0, false, 0, 0, arg3, heightStr2, 0, 0, 131064);
                } else {
                    heightStr2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 2: {
                Composer heightStr3 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr3.getSkipping()) {
                    // A column with 12f spacing aligned to the top. startReusableNode opens the
                    // node that endNode closes at the end of this branch; the two calls must
                    // stay paired.
                    Modifier trueValue = LayoutFacades.padding(Modifier.Companion, 16.0f);
                    MeasurePolicy i = ArrangementHelper.columnMeasurePolicy(new AlignedArrangement(12.0f, new ThrowHelpers((byte) 0)), DeviceHelper.VERTICAL_TOP, heightStr3, 0);
                    // The 64-bit compound key hash is folded to an int by Long.hashCode before it
                    // is stored on the node.
                    int heightStr4 = Long.hashCode(heightStr3.getCompoundKeyHash());
                    // The composition locals in force here are stored on the node too, so its
                    // children resolve the same theme and strings.
                    CompositionLocalMap heightStr2 = heightStr3.getCurrentCompositionLocalMap();
                    // composedModifier materialises the 16-padding modifier for this composer
                    // before it is set on the node.
                    Modifier heightStr5 = FlowFactory.composedModifier(heightStr3, trueValue);
                    Applier.Companion.getClass();
                    heightStr3.startReusableNode();
                    // Emit a new layout node while inserting, otherwise reuse the existing one
                    if (heightStr3.getInserting()) {
                        heightStr3.createNode(NodeFactories.layoutNode);
                    } else {
                        heightStr3.useNode();
                    }
                    // Node properties are set in a fixed order: measure policy, composition
                    // locals, key hash, then the modifier, each through setIfChanged.
                    NodeUpdater.setIfChanged(DeviceHelper.TOP_ALIGNED, heightStr3, i);
                    NodeUpdater.setIfChanged(DeviceHelper.END_ALIGNED, heightStr3, heightStr2);
                    Integer num = heightStr4;
                    NodeUpdater.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, heightStr3, num);
                    NodeUpdater.setCompositeKeyHashCode(heightStr3);
                    NodeUpdater.setIfChanged(DeviceHelper.START_ALIGNED, heightStr3, heightStr5);
                    // Title and body of the empty watch list. The body uses bodySmall in the
                    // theme's secondary colour.
                    String arg5 = StringResources_androidKt.stringResource(R.string.settings_watches_empty_title, heightStr3, 0);
                    TextStyle arg3 = ((ThemeValues) heightStr3.consume(ThemeHolder.LOCAL_THEME)).typography.getBodyMedium();
                    TextSetter.showText(arg5, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, arg3, heightStr3, 0, 0, 131070);
                    String arg6 = StringResources_androidKt.stringResource(R.string.settings_watches_empty_body, heightStr3, 0);
                    TextStyle arg4 = ((ThemeValues) heightStr3.consume(ThemeHolder.LOCAL_THEME)).typography.getBodySmall();
                    TextSetter.showText(arg6, null, ((ThemeValues) heightStr3.consume(ThemeHolder.LOCAL_THEME)).colors.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, arg4, heightStr3, 0, 0, 131066);
                    ComposableBlock composableBlock = CardDefaults.emptyStateContent;
                    // The full-width primary button runs the held action and shows
                    // emptyStateContent as its content.
                    FlowUtils.primaryButton(this.scope, Palette.fillMaxWidth, false, null, null, null, composableBlock, heightStr3, 100663344, 252);
                    // After the two texts and the button, this closes the column node.
                    heightStr3.endNode();
                } else {
                    heightStr3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 3: {
                Composer heightStr6 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr6.getSkipping()) {
                    ComposableBlock rb = ConversionUtils.showAction;
                    // A section that runs the held action and shows showAction as its content.
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr6, 805306368, 510);
                } else {
                    heightStr6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 4: {
                Composer heightStr7 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr7.getSkipping()) {
                    ComposableBlock rb = ConversionUtils.showPreview;
                    // Same call shape as case 3, with showPreview as the content block.
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr7, 805306368, 510);
                } else {
                    heightStr7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 5: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The incoming flags are only checked for null. The helper always gets
                // updateChangedFlags(1), and this case never skips.
                ComposableLambda.showTitle(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case (byte) 6: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same as case 5, calling the subtitle helper with the held action.
                ComposableLambda.showSubtitle(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case (byte) 7: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Same as case 5, calling the body helper with the held action.
                ComposableLambda.showBody(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case (byte) 8: {
                Composer heightStr8 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr8.getSkipping()) {
                    ComposableBlock rb = RepositoryKt.showContent;
                    // Unlike the other block cases, this draws a scaffold, which takes one more
                    // null argument, with showContent inside.
                    StateFlowFactory.showScaffold(this.scope, null, false, null, null, null, null, rb, heightStr8, 805306368, 510);
                } else {
                    heightStr8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 9: {
                Composer heightStr7b = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr7b.getSkipping()) {
                    // A section holding the small-content block.
                    ComposableBlock rb = RepositoryKt.showSmall;
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr7b, 805306368, 510);
                } else {
                    heightStr7b.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 10: {
                Composer heightStr2b = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr2b.getSkipping()) {
                    // A section holding ComposeHelper's content block.
                    ComposableBlock rb = ComposeHelper.showContent;
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr2b, 805306368, 510);
                } else {
                    heightStr2b.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 11: {
                Composer heightStr11 = (Composer) object;
                ((Integer) object2).getClass();
                // Like case 5, with no skip check: the row helper gets the held action and
                // updateChangedFlags(1).
                ComposeHelper.showRow(this.scope, heightStr11, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case (byte) 12: {
                Composer heightStr12 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr12.getSkipping()) {
                    // A section holding the profiles content block.
                    ComposableBlock rb = CloseableUtils.showProfiles;
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr12, 805306368, 510);
                } else {
                    heightStr12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 13: {
                Composer heightStr10 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr10.getSkipping()) {
                    // A section holding the error content block.
                    ComposableBlock rb = CloseableUtils.showError;
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr10, 805306368, 510);
                } else {
                    heightStr10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 14: {
                Composer heightStr13 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr13.getSkipping()) {
                    // Builds the same padded, top-aligned column as case 2, but with a gap of 8
                    // between children instead of 12.
                    Modifier trueValue2 = LayoutFacades.padding(Modifier.Companion, 16.0f);
                    MeasurePolicy i2 = ArrangementHelper.columnMeasurePolicy(new AlignedArrangement(8.0f, new ThrowHelpers((byte) 0)), DeviceHelper.VERTICAL_TOP, heightStr13, 0);
                    int heightStr5 = Long.hashCode(heightStr13.getCompoundKeyHash());
                    CompositionLocalMap heightStr11b2 = heightStr13.getCurrentCompositionLocalMap();
                    Modifier heightStr12b = FlowFactory.composedModifier(heightStr13, trueValue2);
                    Applier.Companion.getClass();
                    // This node stays open until endNode after the button, so everything drawn in
                    // between becomes a child of the column.
                    heightStr13.startReusableNode();
                    // Emit a new layout node while inserting, otherwise reuse the existing one
                    if (heightStr13.getInserting()) {
                        heightStr13.createNode(NodeFactories.layoutNode);
                    } else {
                        heightStr13.useNode();
                    }
                    // Node properties are written in the same order as in case 2.
                    NodeUpdater.setIfChanged(DeviceHelper.TOP_ALIGNED, heightStr13, i2);
                    NodeUpdater.setIfChanged(DeviceHelper.END_ALIGNED, heightStr13, heightStr11b2);
                    Integer num2 = heightStr5;
                    NodeUpdater.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, heightStr13, num2);
                    NodeUpdater.setCompositeKeyHashCode(heightStr13);
                    NodeUpdater.setIfChanged(DeviceHelper.START_ALIGNED, heightStr13, heightStr12b);
                    // The no-watch message in titleSmall, in the default text colour.
                    TextSetter.showText(StringResources_androidKt.stringResource(R.string.settings_watch_point_no_watch, heightStr13, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) heightStr13.consume(ThemeHolder.LOCAL_THEME)).typography.getTitleSmall(), heightStr13, 0, 0, 131070);
                    ComposableBlock composableBlock3 = ComposeHelper.noWatchAction;
                    // A secondary button, not full width, that runs the held action and shows
                    // noWatchAction.
                    FlowUtils.secondaryButton(this.scope, null, false, null, composableBlock3, heightStr13, 1572864, 62);
                    // Ends the column opened for the message and button.
                    heightStr13.endNode();
                } else {
                    heightStr13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 15: {
                Composer heightStr12c = (Composer) object;
                ((Integer) object2).getClass();
                // Like case 5, with no skip check: the caption helper gets the held action and
                // updateChangedFlags(1).
                ComposableLambda.showCaption(this.scope, heightStr12c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case (byte) 16: {
                Composer heightStr15 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr15.getSkipping()) {
                    ComposableBlock rb = ScaleScreenUtils.sectionContent;
                    // A section holding the scale screen's section content.
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr15, 805306368, 510);
                } else {
                    heightStr15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 17: {
                Composer heightStr14b = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr14b.getSkipping()) {
                    ComposableBlock rb = ScaleScreenUtils.detailsContent;
                    // A section holding the scale screen's details content.
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr14b, 805306368, 510);
                } else {
                    heightStr14b.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer heightStr11 = (Composer) object;
                int flags = (Integer) object2;
                if ((flags & 3) != 2 || !heightStr11.getSkipping()) {
                    // Reached for every id outside 0 to 17: a section holding the header content.
                    ComposableBlock rb = ScaleScreenUtils.headerContent;
                    StateFlowFactory.showSection(this.scope, null, false, null, null, null, rb, heightStr11, 805306368, 510);
                } else {
                    heightStr11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
