/*
 * Callback that receives a list item together with its index.
 */
package unnamed;

public interface IndexedCallback
{
    void accept(ListItem item, int index);
}
