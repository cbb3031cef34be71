package unnamed;

/** The layout state a ScrollAnchor keeps; no member of it is used, its body is not in the tree. */
public class jy1 {
}
