package unnamed;

/** A mutable slot for one value (the workout being collected). */
public final class ResultHolder {
   public Object value;
}
