package unnamed;

/**
 * Where OperationBase.execute writes its argument. Nothing in the tree implements it.
 */
public interface OpWriter {
   void write(Object value);
}
