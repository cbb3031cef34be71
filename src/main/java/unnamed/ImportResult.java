package unnamed;

import java.util.ArrayList;

/** The devices read from the legacy JSON list, and the text of each entry that could not be read. */
public final class ImportResult {
   public final ArrayList devices;
   public final ArrayList invalidEntries;

   public ImportResult(ArrayList devices, ArrayList invalidEntries) {
      this.devices = devices;
      this.invalidEntries = invalidEntries;
   }
}
