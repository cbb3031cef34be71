package unnamed;

/**
 * Base of MutableStateHolder: a state read through getValue, written through setValue, with a
 * separate snapshot read. MutableStateHolder passes the kind byte 2; no other subclass is in the
 * tree.
 */
public abstract class StateHolderBase {
   public final byte kind;

   public StateHolderBase(byte kind) {
      this.kind = kind;
   }

   public abstract Object getValue();

   public abstract Object getSnapshotValue();

   public abstract void setValue(Object value);
}
