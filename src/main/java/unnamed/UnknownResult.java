package unnamed;

/**
 * An unexpected exception; retryable, since nothing says it will recur. Equality and hashing
 * delegate to exception.
 */
public final class UnknownResult implements SyncError {
    public final Exception exception;

    public UnknownResult(Exception exception) {
        // exception must not be null, because equals, hashCode and toString all use it.
        this.exception = exception;
    }

    public final boolean isRetryable() {
        return true;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownResult)) {
            return false;
        }
        UnknownResult unknownResult = (UnknownResult) o;
        // Throwable does not override equals, so unless the exception class overrides it, two
        // results match only when they wrap the very same exception object.
        return this.exception.equals(unknownResult.exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        // The text uses the label "Unknown", not the class name.
        return "Unknown(cause=" + this.exception + ")";
    }
}
