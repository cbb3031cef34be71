/*
 * Maps the stages of an enter/exit visibility transition to animation specs or offsets, with kind
 * choosing the mapping. Kind 0 picks the enter or exit change spec, kind 1 always gives the
 * default float spec, and kind 2 gives a zero packed offset for each known state.
 */
package unnamed;

public final class VisibilityTransitionSpec implements ValueCallback {
    public final byte kind;
    public final VisibilityTransition transition;

    /**
     * The offset argument is not stored, and this constructor always gives kind 2.
     */
    public VisibilityTransitionSpec(VisibilityTransition transition, long offset) {
        this.kind = 2;
        this.transition = transition;
    }

    public VisibilityTransitionSpec(VisibilityTransition transition, byte kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TransitionSegment segment = (TransitionSegment) obj;
                Object spec = null;
                // PreEnter to Visible uses the enter change spec, Visible to PostExit uses the
                // exit change spec, and a missing change or any other segment falls back to
                // DEFAULT_SPEC.
                if (segment.isTransition(jn0.PreEnter, jn0.Visible)) {
                    ChangeSpec change = this.transition.enter.data.change;
                    if (change != null) {
                        spec = change.spec;
                    }
                } else if (segment.isTransition(jn0.Visible, jn0.PostExit)) {
                    ChangeSpec change = this.transition.exit.data.change;
                    if (change != null) {
                        spec = change.spec;
                    }
                } else {
                    spec = TransitionDefaults.DEFAULT_SPEC;
                }
                return spec == null ? TransitionDefaults.DEFAULT_SPEC : spec;
            }
            case 1: {
                TransitionSegment segment = (TransitionSegment) obj;
                SpecValue spec;
                // Every branch yields DEFAULT_FLOAT_SPEC, so the segment does not change the
                // result.
                if (segment.isTransition(jn0.PreEnter, jn0.Visible)) {
                    spec = TransitionDefaults.DEFAULT_FLOAT_SPEC;
                } else if (segment.isTransition(jn0.Visible, jn0.PostExit)) {
                    TransitionData exitData = this.transition.exit.data;
                    spec = TransitionDefaults.DEFAULT_FLOAT_SPEC;
                } else {
                    spec = TransitionDefaults.DEFAULT_FLOAT_SPEC;
                }
                return spec;
            }
            default: {
                jn0 state = (jn0) obj;
                TransitionData exitData = this.transition.exit.data;
                int ordinal = state.ordinal();
                // Ordinals 0 to 2 give a zero offset; any other ordinal goes to
                // noWhenBranchMatched, and null is returned if that call returns.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    ThrowHelpers.noWhenBranchMatched();
                    return null;
                }
                return new PackedOffset(0L);
            }
        }
    }
}
