package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Join: the app's name for Kotlin's property reference base; the constructor forwards unchanged.
 */
public abstract class MemberReference extends PropertyReference {
   public MemberReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
