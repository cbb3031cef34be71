/*
 * Defers one of two disable actions, chosen by the kind byte given at construction.
 */
package unnamed;

public final class PendingAction {
    public final Object target;
    public final byte kind;

    public PendingAction(Owner owner, Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public final void run() {
        // Kind 0 casts target to Breakpoints and turns off both members; any other kind casts it
        // to PageStackController, so a target of the wrong type fails with ClassCastException in
        // run.
        switch (this.kind) {
            case 0:
                Breakpoints breakpoints = (Breakpoints) this.target;
                breakpoints.first.setActive(false);
                breakpoints.second.setEnabled(false);
                break;
            default:
                ((PageStackController) this.target).setEnabled(false);
                break;
        }
    }
}
