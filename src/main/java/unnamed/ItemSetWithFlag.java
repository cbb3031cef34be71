/*
 * Pairs a non-null item set with an enabled flag; a null set fails in the constructor.
 */
package unnamed;

import java.util.Set;

public final class ItemSetWithFlag {
    public final boolean enabled;
    public final Set items;

    public ItemSetWithFlag(Set items, boolean enabled) {
        items.getClass();
        this.items = items;
        this.enabled = enabled;
    }
}
