package unnamed;

/**
 * A laid-out list item as ScrollAnchor reads it: a is the item's index. Its body is not in the
 * tree; ScrollAnchor reads only a.
 */
public class az1 {
    public int a;
}
