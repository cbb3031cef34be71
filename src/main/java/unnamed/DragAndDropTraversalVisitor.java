package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Behaviour depends on mode: 0 comes from the three-argument constructor and 1 from the
 * one-argument constructor.
 */
public final class DragAndDropTraversalVisitor implements ValueCallback {
    public final byte mode;
    public final Ref.BooleanRef dragState;

    public DragAndDropTraversalVisitor(final DragAndDropEvent event, final DragAndDropNode node, final Ref.BooleanRef dragState) {
        this.mode = 0;
        this.dragState = dragState;
    }

    public DragAndDropTraversalVisitor(final Ref.BooleanRef dragState) {
        this.mode = 1;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                // The first active node clears the flag and stops the whole traversal.
                if (((DragEventInfo) o).active) {
                    this.dragState.element = false;
                    return TraversalResult.CancelTraversal;
                }
                return TraversalResult.ContinueTraversal;
            }
            case 0: {
                // A detached node is skipped together with its entire subtree.
                if (!((DragAndDropNode)o).isAttached) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
                if (((DragAndDropNode)o).currentTarget != null) {
                    Log.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                ((DragAndDropNode)o).currentTarget = null;
                final Ref.BooleanRef dragState = this.dragState;
                dragState.element = dragState.element;
                return TraversalResult.ContinueTraversal;
            }
        }
    }
}
