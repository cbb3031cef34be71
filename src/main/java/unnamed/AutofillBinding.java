/*
 * Ties a view to an AutofillTree for autofill. The constructor marks the view with
 * setImportantForAutofill(1) and then stores its AutofillId, throwing IllegalStateException if the
 * view reports none, so autofillId is never null.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;
import androidx.compose.ui.autofill.AutofillTree;

public final class AutofillBinding implements ql {
    public final View view;
    public final AutofillTree handler;
    public final AutofillId autofillId;

    public AutofillBinding(View view, AutofillTree handler) {
        this.view = view;
        this.handler = handler;
        view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        if (id == null) {
            throw new IllegalStateException("Required value was null.");
        }

        this.autofillId = id;
    }
}
