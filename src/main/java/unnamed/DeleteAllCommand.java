/*
 * Behavior that empties the sink's whole target by replacing the range from 0 to its length with
 * an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements Behavior {
    @Override
    public final void apply(CommandSink sink) {
        sink.replace(0, sink.target.length(), "");
    }

    @Override
    public final boolean equals(Object object0) {
        // It carries no state, so any two instances are equal.
        return object0 instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return RecordTypes.of(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
