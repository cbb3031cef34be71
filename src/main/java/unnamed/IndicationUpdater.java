/*
 * Zero-argument callback bound to a clickable node. Depending on kind, it either refreshes the
 * node's indication factory or performs a click. Kind 0 reads the current value for the default
 * spec from the node, requires it to be an indication factory, and stores it. It rebuilds the
 * indication node only when a factory was already set and the new one differs from it. Any other
 * kind clicks the node and reports true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IndicationUpdater implements FlowSource
{
    /**
     * 0 selects the indication refresh. Every other value selects a click.
     */
    public final byte kind;
    public final ClickableNode node;

    public IndicationUpdater(ClickableNode node, byte kind)
    {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke()
    {
        byte kind = this.kind;
        ClickableNode node = this.node;
        switch (kind)
        {
            case 0 -> {
                Object current = FlowUtils.currentValueOf(node, LayoutModifiers.defaultSpec);
                // A current value that is not a factory is rejected before it replaces the stored factory.
                if (!(current instanceof IndicationFactory))
                {
                    PreconditionErrors.raise("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + current);
                }
                IndicationFactory factory = (IndicationFactory) current;
                IndicationFactory previous = node.indicationFactory;
                node.indicationFactory = factory;
                // On the first assignment, with no previous factory, nothing is rebuilt, and an
                // equal replacement also leaves the node alone.
                if (previous != null && !Intrinsics.areEqual(factory, previous))
                {
                    DelegatedNode indicationNode = node.indicationNode;
                    // If indication is lazy and no node exists yet, there is nothing to rebuild.
                    // Otherwise any old node is undelegated and cleared before
                    // initIndicationIfNeeded runs against the new factory.
                    if (indicationNode != null || !node.lazyIndication)
                    {
                        if (indicationNode != null)
                        {
                            node.undelegate(indicationNode);
                        }
                        node.indicationNode = null;
                        node.initIndicationIfNeeded();
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                node.performClick();
                return Boolean.TRUE;
            }
        }
    }
}
