package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something that takes values by suspending: FlowCollectorAdapter forwards each emitted value to
 * a (continuation first, then the value). Its implementations are not in the tree.
 */
public interface dg3 {
   Object a(Continuation continuation, Object value);
}
