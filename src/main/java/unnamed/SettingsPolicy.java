package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Which settings a client's write (OpenLink code 13) applies. */
public final class SettingsPolicy {
   private SettingsPolicy() {
   }

   /**
    * Entries dated after now are refused. Each remaining key is passed to checkKey; if any entry
    * remains, apply gets them and the result is true (the host then tells the other listeners).
    */
   public static boolean isDue(SettingsData data, long now, ValueCallback checkKey, ValueCallback apply) {
      LinkedHashMap<String, OpenLinkSetting> due = new LinkedHashMap<>();
      for (Map.Entry<String, OpenLinkSetting> entry : data.values.entrySet()) {
         if (entry.getValue().updatedAtMillis <= now) {
            checkKey.invoke(entry.getKey());
            due.put(entry.getKey(), entry.getValue());
         }
      }
      if (due.isEmpty()) {
         return false;
      }
      apply.invoke(new SettingsData(due));
      return true;
   }
}
