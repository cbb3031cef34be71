/*
 * Computes a selection-handle anchor by snapping an offset to its word boundary, with each end of
 * the word clamped to the line given by the lazy delegate. If one end equals the bound, the other
 * end is used. Otherwise the handle side picks the word start or end, and crossed handles flip
 * that choice.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OffsetResolver implements Function0 {
    public final SelectableTextInfo $layout;
    public final SelectionHandleLayout $this_apply;
    public final LazyValue $countFromEnd$delegate;
    public final int $offset;
    public final int $bound;

    public OffsetResolver(final SelectableTextInfo $layout, final int $offset, final int $bound, final SelectionHandleLayout $this_apply, final LazyValue $countFromEnd$delegate) {
        this.$layout = $layout;
        this.$offset = $offset;
        this.$bound = $bound;
        this.$this_apply = $this_apply;
        this.$countFromEnd$delegate = $countFromEnd$delegate;
    }

    @Override
    public final Object invoke() {
        final SelectableTextInfo layout = this.$layout;
        final TextLayoutData textLayout = (TextLayoutData) layout.textLayout;
        final int line = ((Number) this.$countFromEnd$delegate.getValue()).intValue();
        final SelectionHandleLayout handleLayout = this.$this_apply;
        final boolean startHandle = handleLayout.isStartHandle;
        final boolean crossed = handleLayout.getCrossStatus() == HandleCrossing.CROSSED;
        final int offset = this.$offset;
        final long wordBoundary = textLayout.getWordBoundary(offset);
        final ParagraphLayout paragraph = textLayout.multiParagraph;
        // The boundary is packed: start in the high 32 bits, end in the low 32 bits.
        int start = (int) (wordBoundary >> 32);
        final int lineCount = paragraph.lineCount;
        // A word start that falls on another line is replaced by the start of the target line. A
        // line index at or past the line count falls back to the last line; the end below is
        // clamped the same way.
        if (paragraph.getLineForOffset(start) != line) {
            if (line >= lineCount) {
                start = textLayout.getLineStart(lineCount - 1);
            } else {
                start = textLayout.getLineStart(line);
            }
        }
        int end = (int) (wordBoundary & 0xffffffffL);
        if (paragraph.getLineForOffset(end) != line) {
            if (line >= lineCount) {
                end = paragraph.getLineEnd(lineCount - 1, false);
            } else {
                end = paragraph.getLineEnd(line, false);
            }
        }
        final int bound = this.$bound;
        if (start == bound) {
            return layout.anchorForOffset(end);
        }
        if (end == bound) {
            return layout.anchorForOffset(start);
        }
        // Example with word 4..9 and offset 6: an uncrossed start handle tests 6 > 9, which is
        // false, and anchors at 4. An uncrossed end handle tests 6 >= 4, which is true, and
        // anchors at 9.
        return layout.anchorForOffset((startHandle ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
