/*
 * Implements ValueCallback with two behaviours, chosen by kind, which the constructor that ran
 * sets. Kind 0 styles a LayerScope, setting scale, alpha and transform origin from a ToggleState's
 * checked value or from two value states. Kind 1 sets two BoolRef1 flags and hands an Up event to
 * an ItemController. Both kinds share the four Object fields, and invoke casts each back to what
 * that kind's constructor stored, so a field's meaning depends on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStateFunction implements ValueCallback {
    public final byte kind; // switch discriminator
    /**
     * Kind 0: the ToggleState whose checked value drives the layer; kind 1: the first BoolRef1
     * flag.
     */
    public final Object startState;
    /**
     * Kind 0: a Function0 returning a TransformOriginBox; kind 1: the second BoolRef1 flag.
     */
    public final Object endState;
    /**
     * Kind 0: read back as the ValueState giving scale; kind 1: the ItemController that receives
     * the event.
     */
    public final Object controller;
    public final boolean animated;
    /**
     * Kind 0: read back as the ValueState giving alpha; kind 1: the NotificationQueue passed to
     * handle.
     */
    public final Object callback;

    public AnimationStateFunction(BoolRef1 startState, BoolRef1 endState, ItemController controller, boolean animated, NotificationQueue callback) {
        kind = 1;
        this.startState = startState;
        this.endState = endState;
        this.controller = controller;
        this.animated = animated;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ObservableState checked = ((ToggleState) startState).checked;
                    Function0 origin = (Function0) endState;
                    ValueState scale = (ValueState) controller;
                    ValueState alpha = (ValueState) callback;
                    LayerScope layer = (LayerScope) value;
                    // These starting values are kept when no branch below overrides them. When
                    // animated and checked, scale is 1 on both axes and alpha is 1. When animated
                    // and unchecked, scale is 0.8 on both axes and alpha is 0. When not animated,
                    // both scale axes come from the scale state and alpha comes from the alpha
                    // state.
                    float scaleY = 0.8F;
                    float alphaValue = 1.0F;
                    layer.setScaleX(!animated ? ((Number) scale.getValue()).floatValue()
                            : ((Boolean) checked.getValue()).booleanValue() ? 1.0F : 0.8F);
                    if (!animated) {
                        scaleY = ((Number) scale.getValue()).floatValue();
                    } else if ((Boolean) checked.getValue()) {
                        scaleY = 1.0F;
                    }
                    layer.setScaleY(scaleY);
                    if (!animated) {
                        alphaValue = ((Number) alpha.getValue()).floatValue();
                    } else if (!(Boolean) checked.getValue()) {
                        alphaValue = 0.0F;
                    }
                    layer.setAlpha(alphaValue);
                    // The origin function is invoked on every call, so the layer follows its
                    // current value without this object being rebuilt.
                    layer.setTransformOrigin(((TransformOriginBox) origin.invoke()).packed);
                    return unit;
                }
            default:
                {
                    BoolRef1 start = (BoolRef1) startState;
                    BoolRef1 end = (BoolRef1) endState;
                    ItemController itemController = (ItemController) controller;
                    NotificationQueue queue = (NotificationQueue) callback;
                    Up event = (Up) value;
                    // A null event throws NullPointerException here, before either flag is
                    // touched.
                    event.getClass();
                    // Both flags are set before handle runs, so they stay true even if handle
                    // throws.
                    start.element = true;
                    end.element = true;
                    itemController.handle(event, animated, queue);
                    return unit;
                }
        }
    }

    public AnimationStateFunction(boolean animated, ToggleState startState, Function0 endState, AnimationHandle controller, AnimationHandle callback) {
        kind = 0;
        this.animated = animated;
        this.startState = startState;
        this.endState = endState;
        this.controller = controller;
        this.callback = callback;
    }
}
