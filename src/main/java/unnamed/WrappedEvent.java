/*
 * BaseEvent that carries one PointerInputEventData, set at construction and final.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventData;

public final class WrappedEvent extends BaseEvent {
    public final PointerInputEventData event;

    public WrappedEvent(PointerInputEventData eventData) {
        this.event = eventData;
    }
}
