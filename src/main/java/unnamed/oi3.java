package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** Static bag (shortened name); a is the SharingStarted a view model's stateIn uses. */
public final class oi3 {
   private oi3() {
   }

   /** SharingStarted.Lazily: sharing starts with the first subscriber and then stays on. */
   public static final SharingStarted a = SharingStarted.Companion.getLazily();
}
