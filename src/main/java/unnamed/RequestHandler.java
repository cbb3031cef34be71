package unnamed;

public interface RequestHandler
{
    /**
     * Single abstract method, so a lambda can implement it; takes a k24 and returns a p54.
     */
    p54 handle(final k24 p0);
}
