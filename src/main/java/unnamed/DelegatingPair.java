/*
 * Adapts one of two executor types to Dispatcher and SourceProvider, choosing by the kind byte: 0
 * means QueryExecutor, any other value ScopedQueryExecutor. Both dispatch and getSource cast the
 * delegate and forward to the matching type.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingPair implements Dispatcher, SourceProvider {
    public final byte kind;
    public final Object delegate;

    /**
     * The delegate's actual type must agree with kind, or the casts in dispatch and getSource
     * throw ClassCastException.
     */
    public DelegatingPair(Object dao, byte b) {
        this.kind = b;
        this.delegate = dao;
    }

    @Override // unnamed.Dispatcher
    public final Object dispatch(String str, ValueCallback callback, ContinuationImpl continuation) {
        byte kind = this.kind;
        Object obj = this.delegate;
        switch (kind) {
            case 0:
                QueryExecutor specLookup = (QueryExecutor) obj;
                return specLookup.dispatch(str, callback, continuation);
            default:
                ScopedQueryExecutor cursorLookup = (ScopedQueryExecutor) obj;
                return cursorLookup.dispatch(str, callback, continuation);
        }
    }

    @Override // unnamed.SourceProvider
    public final SqlDatabase getSource() {
        byte kind = this.kind;
        Object obj = this.delegate;
        switch (kind) {
            case 0:
                return ((QueryExecutor) obj).source;
            default:
                return ((ScopedQueryExecutor) obj).source;
        }
    }
}
