/*
 * Value type for an app bar: a title that may be null, and an actions list that the constructor
 * always sets to the empty list. equals compares title and actions only. toString also prints
 * containerColor=null and hidesAppBar=false as fixed text, not as stored fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import java.util.List;

public final class ScreenAppBarState {
   public final String title;
   public final List actions;

   public ScreenAppBarState(String title) {
      this.title = title;
      this.actions = EmptyList.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean same;
         if (other instanceof ScreenAppBarState) {
            ScreenAppBarState state = (ScreenAppBarState)other;
            if (Intrinsics.areEqual(this.title, state.title) && this.actions.equals(state.actions)) {
               return true;
            }

            same = false;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      String title = this.title;
      // A null title hashes as 0. The false constant is the same for every instance, so hashCode
      // stays consistent with equals.
      int hash = HashHelpers.hashObject((title == null ? 0 : title.hashCode()) * 31, 961, this.actions);
      return Boolean.hashCode(false) + hash;
   }

   @Override
   public final String toString() {
      return "ScreenAppBar(title=" + this.title + ", actions=" + this.actions + ", containerColor=null, hidesAppBar=false)";
   }
}
