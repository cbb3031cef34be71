/*
 * Holds one shared default uk0, built once when the class initializes.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final uk0 defaultConfig;

    static {
        defaultConfig = new uk0(new DefaultLocalProvider((byte) 1), (byte) 1);
    }
}
