package unnamed;

/**
 * Behaviour depends on mode: 0 comes from the three-argument constructor and 1 from the
 * one-argument constructor.
 */
public final class DragAndDropTraversalVisitor implements ValueCallback {
    public final byte mode;
    public final BoolRef dragState;

    public DragAndDropTraversalVisitor(final DragAndDropEvent event, final DragAndDropNode node, final BoolRef dragState) {
        this.mode = 0;
        this.dragState = dragState;
    }

    public DragAndDropTraversalVisitor(final BoolRef dragState) {
        this.mode = 1;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                // The first active node clears the flag and stops the whole traversal.
                if (((DragEventInfo) o).active) {
                    this.dragState.value = false;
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
                final BoolRef dragState = this.dragState;
                dragState.value = dragState.value;
                return TraversalResult.ContinueTraversal;
            }
        }
    }
}
