/*
 * Visitor for a node-tree traversal that finds the drop target under a drag event. A node matches
 * when the source's owner's drag-and-drop manager lists it among its interested nodes and the
 * event's position lies inside it.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class DragDropTraversal implements ValueCallback {
   public final Ref.ObjectRef result;
   public final DragDropNode source;
   public final TypedHolder event;

   public DragDropTraversal(Ref.ObjectRef result, DragDropNode source, TypedHolder event) {
      super();
      this.result = result;
      this.source = source;
      this.event = event;
   }

   @Override
   public final Object invoke(Object node) {
      TraversalNode current;
      TraversalNode found = current = (TraversalNode)node;
      DragDropNode target = (DragDropNode)current;
      if (((DragAndDropManagerImpl)((OwnerView)CollectionUtils.requireOwner(this.source)).getDragAndDropManager()).interestedNodes.contains(target) && AppHelpers.containsPoint(target, Buffer.positionOf(this.event))) {
         // The first match is kept and the traversal cancelled, so later nodes are never checked.
         this.result.element = found;
         return TraversalAction.CancelTraversal;
      } else {
         return TraversalAction.ContinueTraversal;
      }
   }
}
