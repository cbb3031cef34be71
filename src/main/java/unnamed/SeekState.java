/*
 * Drag state backed by three Compose mutable flags, all starting false, with isInProgress reading
 * the first. Drag blocks run inside a coroutine scope, and drag deltas are turned into values by
 * the callback passed to the constructor.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SeekState implements DragState {
    public final SliderStateUpdater updater;
    public final MutationQueue mutationQueue;
    public final MutableState inProgressState;
    public final MutableState forwardState;
    public final MutableState backwardState;
    public final ValueCallback valueMapper;

    public SeekState(ValueCallback valueCallback) {
        this.valueMapper = valueCallback;
        this.updater = new SliderStateUpdater(this);
        this.mutationQueue = new MutationQueue();
        Boolean bool = Boolean.FALSE;
        this.inProgressState = Utils.createMutableState(bool);
        this.forwardState = Utils.createMutableState(bool);
        this.backwardState = Utils.createMutableState(bool);
    }

    @Override
    public final boolean isInProgress() {
        return ((Boolean) this.inProgressState.getValue()).booleanValue();
    }

    @Override // unnamed.DragState
    public final Object drag(MutationPriority priority, Function2 block, ContinuationImpl continuation) {
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other
        // completion yields Unit.
        Object result = ConversionUtils.coroutineScope(new ResumableTask(this, priority, block, null, (byte) 10), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.DragState
    public final float mapValue(float delta) {
        // The callback returns a boxed Number, narrowed here to float.
        return ((Number) this.valueMapper.invoke(delta)).floatValue();
    }
}
