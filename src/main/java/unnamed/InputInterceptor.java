/*
 * Filter-and-handle contract: accepts tests an AccountItem, and handle processes it as a suspend
 * call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface InputInterceptor {
   boolean accepts(AccountItem item);

   Object handle(AccountItem item, Session session, kotlin.jvm.functions.Function1<Object, kotlin.Unit> func, Continuation continuation);
}
