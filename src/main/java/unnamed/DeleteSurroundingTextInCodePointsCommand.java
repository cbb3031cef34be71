/*
 * Deletes a number of Unicode code points on each side of the selection in a Compose editing
 * buffer, counting a high-low surrogate pair as one code point. Both loops first turn code-point
 * counts into char counts, clamped at the buffer edges, and only then edit the buffer, so the
 * scans see unmodified text.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Both counts must be zero or more; otherwise ArgumentErrors.raise gets a message naming
        // both values.
        Boolean valueOf = Boolean.valueOf(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0);
        if (!valueOf.booleanValue()) {
            ArgumentErrors.raise("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int afterCount = 0;
        int beforeLength = 0;
        // beforeLength grows by 1 or 2 chars per code point; e.g. text "a" plus a two-char emoji
        // with the cursor at 3 and one code point requested finds a surrogate pair at chars 1 and
        // 2, so beforeLength becomes 2.
        for (int beforeCount = 0; beforeCount < this.lengthBeforeCursor; beforeCount++) {
            int next = beforeLength + 1;
            int start = buffer.getSelectionStart$ui_text_release();
            // Fewer chars remain before the cursor than the next step needs, so everything before
            // it is taken.
            if (start <= next) {
                beforeLength = start;
                break;
            }
            char high = buffer.get$ui_text_release(start - next - 1);
            char low = buffer.get$ui_text_release(buffer.getSelectionStart$ui_text_release() - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        int afterLength = 0;
        for (; afterCount < this.lengthAfterCursor; afterCount++) {
            int next = afterLength + 1;
            int end = buffer.getSelectionEnd$ui_text_release();
            EditingBuffer text = buffer;
            // Near the end of the text the count is clamped to the chars remaining after the
            // selection end.
            if (end + next >= text.getLength$ui_text_release()) {
                afterLength = text.getLength$ui_text_release() - buffer.getSelectionEnd$ui_text_release();
                break;
            }
            char high = buffer.get$ui_text_release(buffer.getSelectionEnd$ui_text_release() + next - 1);
            char low = buffer.get$ui_text_release(buffer.getSelectionEnd$ui_text_release() + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        // The range after the selection end goes first; it lies beyond the selection start, so the
        // offsets measured before the cursor still hold for the second deletion.
        int end = buffer.getSelectionEnd$ui_text_release();
        buffer.delete$ui_text_release(end, afterLength + end);
        int start = buffer.getSelectionStart$ui_text_release();
        buffer.delete$ui_text_release(start - beforeLength, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand deleteSurroundingTextInCodePointsCommand = (DeleteSurroundingTextInCodePointsCommand) obj;
        if (this.lengthBeforeCursor != deleteSurroundingTextInCodePointsCommand.lengthBeforeCursor) {
            return false;
        }
        if (this.lengthAfterCursor != deleteSurroundingTextInCodePointsCommand.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both counts, matching the two fields compared in equals.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return HashUtil.concat("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
