/*
 * Edit behavior that ends composition by setting both of the buffer's composition bounds to -1. It
 * carries no state, so any two instances compare equal and share one class-based hash code.
 */
package unnamed;

public final class FinishComposingTextEdit implements Behavior {
    @Override
    public final void apply(EditingBuffer buffer) {
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextEdit;
    }

    @Override
    public final int hashCode() {
        return ClassReference.of(FinishComposingTextEdit.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
