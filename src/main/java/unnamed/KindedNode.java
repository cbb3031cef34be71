package unnamed;

/** A suspend lambda's arity, read as its kind. */
public interface KindedNode {
   int getKind();
}
