/*
 * Removes one alarm from AlarmViewModel's list by its position: invoke takes the index, copies
 * every other alarm into a new list and passes it to updateAlarms. An index outside the list
 * removes nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The alarms screen's delete callback on AlarmViewModel (ActionRunner mode 21, moved here). */
public final class AlarmDeleteAction extends FunctionReferenceImpl implements Function1 {
    public final byte mode;
    /**
     * The receiver, which invoke casts to AlarmViewModel.
     */
    public final Object i;

    public AlarmDeleteAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
        this.i = receiver;
    }

    @Override
    public final Object invoke(Object object) {
        int n = 0;
                int index = ((Number) object).intValue();
                AlarmViewModel viewModel = (AlarmViewModel) this.i;
                Iterable alarms = (Iterable) viewModel.alarms.getValue();
                ArrayList list = new ArrayList<>();
                for (Object alarm : alarms) {
                    int next = n + 1;
                    // n turns negative only after more than Int.MAX_VALUE alarms; Kotlin's helper
                    // then throws.
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Skips by position, not equality: index 1 of [a, b, c] leaves [a, c].
                    if (n != index) {
                        list.add(alarm);
                    }
                    n = next;
                }
                viewModel.updateAlarms(list);
                return Unit.INSTANCE;
    }
}
