package unnamed;

/**
 * The scope ValueStateUpdater styles: the first item's start edge and the last item's end edge.
 * Its implementation is not in the tree.
 */
public interface EdgeStyleScope {
   void setStart(EdgeStyle style);

   void setEnd(EdgeStyle style);
}
