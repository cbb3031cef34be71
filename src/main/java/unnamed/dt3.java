package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose member of this bag: the time picker dialog (confirm and dismiss buttons around the
 * picker content). The always-null or default values between them are not used.
 */
public final class dt3 {
   private dt3() {
   }

   public static void b(Function0<Unit> onDismissRequest, Function2 confirmButton, Object title, Object modifier, Object properties,
         Function2 dismissButton, Object modeToggleButton, long containerColor, Function3 content, Composer composer, int changed) {
      MaterialFacades.timePickerDialog(onDismissRequest, confirmButton, dismissButton, content, composer);
   }

   /** The names joined with ", " (the withheld permissions' line). */
   public static String r(Iterable names) {
      return kotlin.collections.CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
   }
}
