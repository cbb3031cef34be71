/*
 * Function object with two behaviors selected by kind. Kind 0, from the second constructor,
 * measures a child using two int states and lays it out at the child's own measured size. Kind 1,
 * from the first constructor, runs as a composable step. It remembers a callback tied to a text
 * field state, a seek state built on that callback, and a seek callback. It then returns a
 * draggable modifier that uses the state's orientation.
 */
package unnamed;

import kotlin.collections.EmptyMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class TextFieldLayoutLambda
        implements Function3 {

    /**
     * Each constructor sets this: 1 for the composable form and 0 for the measuring form. Any
     * value other than 0 falls through to the composable path.
     */
    public final byte kind;

    public final Object source;
    public final boolean reversed;
    public final Object modifier;

    public TextFieldLayoutLambda(TextFieldState textFieldState, boolean reverseScrolling, EventChannelHolder padding) {
        this.kind = 1;
        this.source = textFieldState;
        this.reversed = reverseScrolling;
        this.modifier = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0 -> {
                ParcelableIntState widthState = (ParcelableIntState) source;
                ParcelableIntState heightState = (ParcelableIntState) modifier;
                var measure = (MeasureScope) arg1;
                var measurable = (Measurable) arg2;
                // arg3 carries the incoming constraints packed into a long.
                var constraints = ((IntrinsicSize) arg3).packed;
                // Both state values pass through the constraint helpers before use.
                int length = Constraints.constrainWidth(widthState.getIntValue(), constraints);
                int height = Constraints.constrainHeight(heightState.getIntValue(), constraints);
                // When reversed is false, both child bounds come from the incoming constraints.
                // When it is set, both take the constrained width value, so the child is held to
                // that single size.
                int childVerticalMaxHeight = !reversed ? IntrinsicSize.widthOf(constraints) : length;
                int childVerticalMinHeight = !reversed ? IntrinsicSize.heightOf(constraints) : length;
                int childTextFieldVerticalOffset = 0;
                var placeable = measurable.measure(IntrinsicSize.pack(
                        constraints,
                        childVerticalMaxHeight,
                        childVerticalMinHeight,
                        childTextFieldVerticalOffset,
                        height,
                        4));
                // The layout uses the child's measured size, not the constrained state values.
                return measure.layout(
                        placeable.width,
                        placeable.height,
                        EmptyMap.INSTANCE,
                        new PlacementLambda(placeable, (byte) 5));
            }
        }
        // Kind 1 path: arg2 is the composer, and arg1 and arg3 are not read.
        var state = (TextFieldState) source;
        var composer = (Composer) arg2;
        // The replace group opened here is closed by endGroup just before returning, which keeps
        // the remembered slots below inside that group.
        composer.startReplaceGroup(-2137546592);
        boolean isRtl = composer.consume(LocalLocale.LAYOUT_DIRECTION) == LayoutDirection.Rtl;
        // Vertical scrolling and left-to-right layouts keep the natural direction.
        boolean reverseDirection = (Orientation) state.orientation.getValue() == Orientation.Vertical || !isRtl;
        boolean changedState = composer.changed(state);
        Object stateCallback = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The callback is rebuilt when the state changes, or on first composition, when the slot
        // still holds the empty marker.
        if (changedState || stateCallback == empty) {
            stateCallback = new TextFieldStateCallback(state, (byte) 11);
            composer.updateRememberedValue(stateCallback);
        }
        // Holding the callback in a remembered mutable state lets the seek state, which is built
        // only once, reach the newest callback.
        MutableState latestCallback = Utils.rememberMutableState((ValueCallback) stateCallback, composer);
        Object newSeekStateHolder = composer.rememberedValue();
        // Unlike the two callbacks, the seek state is created only on first composition and is
        // never rebuilt, even if the text field state changes.
        if (newSeekStateHolder == empty) {
            var created = new DefaultSeekState(new StateDeltaLambda(latestCallback, (byte) 9));
            composer.updateRememberedValue(created);
            newSeekStateHolder = created;
        }
        var seekStateHolder = (SeekStateHolder) newSeekStateHolder;
        // The non-short-circuit | makes sure changed is called for both values, so the composer
        // records each one.
        boolean changedMax = composer.changed(seekStateHolder) | composer.changed(state);
        Object newSeekCallback = composer.rememberedValue();
        if (changedMax || newSeekCallback == empty) {
            newSeekCallback = new SeekCallbackLambda(seekStateHolder, state);
            composer.updateRememberedValue(newSeekCallback);
        }
        var seekCallback = (SeekCallbackLambda) newSeekCallback;
        // The third argument is true only when reversed is set and the content can scroll (its
        // maximum offset is nonzero).
        Modifier result = ModifierFactory.draggable(
                seekCallback,
                (Orientation) state.orientation.getValue(),
                reversed && state.maximum.getFloatValue() != 0.0f,
                reverseDirection,
                (EventChannelHolder) modifier);
        composer.endGroup(false);
        return result;
    }

    /**
     * Measuring form: the width state goes into source and the height state into modifier, and
     * kind 0 casts them back from there.
     */
    public TextFieldLayoutLambda(boolean reversed, ParcelableIntState widthState, ParcelableIntState heightState) {
        this.kind = 0;
        this.reversed = reversed;
        this.source = widthState;
        this.modifier = heightState;
    }
}
