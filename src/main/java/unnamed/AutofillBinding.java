package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillBinding implements ql {
    public final y8 view;
    public final vl handler;
    public final AutofillId autofillId;

    public AutofillBinding(y8 view, vl handler) {
        this.view = view;
        this.handler = handler;
        // Marks the view important for autofill (1) before reading its id. A null id aborts
        // construction.
        view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        if (id == null) {
            throw io2.f("Required value was null.");
        }

        this.autofillId = id;
    }
}
