package unnamed;

import java.util.List;

/**
 * A list layout result as ScrollAnchor reads it: l holds the laid-out items (az1) in order. Its
 * body is not in the tree; ScrollAnchor reads only l.
 */
public class zy1 {
    public List l;
}
