package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * An effect's disposal chosen by kind. Kind 0 (TaggedFunction kind 4, the popup's position
 * effect): the popup keeps its provider, so there is nothing to undo.
 */
public final class NoOpResult implements DisposableEffectResult {
   public final byte kind;

   public NoOpResult(byte kind) {
      this.kind = kind;
   }

   @Override
   public void dispose() {
   }
}
