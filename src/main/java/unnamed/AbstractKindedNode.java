package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/** Kotlin's SuspendLambda with the kind (its arity) kept as a byte. */
public abstract class AbstractKindedNode extends kotlin.coroutines.jvm.internal.SuspendLambda implements KindedNode {
    public final byte kind;

    public AbstractKindedNode(int kind, Continuation completion) {
        super(kind, completion);
        // Stored as a byte, so kinds outside -128..127 wrap. For example, 200 reads back as -56.
        this.kind = (byte) kind;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    /** The subclasses spell create with its arguments swapped; the library's create forwards to it. */
    /** A body whose invoke builds its own instances keeps the library's create, which throws. */
    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    public final String toString() {
        // While the completion is null, the lambda rendering is used. Otherwise the inherited
        // toString applies.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
