package unnamed;

import android.icu.text.ListFormatter;

import java.util.List;

/** Text helpers under this bag's name. */
public final class TimePickerLayout {
   private TimePickerLayout() {
   }

   /** The items as one locale list ("a, b and c" in English), as the missing-metrics hint names them. */
   public static String formatList(List items) {
      return ListFormatter.getInstance().format(items);
   }
}
