package unnamed;

/**
 * A source of a current value, read by SwitchedEmitter (current) and WorkerTask (currentValue).
 * Its implementations are not in the tree; both reads mean the same value.
 */
public interface ValueSource {
   Object current();

   default Object currentValue() {
      return current();
   }
}
