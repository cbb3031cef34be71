/*
 * Returns an AlignmentState whose alignment is a new HorizontalCrossAxisAlignment built from
 * context. An incoming AlignmentState is reused and its alignment overwritten; any other input,
 * including null, gets a new state.
 */
package unnamed;

public final class ResultTransformerObserver extends BaseLifecycleObserver implements ResultTransformer {
    public VerticalBias context;

    @Override // unnamed.ResultTransformer
    public final Object transformResult(Object obj) {
        AlignmentState alignmentData;
        if (obj instanceof AlignmentState) {
            alignmentData = (AlignmentState) obj;
        } else {
            alignmentData = null;
        }
        if (alignmentData == null) {
            alignmentData = new AlignmentState();
        }
        alignmentData.alignment = new HorizontalCrossAxisAlignment(this.context);
        return alignmentData;
    }
}
