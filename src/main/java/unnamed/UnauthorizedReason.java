package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Why a watch refuses this phone ("UNAUTHORIZED <key>"): the wearer blocked it, or the watch is
 * paired with another phone (the fingerprint differs). The settings screen words them apart.
 */
public enum UnauthorizedReason {
   BLOCKED("blocked"),
   WRONG_FINGERPRINT("fingerprint");

   public static final List<UnauthorizedReason> entries = Collections.unmodifiableList(Arrays.asList(values()));

   public final String key;

   UnauthorizedReason(String key) {
      this.key = key;
   }
}
