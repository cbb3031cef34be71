package unnamed;

import java.time.ZoneId;
import java.util.Set;

/**
 * Holds the locals of StateMachine.run that must survive a suspension, together with the label of
 * the step to resume at.
 */
public final class FlowContinuation extends Continuation2 {
    public MachineState currentState;
    public String key;
    public Set items;
    public MachineInput input;
    public MachineState nextState;
    public ZoneId zone;
    public MachineStep step;
    public Object result;
    public int label;
    public final StateMachine machine;

    public FlowContinuation(StateMachine stateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.machine = stateMachine;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming, so run reuses it
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.machine.run(null, null, this);
    }
}
