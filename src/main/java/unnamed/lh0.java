package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** kotlinx's DisposableHandle under its short name: a is dispose, which forwards to it. */
public interface lh0 extends DisposableHandle {
   void a();

   @Override
   default void dispose() {
      a();
   }
}
