/*
 * Declares minimum and maximum width and height queries, each taking an extent.
 */
package unnamed;

public interface IntrinsicSizes {
    int minWidth(int extent);

    int maxWidth(int extent);

    int minHeight(int extent);

    int maxHeight(int extent);
}
