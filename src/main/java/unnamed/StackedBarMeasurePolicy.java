/*
 * Measures two slots of children, the first list as main items and the second as labels, all
 * against the same incoming constraints. From them it takes the largest h among main items, the
 * largest h among labels and the largest i among labels, and these feed the two sizes passed to
 * measure.k0 together with a StackedBarPlacement. A vertical offset, chosen by whether the main
 * row is empty, is stored in lastHeight on the first pass. On later passes the offset is animated
 * through a lazily created vd state by a coroutine launched on scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class StackedBarMeasurePolicy implements cb2 {
    public final CoroutineScope scope;
    public final ScaledDataEntry layoutOwner;
    public vd heightState;
    public Integer lastHeight;

    public StackedBarMeasurePolicy(CoroutineScope scope, ScaledDataEntry layoutOwner) {
        this.scope = scope;
        this.layoutOwner = layoutOwner;
    }

    @Override
    public final q72 c(s72 measure, List measurables, long constraints) {
        // measurables must hold at least two inner lists: index 0 holds the main content and index
        // 1 the labels.
        List mainMeasurables = (List) measurables.get(0);
        List labelMeasurables = (List) measurables.get(1);
        List mainPlaceables = new ArrayList(mainMeasurables.size());
        int mainCount = mainMeasurables.size();
        for (int index = 0; index < mainCount; index++) {
            mainPlaceables.add(((k72) mainMeasurables.get(index)).e(constraints));
        }

        mt2 tallestMain = null;
        // An empty main list leaves tallestMain null and maxHeight at 0, which later selects the
        // shifted offset.
        if (!mainPlaceables.isEmpty()) {
            tallestMain = (mt2) mainPlaceables.get(0);
            for (int index = 1; index < mainPlaceables.size(); index++) {
                mt2 candidate = (mt2) mainPlaceables.get(index);
                if (tallestMain.h < candidate.h) {
                    tallestMain = candidate;
                }
            }
        }
        int maxHeight = tallestMain != null ? tallestMain.h : 0;

        List labelPlaceables = new ArrayList(labelMeasurables.size());
        int labelCount = labelMeasurables.size();
        for (int index = 0; index < labelCount; index++) {
            labelPlaceables.add(((k72) labelMeasurables.get(index)).e(constraints));
        }

        mt2 tallestLabel = null;
        if (!labelPlaceables.isEmpty()) {
            tallestLabel = (mt2) labelPlaceables.get(0);
            for (int index = 1; index < labelPlaceables.size(); index++) {
                mt2 candidate = (mt2) labelPlaceables.get(index);
                if (tallestLabel.h < candidate.h) {
                    tallestLabel = candidate;
                }
            }
        }
        // With no labels, labelHeight stays null and adds 0 to the total below.
        Integer labelHeight = tallestLabel != null ? tallestLabel.h : null;

        mt2 largestLabel = null;
        if (!labelPlaceables.isEmpty()) {
            largestLabel = (mt2) labelPlaceables.get(0);
            for (int index = 1; index < labelPlaceables.size(); index++) {
                mt2 candidate = (mt2) labelPlaceables.get(index);
                if (largestLabel.i < candidate.i) {
                    largestLabel = candidate;
                }
            }
        }
        // The largest i among labels, or 0 when there are none. It is passed both to the placement
        // and as the second size.
        int maxLabelHeight = largestLabel != null ? largestLabel.i : 0;

        fe3 alignment = fe3.a;
        // Example: if measure.O(18.0F) is 45 and measure.O(8.0F) is 20, a tallest main h of 30
        // gives max(45, 30) + 20 = 65. A tallest label h of 40 then makes the total 105.
        int mainAreaHeight = Math.max(measure.O(18.0F), maxHeight) + measure.O(8.0F);
        int heightOfTotalNumber = mainAreaHeight + (labelHeight != null ? labelHeight.intValue() : 0);
        // With an empty main row the content is shifted up by half of the main area.
        int targetOffset = maxHeight != 0 ? 0 : -(measure.O(18.0F) + measure.O(8.0F)) / 2;
        Integer previousOffset = this.lastHeight;
        // The first pass only records the offset and creates no state or animation. heightState is
        // created on a later pass, starting from that recorded value.
        if (previousOffset == null) {
            this.lastHeight = targetOffset;
        } else {
            vd state = this.heightState;
            if (state == null) {
                state = new vd(previousOffset, na0.t, null, 12);
                this.heightState = state;
            }

            // Animate toward the new offset when it differs from the current value.
            if (((Number) state.f.getValue()).intValue() != targetOffset) {
                // The coroutine is launched only when state.f differs from the target, and the
                // same vd instance is reused across passes.
                Coroutines.launch(this.scope, null, null, new ReplySendContinuation(state, targetOffset, this, null, (byte) 1), 3);
            }
        }

        // The placement receives targetOffset and this policy itself, along with both placeable
        // lists and the largest label i.
        StackedBarPlacement placement = new StackedBarPlacement(mainPlaceables, this, targetOffset, labelPlaceables, maxLabelHeight);
        return measure.k0(heightOfTotalNumber, maxLabelHeight, wm0.h, placement);
    }
}
