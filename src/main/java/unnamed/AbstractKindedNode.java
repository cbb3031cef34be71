package unnamed;

public abstract class AbstractKindedNode extends Continuation2 implements KindedNode {
    public final byte kind;

    public AbstractKindedNode(int kind, Continuation completion) {
        super(completion);
        // Stored as a byte, so kinds outside -128..127 wrap. For example, 200 reads back as -56.
        this.kind = (byte) kind;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        // While result is null, the lambda rendering is used. Otherwise the inherited toString
        // applies.
        if (result == null) {
            ClassReference.INSTANCE.getClass();
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
