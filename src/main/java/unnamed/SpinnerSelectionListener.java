/*
 * Reacts to spinner selection changes by making the owner's dropdown list selection visible again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A helper class that controls a spinner's selection changes.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SpinnerHost owner;

    public SpinnerSelectionListener(SpinnerHost spinner) {
        this.owner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, so an invalid position changes nothing; a null popup
        // also leaves this a no-op.
        if (position != -1) {
            DropdownPopup dropdownPopup = owner.popup;
            if (dropdownPopup != null) {
                dropdownPopup.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
