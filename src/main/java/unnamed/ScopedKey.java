/*
 * Value key made of a scope and a kind. It equals only another ScopedKey whose scope is equal and
 * whose kind is the same reference, and hashCode is scope's hash times 31 plus kind's hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedKey {
   public final ScopeId scope;
   public final KeyKind kind;

   public ScopedKey(ScopeId scope, KeyKind kind) {
      super();
      this.scope = scope;
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || ScopedKey.class != other.getClass()) {
         return false;
      } else {
         ScopedKey key = (ScopedKey)other;
         return !Intrinsics.areEqual(this.scope, key.scope) ? false : this.kind == key.kind;
      }
   }

   @Override
   public final int hashCode() {
      // Both fields must be non-null here, while equals accepts a null scope.
      return this.kind.hashCode() + this.scope.hashCode() * 31;
   }
}
