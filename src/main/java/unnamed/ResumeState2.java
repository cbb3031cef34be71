/*
 * Suspension state for ChunkedWriter.write. Its fields keep write's bytes, mutex, buffer and
 * offset across a suspension. invokeSuspend stores the resume value in result, sets label's sign
 * bit without touching its lower bits, and calls write again with this object.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState2 extends ContinuationImpl {
    public byte[] bytes;
    public Mutex sink;
    public byte[] buffer;
    public int offset;
    public Object result;
    public int label;
    public final ChunkedWriter writer;

    public ResumeState2(ChunkedWriter chunkedWriter, ContinuationImpl continuation2) {
        super(continuation2);
        this.writer = chunkedWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.writer.write(null, this);
    }
}
