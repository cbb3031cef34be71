/*
 * Composable content lambdas that each draw one surface whose click handler wraps a captured
 * callback and State. The kind picks the variant: each branch builds the handler with its own
 * variant byte and passes a different empty content lambda to renderSurface, and every value other
 * than 0 and 1 takes the default branch. On each call the handler is read from the composer's
 * remembered slot and rebuilt only when a tracked input changes, so recompositions reuse one
 * handler object.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final byte kind;
    public final State state;
    public final Function1 callback;

    public LabelContentLambda(final Function1 callback, final State state, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int changedFlags = (Integer)o2;
                // Compose's skip check: when the low two flag bits equal 2 and the composer is
                // skipping, the body is skipped through skipToGroupEnd. With flags 6 (binary 110)
                // and skipping true the body is skipped, while flags 0 or 1 always compose.
                if ((changedFlags & 0x3) != 0x2 || !composer.getSkipping()) {
                    final State state = this.state;
                    final Function1 callback = this.callback;
                    // The non-short-circuit | makes both changed calls run on every composition,
                    // because each call reads and updates its own remembered slot and skipping one
                    // would shift the slots that follow.
                    final boolean changed = composer.changed(callback) | composer.changed(state);
                    final Object empty = Composer.Companion.getEmpty();
                    // Reuse the remembered click handler unless its inputs changed
                    Object remembered = composer.rememberedValue();
                    // The remembered slot holds Composer.Companion.getEmpty() (compared by identity) until first written,
                    // so the handler is built on first composition or when a tracked input
                    // changed.
                    if (changed || remembered == empty) {
                        // The variant byte is passed into the shared handler class; the three
                        // branches use 3, 2 and 0.
                        remembered = new MicrosoftLocalizationService$$ExternalSyntheticLambda0(callback, state, (byte)3);
                        composer.updateRememberedValue(remembered);
                    }
                    StateFlowFactory.renderSurface((Function0)remembered, null, false, null, null, null, StateFlowFactory.EMPTY_CONTENT, composer, 805306368, 510);
                }
                else {
                    // Skipping leaves the previous output in place and returns Unit, just as the
                    // composing path does.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int changedFlags2 = (Integer)o2;
                if ((changedFlags2 & 0x3) != 0x2 || !composer2.getSkipping()) {
                    final State state2 = this.state;
                    final Function1 callback2 = this.callback;
                    // Only the callback is tracked here, so a different State object alone keeps
                    // the previously remembered handler and the state it captured.
                    final boolean changed2 = composer2.changed(callback2);
                    final Object empty2 = Composer.Companion.getEmpty();
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == empty2) {
                        remembered2 = new MicrosoftLocalizationService$$ExternalSyntheticLambda0(callback2, state2, (byte)2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    StateFlowFactory.renderSurface((Function0)remembered2, null, false, null, null, null, CloseableUtils.EMPTY_CONTENT, composer2, 805306368, 510);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                final int changedFlags3 = (Integer)o2;
                if ((changedFlags3 & 0x3) != 0x2 || !composer3.getSkipping()) {
                    final State state3 = this.state;
                    final Function1 callback3 = this.callback;
                    // Tracks both inputs like the default branch; this branch differs only in its
                    // variant byte 0 and its content lambda.
                    final boolean changed3 = composer3.changed(callback3) | composer3.changed(state3);
                    final Object empty3 = Composer.Companion.getEmpty();
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == empty3) {
                        remembered3 = new MicrosoftLocalizationService$$ExternalSyntheticLambda0(callback3, state3, (byte)0);
                        composer3.updateRememberedValue(remembered3);
                    }
                    StateFlowFactory.renderSurface((Function0)remembered3, null, false, null, null, null, ConversionUtils.DEFAULT_LAMBDA, composer3, 805306368, 510);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
