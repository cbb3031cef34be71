package unnamed;

import kotlin.coroutines.Continuation;

public interface InputInterceptor {
   boolean accepts(AccountItem item);

   Object handle(AccountItem item, Session session, TaggedFunction func, Continuation continuation);
}
