package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another handler; each result it returns is wrapped together with delayMillis, so the delay
 * travels with the result.
 */
public final class DelegatingProvider implements RequestHandler {

    public final long delayMillis;
    public final RequestHandler delegate;

    public DelegatingProvider(ManagedMarker delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public final HandlerResult handle(RequestContext context) {
        HandlerResult result = this.delegate.handle(context);
        return new DelayedResult(result, this.delayMillis);
    }

    /**
     * Two providers are equal when their delays match and their delegates compare equal; hashCode
     * mixes the same two fields.
     */
    public final boolean equals(Object other) {
         if (!(other instanceof DelegatingProvider)) {
                return false;
             } else {
                DelegatingProvider that = (DelegatingProvider)other;
                return that.delayMillis == this.delayMillis && Intrinsics.areEqual(that.delegate, this.delegate);
             }
    }

    public final int hashCode() {
         int delegateHash = this.delegate.hashCode();
        return delegateHash * 31 + Long.hashCode(this.delayMillis);
    }
}
