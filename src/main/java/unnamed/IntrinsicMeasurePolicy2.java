/*
 * A measure policy that sizes a layout around its children, with the type byte choosing the
 * behaviour and the message handed to ModifierBase. Type 0, which INSTANCE uses, measures every
 * child with the incoming constraints, sizes the layout from the results and passes the measured
 * children to a placement object. Every other type throws when asked to measure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasurePolicy2 extends ModifierBase {

    public static final IntrinsicMeasurePolicy2 INSTANCE;
    public final byte type;

    @Override
    public final MeasureOutcome measure(MeasureScope2 scope, List measurables, long constraints) {
        MeasureOutcome layout;
        int size;
        switch (type) {
            case 0:
                size = measurables.size();
                EmptyMapHolder result = EmptyMapHolder.INSTANCE;

                if (size != 0) {
                    int index = 0;
                    if (size != 1) {
                        ArrayList collection = new ArrayList<>(measurables.size());
                        int count = measurables.size();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        while (index < count) {
                            MeasuredChild placeable = ((MeasurableChild) measurables.get(index++)).measure(constraints);
                            maxWidth = Math.max(placeable.width, maxWidth);
                            maxHeight = Math.max(placeable.height, maxHeight);
                            collection.add(placeable);
                        }
                        layout = scope.layout(ConstraintMath.constrainWidth(maxWidth, constraints), ConstraintMath.constrainHeight(maxHeight, constraints),
                                result, new LineReplyHandler(collection, (byte) 3));
                    } else {
                        final MeasuredChild placeable = ((MeasurableChild) measurables.get(0)).measure(constraints);
                        layout = scope.layout(ConstraintMath.constrainWidth(placeable.width, constraints),
                                ConstraintMath.constrainHeight(placeable.height, constraints),
                                result, new SingleMeasure(placeable, (byte) 11));
                    }
                } else {
                    layout = scope.layout(ConstraintLimits.width(constraints), ConstraintLimits.height(constraints), result, new EmptyAction((byte) 8));
                }
                return layout;
            default:
                // Non-zero types have no measuring logic and fail here.
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }

    public IntrinsicMeasurePolicy2(String message, byte type) {
        super(message);
        this.type = type;
    }

    static {
        // INSTANCE is type 0, so it always takes the measuring branch.
        IntrinsicMeasurePolicy2 measurePolicy = new IntrinsicMeasurePolicy2("Undefined intrinsics block and it is required", (byte) 0);
        INSTANCE = measurePolicy;
    }
}
