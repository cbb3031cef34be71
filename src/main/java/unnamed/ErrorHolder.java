/*
 * Immutable holder for a single Throwable. The constructor does not check it, so it may be null.
 */
package unnamed;

public final class ErrorHolder
{
    public final Throwable error;

    public ErrorHolder(Throwable error)
    {
        this.error = error;
    }
}
