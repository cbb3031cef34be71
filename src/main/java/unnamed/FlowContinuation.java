package unnamed;

import kotlin.jvm.internal.Ref;

import java.time.ZoneId;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds scope, flow and collector across suspensions of findSessionAt. Made with a StateMachine,
 * it instead holds the locals of StateMachine.run that must survive a suspension.
 */
public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Ref.BooleanRef scope;
    public EventData flow;
    public ResultHolder collector;
    public MachineState currentState;
    public String key;
    public Set items;
    public MachineInput input;
    public MachineState nextState;
    public ZoneId zone;
    public MachineStep step;
    public final StateMachine machine;

    public FlowContinuation(Continuation completion) {
        super(completion);
        this.machine = null;
    }

    public FlowContinuation(StateMachine stateMachine, Continuation completion) {
        super(completion);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resume; findSessionAt picks up from label with the stored fields.
        this.label |= Integer.MIN_VALUE;
        if (this.machine != null) {
            // run reuses this continuation instead of wrapping a new one.
            return this.machine.run(null, null, this);
        }
        return Utils.findSessionAt(null, 0L, this);
    }
}
