package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The scopes the OpenLink host checks; a hello's requested capabilities are cut to these. */
public final class KnownCapabilities {
   public static final Set<String> ALL = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("profile", "devices", "recording", "live", "settings")));

   private KnownCapabilities() {
   }
}
