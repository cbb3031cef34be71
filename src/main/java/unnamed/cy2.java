package unnamed;

/**
 * A dg3 that FlowCollectorAdapter wraps as a FlowCollector. It adds no member the files use; its
 * body is not in the tree.
 */
public interface cy2 extends dg3 {
}
