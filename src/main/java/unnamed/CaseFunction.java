/*
 * Bundles nine small callbacks into one class. The constructor stores a payload and a case number,
 * and invoke picks the behaviour by that number, casting the argument and payload to the types
 * that case needs. Cases 0, 1, 3, 4, 5 and 6 act for their side effect and return Unit. Cases 2
 * and 7 return a new ColorValue, while case 7's unreachable branch and the default branch return
 * null.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import java.util.List;

public final class CaseFunction implements ValueCallback {
    /**
     * Selects the branch in invoke; any value other than 0 to 7 falls to the default branch.
     */
    public final byte caseId;
    /**
     * Cast by invoke to a different type per case, so it must match what caseId expects or the
     * cast throws ClassCastException.
     */
    public final Object payload;

    public CaseFunction(Object payload, byte caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        byte destination = caseId;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (destination) {
            case 0:
                // Places the payload at offset (0, 0) in the context passed as the argument.
                PlacementContext.place((PlacementContext) arg, (Placeable) payload, 0, 0);
                return unit;
            case 1:
                ((CancellableTask) payload).cancel();
                return unit;
            case 2: {
                LabComponents focusProperties = (LabComponents) arg;
                // Each Lab component is clamped before packing: lightness and alpha to 0..1, the a
                // and b axes to -0.5..0.5; for example lightness 1.2 becomes 1.0 and axisA -0.7
                // becomes -0.5.
                float fMax = focusProperties.lightness;
                if (fMax < 0.0f) {
                    fMax = 0.0f;
                }
                if (fMax > 1.0f) {
                    fMax = 1.0f;
                }
                float fMax2 = focusProperties.axisA;
                if (fMax2 < -0.5f) {
                    fMax2 = -0.5f;
                }
                if (fMax2 > 0.5f) {
                    fMax2 = 0.5f;
                }
                float fMax3 = focusProperties.axisB;
                if (fMax3 < -0.5f) {
                    fMax3 = -0.5f;
                }
                if (fMax3 > 0.5f) {
                    fMax3 = 0.5f;
                }
                float fMax4 = focusProperties.alpha;
                if (fMax4 < 0.0f) {
                    fMax4 = 0.0f;
                }
                if (fMax4 > 1.0f) {
                    fMax4 = 1.0f;
                }
                // Packs the clamped values as a LAB color, then converts it into the color space
                // held in the payload.
                return new ColorValue(ColorValue.convert(StateFlowFactory.packColor(fMax, fMax2, fMax3, fMax4, ColorSpaces.LAB), (ColorSpaceInfo) payload));
            }
            case 3:
                ((SettableFuture) payload).cancel(false);
                return unit;
            case 4:
                ((CancellableContinuation) payload).resume(unit);
                return unit;
            case 5: {
                Throwable cause = (Throwable) arg;
                PointerEventScope pointerEventScope = (PointerEventScope) payload;
                CancellableContinuation cancellableContinuation = pointerEventScope.continuation;
                // The stored continuation may already be gone; clearing the field afterwards means
                // a second call finds null and cancels nothing.
                if (cancellableContinuation != null) {
                    cancellableContinuation.cancel(cause);
                }
                pointerEventScope.continuation = null;
                return unit;
            }
            case 6: {
                float[] point = ((TransformMatrix) arg).values;
                DensityScope densityScope = (DensityScope) payload;
                // The transform is applied only while the scope is attached; otherwise the point
                // array is left as it is.
                if (densityScope.isAttached()) {
                    InsertHelper.requireOwner(densityScope).transform(densityScope, point);
                }
                return unit;
            }
            case 7: {
                BorderType borderType = (BorderType) arg;
                VeilConfig config = (VeilConfig) payload;
                int ordinal = borderType.ordinal();
                // Stays 0 when the chosen style has no color pair.
                long color = 0L;
                // Ordinal 0 takes the primary pair's first color, and 2 takes the secondary pair's
                // second color. Ordinal 1 takes the primary pair's second color or, when there is
                // no primary pair, the secondary pair's first color. Any other ordinal goes to
                // ThrowHelpers.unreachable.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ThrowHelpers.unreachable();
                            return null;
                        }
                        ColorPair colors = config.secondary.style.colors;
                        if (colors != null) {
                            color = colors.second;
                        }
                    } else {
                        ColorPair colors = config.primary.style.colors;
                        if (colors != null) {
                            color = colors.second;
                        } else {
                            ColorPair fallback = config.secondary.style.colors;
                            if (fallback != null) {
                                color = fallback.first;
                            }
                        }
                    }
                } else {
                    ColorPair colors = config.primary.style.colors;
                    if (colors != null) {
                        color = colors.first;
                    }
                }
                return new ColorValue(color);
            }
            default:
                ((List) payload).get(((Number) arg).intValue());
                return null;
        }
    }
}
