package unnamed;

public final class LockNode {
    /**
     * Shared node that is bound to no thread.
     */
    public static final LockNode SHARED_NODE;
    public volatile Thread thread;
    public volatile LockNode next;

    static {
        SHARED_NODE = new LockNode(0);
    }

    public LockNode() {
        // Binds the creating thread through the atomic helper.
        FutureState.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Builds a node that is not bound to any thread
    public LockNode(int marker) {
    }

}
