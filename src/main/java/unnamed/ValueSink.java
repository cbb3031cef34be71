package unnamed;

/**
 * A receiver of a value: SwitchedEmitter pushes ValueSource's current value into it. Its
 * implementations are not in the tree.
 */
public interface ValueSink {
    void setValue(Object value);
}
