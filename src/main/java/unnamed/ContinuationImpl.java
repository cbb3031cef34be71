package unnamed;

import java.time.Instant;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FileCache cache;
    public int state;
    public ActivityFile context;
    public String label;
    public Instant timestamp;

    public ContinuationImpl(FileCache fileCache, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.cache = fileCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this call as a resumption, and result carries the value being resumed
        // with, before control re-enters save.
        this.state |= Integer.MIN_VALUE;
        return this.cache.save(null, null, null, this);
    }
}
