package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose member of this bag. */
public final class g21 {
   private g21() {
   }

   /**
    * stringResource(id) inside its own replace group (key): the branch of a title that reads a
    * string only when no other title is there. composer and group are the same composer; the last
    * flag plays no part in the read.
    */
   public static String l(Composer composer, int key, int id, Composer group, boolean unused) {
      composer.startReplaceGroup(key);
      String text = StringResources_androidKt.stringResource(id, group, 0);
      composer.endReplaceGroup();
      return text;
   }
}
