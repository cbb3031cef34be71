/*
 * Holds the logger tag for InputMerger, created once when the class is initialized.
 */
package unnamed;

public abstract class InputMergerConstants {
    public static final String TAG;

    static {
        TAG = LoggerFactory.create("InputMerger");
    }
}
