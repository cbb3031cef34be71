/*
 * Routes one callback object to one of four text-field actions, chosen by the type byte, all
 * working on a single AutofillOwner's shared state. Type 0 applies an incoming autofill value and
 * marks the field focused and active. Type 1 adds the current text layout result to a caller's
 * list. Type 2 replaces the text. Any other type inserts text at the current selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillHandler implements ValueCallback {
    /**
     * Selects the invoke branch: 0, 1 and 2 each have their own, and every other value takes the
     * insertion branch.
     */
    public final byte type;
    public final AutofillOwner owner;

    /**
     * Fixes type to 3, which invoke handles in its insertion branch.
     */
    public AutofillHandler(AutofillOwner owner, ConstructorMarker marker) {
        this.type = 3;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        CharSequence text = null;
        boolean handled = false;
        AutofillOwner owner = this.owner;
        switch (type) {
            case 0: {
                AutofillEvent it = (AutofillEvent) input;
                MutableState focused = owner.state.focused;
                Boolean result = Boolean.TRUE;
                focused.setValue(result);
                owner.state.active.setValue(result);
                TextState state = owner.state;
                AutofillValue value = it.value;
                // A non-text autofill value leaves text null, and that null is what updateText
                // receives.
                if (value.isText()) {
                    text = value.getTextValue().toString();
                }
                AutofillOwner.updateText(state, (String) text, owner.readOnly, owner.enabled);
                return result;
            }
            case 1: {
                List results = (List) input;
                // While no layout result exists yet, the list is left untouched and false is
                // returned.
                if (owner.state.getLayoutResult() != null) {
                    TextLayoutProxy layout = owner.state.getLayoutResult();
                    results.add(layout.result);
                    handled = true;
                }
                return handled;
            }
            case 2: {
                TextInput comp = (TextInput) input;
                AutofillOwner.updateText(owner.state, comp.text, owner.readOnly, owner.enabled);
                return Boolean.TRUE;
            }
            default: {
                TextInput inserted = (TextInput) input;
                // Read-only or disabled fields ignore the insertion and report false.
                if (!owner.readOnly && owner.enabled) {
                    FocusHandler handler = owner.state.focusHandler;
                    if (handler != null) {
                        // With a focus handler, the insertion becomes edit operations on the edit
                        // buffer, and the handler sees the new state before the sink does.
                        List ops = ListUtils.listOf(new TextOp[]{new SetComposingRegion(), new SetComposingText(inserted, 1)});
                        TextState state = owner.state;
                        EditBuffer buffer = state.editBuffer;
                        ValueSink sink = state.sink;
                        PointerState updated = buffer.apply(ops);
                        handler.update(null, updated);
                        sink.accept(updated);
                    } else {
                        PointerState pointerState = owner.pointerState;
                        String currentText = pointerState.content.text;
                        long selection = pointerState.selection;
                        int emptyRange = SelectionRange.NONE;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits, and replaceRange receives both.
                        String replaced = AutofillCapability.replaceRange(currentText, (int) (selection >> 32), (int) (selection & 0xffffffffL), inserted).toString();
                        int start = (int) (owner.pointerState.selection >> 32);
                        // The cursor collapses just after the inserted text: a selection start of
                        // 4 and an inserted length of 3 give the collapsed range 7 to 7.
                        int cursor = inserted.text.length() + start;
                        long newSelection = TextRanges.range(cursor, cursor);
                        owner.state.sink.accept(new PointerState(replaced, newSelection, 4));
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }

    public AutofillHandler(AutofillOwner owner, byte type) {
        this.type = type;
        this.owner = owner;
    }
}
