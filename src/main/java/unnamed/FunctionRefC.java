package unnamed;

/** The same bound reference as FunctionRefB, under the name the start-up list gives the scale listener's. */
public final class FunctionRefC extends FunctionRefB {
   public FunctionRefC(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
      super(arity, receiver, owner, name, signature, flags, tag);
   }
}
