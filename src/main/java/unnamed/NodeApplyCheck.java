package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ComparatorLambda's kind 10, moved here (ComparatorLambda cannot compile whole): the apply block
 * HealthUtils.resetValue hands the composer; it runs the deactivated-node check on the node.
 */
public final class NodeApplyCheck implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceHelper.SPACE_EVENLY.invoke(obj);
        return Unit.INSTANCE;
    }
}
