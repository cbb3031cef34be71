package unnamed;

import kotlin.jvm.functions.Function2;

/** A command the phone sends to the Wear OS watch as one line (WatchCommandSession.exchange). */
public abstract class AndroidUtils {

   /**
    * The tree's name for kotlinx's withTimeoutOrNull (ContinuationState is its frame): runs block
    * within timeMillis, or gives null when the time runs out.
    */
   public static Object delay(long timeMillis, Function2 block, kotlin.coroutines.Continuation continuation) {
      return kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
   }
}
