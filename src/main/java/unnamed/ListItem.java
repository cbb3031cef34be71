package unnamed;

/**
 * An item of a list, as IndexedCallback receives it with its index. No file reads a member of it;
 * its body is not in the tree.
 */
public class ListItem {
}
