package unnamed;

/** Kotlin's FunctionReferenceImpl (a bound or unbound function reference) under its short name. */
public abstract class e01 extends kotlin.jvm.internal.FunctionReferenceImpl {
   public e01(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public e01(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
