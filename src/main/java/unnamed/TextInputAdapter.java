/*
 * Connects a text field to the platform input method. It starts and stops input sessions as
 * coroutines on the attached modifier node, sends value, selection and composition changes to the
 * InputMethodManager, and shows or hides the keyboard. Shared state is split across the current
 * modifierNode, the running sessionJob, the active TextInputSession and a channel created on first
 * use. startInput and stopInput both go through startInputSession, which does nothing without a
 * node and launches only while the node is attached. updateInputState keeps the session and its
 * weakly held listeners in step, then sends a selection update, refreshes extracted text, or
 * restarts input.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputAdapter implements PlatformTextInput {
    /**
     * While null, startInputSession, showKeyboard and hideKeyboard all do nothing.
     * removeModifierNode resets it to null.
     */
    public TextInputModifierNode modifierNode;
    /**
     * Overwritten by every startInputSession call, and set to null when the node is detached.
     * disposeInput cancels it.
     */
    public ThrowableHandlingJob sessionJob;
    public TextInputSession session;
    /**
     * Filled by getOrCreateChannel and returned as is from then on.
     */
    public Channel channel;

    @Override
    public final void startInput(TextFieldValue value, Action imeAction, StateLambda onEditCommand, StateSink onImeActionPerformed) {
        InputSessionRequest request = new InputSessionRequest(value, this, imeAction, onEditCommand, onImeActionPerformed, (byte) 1);
        startInputSession(request);
    }

    @Override
    public final void stopInput() {
        // Stopping reuses the start path with a null request instead of cancelling sessionJob
        // here.
        startInputSession(null);
    }

    @Override
    public final void updateInputState(TextFieldValue oldValue, TextFieldValue newValue) {
        // Without a session nothing changes, not even the listeners' state.
        TextInputSession session = this.session;
        if (session != null) {
            // Compares against the session's previous state, so it must run before that state is
            // overwritten on the next line.
            boolean selectionChanged = !OffsetMapper.selectionEquals(session.state.selection, newValue.selection) || !Intrinsics.areEqual(session.state.composition, newValue.composition);
            session.state = newValue;
            int i = 0;
            int size = session.listeners.size();
            while (i < size) {
                // Listeners are held weakly. A collected one reads as null and is skipped, not
                // removed.
                TextInputListener listener = (TextInputListener) ((WeakReference) session.listeners.get(i)).get();
                if (listener != null) {
                    listener.state = newValue;
                }
                i++;
            }
            EditorSnapshotState editorState = session.editorState;
            // Clears the snapshot under the same lock updateEditorSnapshot writes under, so the
            // two cannot interleave.
            synchronized (editorState.lock) {
                editorState.value = null;
                editorState.indexer = null;
                editorState.layoutResult = null;
                editorState.cursorRect = null;
                editorState.boundsRect = null;
            }
            // Equal old and new values mean only the selection or composition held by the session
            // can differ. In that case the IME gets just updateSelection, and nothing at all if
            // neither changed.
            if (Intrinsics.areEqual(oldValue, newValue)) {
                if (selectionChanged) {
                    DispatchHolder viewHolder = session.viewHolder;
                    int newSelectionStart = OffsetMapper.startOf(newValue.selection);
                    int newSelectionEnd = OffsetMapper.endOf(newValue.selection);
                    OffsetMapper composition = session.state.composition;
                    // -1 for both composing bounds tells the input method that there is no
                    // composing region.
                    int composingRegionStart = composition != null ? OffsetMapper.startOf(composition.range) : -1;
                    OffsetMapper composition2 = session.state.composition;
                    int composingRegionEnd = composition2 != null ? OffsetMapper.endOf(composition2.range) : -1;
                    viewHolder.getInputMethodManager().updateSelection((View) viewHolder.target, newSelectionStart, newSelectionEnd, composingRegionStart, composingRegionEnd);
                    return;
                }
                return;
            }
            // A null oldValue never causes a restart. Otherwise a restart happens when the text
            // differs, or when the selection is equal but the composition differs. Example: same
            // text and selection with composition going from [2,5) to null restarts, while moving
            // only the selection does not.
            boolean compositionChanged = oldValue != null && (!Intrinsics.areEqual(oldValue.text.text, newValue.text.text)
                   || OffsetMapper.selectionEquals(oldValue.selection, newValue.selection) && !Intrinsics.areEqual(oldValue.composition, newValue.composition));
            // If any pre-editing related things has changed we restart the input to reset to initial state.
            if (compositionChanged) {
                DispatchHolder viewHolder = session.viewHolder;
                viewHolder.getInputMethodManager().restartInput((View) viewHolder.target);
                return;
            } else {
                // Only active listeners are refreshed. Each gets the new state, extracted text if
                // it asked for it, and a selection update carrying the composing bounds or -1.
                int i2 = 0;
                int size2 = session.listeners.size();
                while (i2 < size2) {
                    TextInputListener listener = (TextInputListener) ((WeakReference) session.listeners.get(i2)).get();
                    if (listener != null) {
                        TextFieldValue state = session.state;
                        DispatchHolder viewHolder = session.viewHolder;
                        if (listener.active) {
                            listener.state = state;
                            if (listener.wantsExtract) {
                                // The listener's token is used as the extracted-text request id.
                                int extractChannelId = listener.token;
                                ExtractedText extractedText = WeightScaleUtils.toExtractedText(state);
                                viewHolder.getInputMethodManager().updateExtractedText((View) viewHolder.target, extractChannelId, extractedText);
                            }
                            OffsetMapper composition3 = state.composition;
                            long selection = state.selection;
                            int composingRegionStart2 = composition3 != null ? OffsetMapper.startOf(composition3.range) : -1;
                            OffsetMapper composition4 = state.composition;
                            int composingRegionEnd2 = composition4 != null ? OffsetMapper.endOf(composition4.range) : -1;
                            int newSelectionStart2 = OffsetMapper.startOf(selection);
                            int newSelectionEnd2 = OffsetMapper.endOf(selection);
                            viewHolder.getInputMethodManager().updateSelection((View) viewHolder.target, newSelectionStart2, newSelectionEnd2, composingRegionStart2, composingRegionEnd2);
                        }
                    }
                    i2++;
                }
            }
        }
    }

    @Override
    public final void hideKeyboard() {
        TextInputModifierNode textInputModifierNode = this.modifierNode;
        if (textInputModifierNode != null) {
            // Looks up LocalLocale.KEY from the node, does nothing if no value is found, and
            // otherwise treats the value as a PlatformInput.
            InputServiceRef inputServiceRef = (InputServiceRef) FlowUtils.findLocal(textInputModifierNode, LocalLocale.KEY);
            if (inputServiceRef != null) {
                ((PlatformInput) inputServiceRef).hide();
            }
        }
    }

    @Override
    public final void updateEditorSnapshot(TextFieldValue value, TextIndexer indexer, TextLayoutResult layoutResult, CaseFunction matchBefore, Rect2 cursorRect, Rect2 boundsRect) {
        TextInputSession textInputSession = this.session;
        if (textInputSession != null) {
            EditorSnapshotState editorState = textInputSession.editorState;
            // All five fields are written together under the lock, and a pending snapshot or
            // update is flushed before the lock is released, so the flush sees exactly these
            // values.
            synchronized (editorState.lock) {
                editorState.value = value;
                editorState.indexer = indexer;
                editorState.layoutResult = layoutResult;
                editorState.cursorRect = cursorRect;
                editorState.boundsRect = boundsRect;
                if (editorState.snapshotPending || editorState.updatePending) {
                    editorState.flush();
                }
            }
        }
    }

    @Override
    public final void showKeyboard() {
        TextInputModifierNode textInputModifierNode = this.modifierNode;
        if (textInputModifierNode != null) {
            InputServiceRef inputServiceRef = (InputServiceRef) FlowUtils.findLocal(textInputModifierNode, LocalLocale.KEY);
            if (inputServiceRef != null) {
                ((PlatformInput) inputServiceRef).show();
            }
        }
    }

    @Override
    public final void disposeInput() {
        ThrowableHandlingJob throwableHandlingJob = this.sessionJob;
        if (throwableHandlingJob != null) {
            // The field is cleared after cancelling, so a second disposeInput has no job to
            // cancel.
            throwableHandlingJob.cancel(null);
        }
        this.sessionJob = null;
        // If no channel exists yet and FeatureFlags.ENABLED is true, one is created here and then
        // closed. If the flag is false, null comes back and nothing is closed.
        ChannelLike channel = getOrCreateChannel();
        if (channel != null) {
            ((Channel) channel).close();
        }
    }

    @Override
    public final void updateCursorRect(Rect2 cursorRect) {
        TextInputSession textInputSession = this.session;
        if (textInputSession != null) {
            // Rounds the float edges to whole pixels for the platform Rect.
            textInputSession.cursorRect = new Rect(ConversionUtils.roundToInt(cursorRect.left), ConversionUtils.roundToInt(cursorRect.top), ConversionUtils.roundToInt(cursorRect.right), ConversionUtils.roundToInt(cursorRect.bottom));
            // The view asks to bring the cursor rectangle on screen only when no listener is
            // attached, and it passes a copy of the stored rect.
            if (textInputSession.listeners.isEmpty()) {
                Rect editorBoundsInWindow = textInputSession.cursorRect;
                if (editorBoundsInWindow != null) {
                    textInputSession.view.requestRectangleOnScreen(new Rect(editorBoundsInWindow));
                }
            }
        }
    }

    public final ChannelLike getOrCreateChannel() {
        Channel channel = this.channel;
        if (channel != null) {
            return channel;
        }
        // While the flag is off, every call returns null and no channel is created.
        if (!FeatureFlags.ENABLED) {
            return null;
        }
        // Cached, so every later call returns this same instance.
        return this.channel = ScaleScreenUtils.createSharedFlowDefault(0, 2, BufferPolicy.DROP_LATEST);
    }

    public final void startInputSession(InputSessionRequest request) {
        BaseView node = this.modifierNode;
        if (node == null) {
            return;
        }

        ThrowableHandlingJob throwableHandlingJob = null;
        // The action captures the request, this adapter and the node, and a runner is launched for
        // it only while the node is attached.
        SessionAction sessionAction = new SessionAction(request, this, node, null, (byte) 0);
        if (node.attached) {
            CoroutineScope coroutineScope = node.getCoroutineScope();
            SessionRunner sessionRunner = new SessionRunner(node, sessionAction, null, (byte) 2);
            // UNDISPATCHED runs the runner on the calling thread until its first suspension,
            // before launch returns.
            throwableHandlingJob = CardDefaults.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, sessionRunner, 1);
        }
        // When the node is detached, sessionJob becomes null.
        this.sessionJob = (ThrowableHandlingJob) throwableHandlingJob;
    }

    public final void removeModifierNode(TextInputModifierNode node) {
        TextInputModifierNode currentNode = modifierNode;
        // A mismatch is only logged, and modifierNode is cleared either way.
        if (currentNode != node) {
            Logger.warn("Expected textInputModifierNode to be " + node + " but was " + currentNode);
        }
        this.modifierNode = null;
    }
}
