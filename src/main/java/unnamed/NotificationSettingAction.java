/*
 * A bound one-argument function reference on a GarminNotificationViewModel that takes a switch's
 * Boolean value and acts by mode. Mode 27 writes the hide-sensitive-content preference, then the
 * matching uiState field. Mode 26 launches NotificationToggleCoroutine (kind 2) in the model's
 * viewModelScope. Any other mode launches NotificationEnableTask there.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The notification screen's switch callbacks on GarminNotificationViewModel (ActionRunner modes
 * 25-27, moved here): 25 setEnabled, 26 setOnlyAllowed, 27 setHideSensitiveContent.
 */
public final class NotificationSettingAction extends FunctionReferenceImpl implements Function1 {
    public final byte mode;
    /**
     * The same object as the receiver given to the base constructor; every case casts it to
     * GarminNotificationViewModel.
     */
    public final Object i;

    public NotificationSettingAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
        this.i = receiver;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 27: {
                // A null argument throws NullPointerException on unboxing, and a non-Boolean one
                // throws ClassCastException.
                boolean booleanValue = (Boolean) object;
                GarminNotificationViewModel viewModel = (GarminNotificationViewModel) this.i;
                // The preference is written and applied before the state is updated.
                SharedPreferences.Editor editor = viewModel.settings.prefs.edit();
                editor.putBoolean("notifications_hide_sensitive_content", booleanValue);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the new value is readable before uiState changes.
                editor.apply();
                MutableStateFlow state = viewModel.uiState;
                Object value;
                // The loop body is empty because the condition does all the work: it reads, copies
                // with mask 991 (1023 minus 32), and retries compareAndSet until no other writer
                // has intervened.
                while (!state.compareAndSet(value = state.getValue(), ToggleState2.copy((ToggleState2) value, false, false, false, false, false, booleanValue, null, false, null, 991))) {
                }
                return Unit.INSTANCE;
            }
            case 26: {
                boolean booleanValue = (Boolean) object;
                GarminNotificationViewModel viewModel = (GarminNotificationViewModel) this.i;
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationToggleCoroutine(viewModel, booleanValue, null, (byte) 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = (Boolean) object;
                GarminNotificationViewModel viewModel = (GarminNotificationViewModel) this.i;
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationEnableTask(booleanValue, viewModel, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
