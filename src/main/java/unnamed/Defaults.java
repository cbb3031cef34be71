/*
 * Loading this class sets DEFAULT_FLAG to zero and calls InsetsHolder.CONSUMED.consume() once.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        InsetsHolder.CONSUMED.consume();
    }
}
