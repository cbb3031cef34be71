/*
 * Visits drag-and-drop nodes during a tree traversal in one of two modes chosen by the
 * constructor. Mode 0 starts a session: each attached node is offered the event, any node that
 * returns a target is registered with the owner's manager, and the shared flag turns true once a
 * node accepts. Mode 1 stops the traversal at the first node whose info is active and sets the
 * shared flag to false.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class DragAndDropTraversalVisitor implements ValueCallback {
    /**
     * A value of 0 means a session is starting. Any other value uses the second branch, where
     * event and node are null.
     */
    public final byte mode;
    public final Ref.BooleanRef dragState;
    public final DragAndDropEvent event;
    public final DragAndDropNode node;

    public DragAndDropTraversalVisitor(final DragAndDropEvent event, final DragAndDropNode node, final Ref.BooleanRef dragState) {
        this.mode = 0;
        this.dragState = dragState;
        this.event = event;
        this.node = node;
    }

    public DragAndDropTraversalVisitor(final Ref.BooleanRef dragState) {
        this.mode = 1;
        this.dragState = dragState;
        this.event = null;
        this.node = null;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                if (((DragEventInfo) o).active) {
                    // The flag is cleared before cancelling, so the caller sees false whenever an
                    // active node was found.
                    this.dragState.element = false;
                    return TraversalResult.CancelTraversal;
                }
                return TraversalResult.ContinueTraversal;
            }
            case 0: {
                // A detached node is skipped along with its whole subtree, so none of those nodes
                // is offered the event.
                if (!((DragAndDropNode)o).isAttached) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
                if (((DragAndDropNode)o).currentTarget != null) {
                    Log.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                // Each node is asked for its target; a node that gives one has accepted the
                // session and is registered with the owner's drag and drop manager.
                ((DragAndDropNode)o).currentTarget = ((DragAndDropNode)o).onDragAndDropStart.invoke(this.event);
                final boolean accepted = ((DragAndDropNode)o).currentTarget != null;
                if (accepted) {
                    this.node.requireOwner().getDragAndDropManager().registerNodeInterest((DragAndDropNode)o);
                }
                final Ref.BooleanRef dragState = this.dragState;
                // The OR keeps the flag true once any earlier node has accepted, even when later
                // nodes decline.
                dragState.element = dragState.element || accepted;
                return TraversalResult.ContinueTraversal;
            }
        }
    }
}
