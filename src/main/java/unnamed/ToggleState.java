/*
 * Transition listener over a visibility flag and a holder: entering resets the holder to
 * GraphicsCompat.NONE, while exiting sets the flag to true and stores a new FlagState(true).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleState extends TransitionListener {
    public final MutableState visibleFlag;
    public final ChunkBuffer stateHolder;

    public ToggleState(MutableState mutableState, ChunkBuffer chunkBuffer) {
        this.visibleFlag = mutableState;
        this.stateHolder = chunkBuffer;
    }

    @Override
    public final void onEnter() {
        this.stateHolder.value = GraphicsCompat.NONE;
    }

    @Override
    public final void onExit() {
        this.visibleFlag.setValue(Boolean.TRUE);
        this.stateHolder.value = new FlagState(true);
    }
}
