package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The error a watch names in an "ERROR <key>" reply line; key is the word on the wire. */
public enum ErrorCode {
   BAD_REQUEST("bad_request"),
   UNKNOWN_COMMAND("unknown_command"),
   BUSY("busy"),
   NOT_READY("not_ready"),
   INTERNAL("internal");

   public static final List<ErrorCode> entries = Collections.unmodifiableList(Arrays.asList(values()));

   public final String key;

   ErrorCode(String key) {
      this.key = key;
   }
}
