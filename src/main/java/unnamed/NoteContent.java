/*
 * Immutable value holding a note's title, body and redacted flag. Equality, hashing and the text
 * form use all three fields, and title and body may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteContent {
   public final String title;
   public final String body;
   public final boolean redacted;

   public NoteContent(String title, String body, boolean redacted) {
      this.title = title;
      this.body = body;
      this.redacted = redacted;
   }

   @Override
   public final String toString() {
      return "Content(title=" + this.title + ", body=" + this.body + ", redacted=" + this.redacted + ")";
   }

   @Override
   public final int hashCode() {
      int titleHash = this.title == null ? 0 : this.title.hashCode();
      // Combines the fields with the usual multiplier of 31, and null fields hash to 0. For
      // example, null title, null body and redacted false give (0*31+0)*31 + 1237 = 1237, since
      // Boolean.hashCode(false) is 1237.
      int combined = (titleHash * 31 + (this.body == null ? 0 : this.body.hashCode())) * 31;
      return Boolean.hashCode(this.redacted) + combined;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoteContent)) {
         return false;
      } else {
         NoteContent content = (NoteContent)other;
         if (!Intrinsics.areEqual(this.title, content.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, content.body)) {
            return false;
         } else {
            return this.redacted == content.redacted;
         }
      }
   }
}
