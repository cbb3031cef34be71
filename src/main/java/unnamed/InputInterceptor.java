package unnamed;

public interface InputInterceptor {
   boolean accepts(AccountItem item);

   Object handle(AccountItem item, Session session, TaggedFunction func, o60 continuation);
}
