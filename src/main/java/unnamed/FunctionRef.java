package unnamed;

/** Kotlin's FunctionReferenceImpl (a bound or unbound function reference) under the name these files use. */
public abstract class FunctionRef extends kotlin.jvm.internal.FunctionReferenceImpl {
   public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
