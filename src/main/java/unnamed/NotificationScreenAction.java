/*
 * A bound function reference that, when invoked, runs one action on the
 * GarminNotificationViewModel held as its receiver. The kind byte picks the action: 15 launches
 * EnableNotificationsTask in the model's scope, 16 rewrites the model's uiState, and any other
 * kind starts the model's serviceController. Each path returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The notification screen's actions on GarminNotificationViewModel (WatchActionTask kinds 15-17,
 * moved here): 15 acceptDisclosure, 16 declineDisclosure, 17 openAccessSettings. The screen holds
 * them as Function0.
 */
public final class NotificationScreenAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Read on each invoke; only 15 and 16 have their own cases, so an unknown kind falls into the
     * service start.
     */
    public final byte kind;

    public NotificationScreenAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        switch (b) {
            case 15:
                GarminNotificationViewModel garminNotificationViewModel = (GarminNotificationViewModel) this.receiver;
                // Throws NullPointerException before anything is launched if the receiver is null.
                garminNotificationViewModel.getClass();
                Coroutines.launch(Album.getViewModelScope(garminNotificationViewModel), null, null, new EnableNotificationsTask(garminNotificationViewModel, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 16:
                MutableStateFlow flowCollector312 = ((GarminNotificationViewModel) this.receiver).uiState;
                // Retries until compareAndSet wins, so a state that another writer sets between
                // getValue and the set is copied again instead of lost.
                while (true) {
                    Object value11 = flowCollector312.getValue();
                    // The mask 1015 is 1023 with only bit 3 (value 8) cleared.
                    ToggleState2 copy11 = ToggleState2.copy((ToggleState2) value11, false, false, false, false, false, false, null, false, null, 1015);
                    if (flowCollector312.compareAndSet(value11, copy11)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                ((GarminNotificationViewModel) this.receiver).serviceController.start();
                return Unit.INSTANCE;
        }
    }
}
