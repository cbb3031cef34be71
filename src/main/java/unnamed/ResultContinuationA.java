/*
 * Continuation for ContentLoader.load. On resumption it stores the result, sets the top bit of
 * labelBits and calls load again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationA extends ContinuationImpl {
    public Object result;
    public final ContentLoader loader;
    public int labelBits;

    public ResultContinuationA(ContentLoader contentLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = contentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
