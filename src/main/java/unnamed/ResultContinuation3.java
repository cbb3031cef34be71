package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ValueMapper owner;

    public ResultContinuation3(ValueMapper mapper, Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        int i = this.labelBits;
        // The sign bit marks a resumed call, so emit continues from the saved label instead of
        // starting over.
        this.labelBits = i | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
