/*
 * Delta consumer that maps each incoming delta through the state's source function, records the
 * result's sign in two flags and returns the mapped amount.
 */
package unnamed;

public final class SliderStateUpdater implements DeltaConsumer {
    public final SeekState state;

    public SliderStateUpdater(SeekState seekState) {
        state = seekState;
    }

    @Override
    public final float consume(float f) {
        // NaN deltas are consumed as 0 without touching the state.
        if(Float.isNaN(f))
        {
            return 0.0f;
        } else
        {
            SeekState seekState = state;
            float value = ((Number)seekState.source.apply(f)).floatValue();
            // A positive result sets dragging and clears enabled, a negative one does the reverse,
            // and 0 clears both.
            seekState.dragging.setValue(value > 0.0F);
            seekState.enabled.setValue(value < 0.0F);
            return value;
        }
    }
}
