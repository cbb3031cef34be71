/*
 * Allocates an empty array as long as descriptors when invoked: kind 0 gives a Map array, any
 * other kind a ConstraintsState array, with every slot null.
 */
package unnamed;

import androidx.work.impl.constraints.ConstraintsState;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements FlowSource {
    public final byte kind;
    public final Flow[] descriptors;

    public ArrayFactory(Flow[] descriptors, byte kind) {
        this.kind = kind;
        this.descriptors = descriptors;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new Map[this.descriptors.length];
            default:
                return new ConstraintsState[this.descriptors.length];
        }
    }
}
