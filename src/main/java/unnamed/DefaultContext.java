/*
 * Shares one DefaultContext through INSTANCE; it declares nothing beyond that.
 */
package unnamed;

public final class DefaultContext extends BaseContext {
    public static final DefaultContext INSTANCE = new DefaultContext();
}
