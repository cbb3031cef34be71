package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Join: the app's name for Kotlin's function reference base; the constructor forwards unchanged.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
   public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
