/*
 * Sets edge styles on the first and last items of a list. The item at index 0 gets a start style,
 * and the item at size minus 1 gets an end style. Each side switches to its alternate style when
 * the toggle is off or the item is locked.
 */
package unnamed;

import kotlin.Unit;

public final class ValueStateUpdater implements ValueCallback {
    public final int index;
    public final ToggleModel state;
    public final boolean isLocked;
    public final EdgeStyle firstValue;
    public final EdgeStyle secondValue;
    public final ItemList count;
    public final EdgeStyle thirdValue;
    public final EdgeStyle fourthValue;

    public ValueStateUpdater(int index, ToggleModel state, boolean isLocked, EdgeStyle firstValue, EdgeStyle secondValue, ItemList count, EdgeStyle thirdValue, EdgeStyle fourthValue) {
        this.index = index;
        this.state = state;
        this.isLocked = isLocked;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count = count;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke(Object value) {
        EdgeStyleScope scope = (EdgeStyleScope) value;
        int index = this.index;
        ToggleModel state = this.state;
        boolean isLocked = this.isLocked;
        if (index == 0) {
            EdgeStyle firstValue = this.firstValue;
            if (!state.enabled.isOn() || isLocked) {
                firstValue = this.secondValue;
            }
            scope.setStart(firstValue);
        }
        // Checked independently of the first test, so a one-item list (size 1, index 0) gets both
        // a start and an end style.
        if (index == this.count.size - 1) {
            EdgeStyle thirdValue = this.thirdValue;
            if (!state.enabled.isOn() || isLocked) {
                thirdValue = this.fourthValue;
            }
            scope.setEnd(thirdValue);
        }
        return Unit.INSTANCE;
    }
}
