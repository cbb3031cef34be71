/*
 * One mutable holder whose four slots change meaning with the constructor used. Built from a
 * Bundle or a SavedStateHandle, it walks a serial descriptor's element names, with destinationId
 * as the current index and args as the current name, and looks values up through a
 * StateFlowFactory. Built from a Paint, it wraps paint settings and caches the blend mode, shader
 * and color filter. The other constructors store a saved entry, a service request or a flow
 * together with its settings.
 */
package unnamed;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlin.coroutines.CoroutineContext;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class NavEntryState {
    public final Object state;
    public int destinationId;
    public Object args;
    public Object savedState;

    public NavEntryState(Bundle bundle, LinkedHashMap linkedHashMap) {
        // -1 puts the cursor before the first element, so the first findNextKeyIndex call starts
        // at index 0.
        this.destinationId = -1;
        this.args = "";
        this.savedState = FlowUtils.EMPTY;
        this.state = new StateFlowFactory(bundle, linkedHashMap);
    }

    public NavEntryState(SavedStateHandle savedStateHandle, LinkedHashMap linkedHashMap) {
        this.destinationId = -1;
        this.args = "";
        this.savedState = FlowUtils.EMPTY;
        this.state = new StateFlowFactory(savedStateHandle, linkedHashMap);
    }

    public NavEntryState(Bundle bundle) {
        this.state = Buffer.readString("nav-entry-state:id", bundle);
        this.destinationId = Buffer.readInt("nav-entry-state:destination-id", bundle);
        this.args = Buffer.readBundle("nav-entry-state:args", bundle);
        this.savedState = Buffer.readBundle("nav-entry-state:saved-state", bundle);
    }

    public NavEntryState(ObservedItem observedItem, int i) {
        this.state = observedItem.id;
        this.destinationId = i;
        this.args = observedItem.getArguments();
        // The empty bundle is stored first and then filled by the item's state saver, so
        // savedState refers to the filled bundle.
        Bundle bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        this.savedState = bundle;
        observedItem.stateSaver.save(bundle);
    }

    // Advances to the next element whose name is present in the backing arguments.
    public int findNextKeyIndex(SerialDescriptor serialDescriptorBase) {
        // Starts from the element after the current one and leaves the cursor unchanged when it
        // returns -1. For elements [a, b, c] at -1 with only c present, it checks a and b, then
        // sets the cursor to 2 and args to c, and returns 2.
        int i = this.destinationId;
        String strD;
        boolean containsKey;
        do {
            i++;
            if (i >= serialDescriptorBase.getElementsCount()) {
                return -1;
            }
            strD = serialDescriptorBase.getElementName(i);
            StateFlowFactory stateFlowFactory = (StateFlowFactory) this.state;
            // Kind 0 reads a Bundle source; any other kind reads the entry map of the
            // SavedStateHandle's store.
            switch (stateFlowFactory.kind) {
                case 0:
                    containsKey = ((Bundle) stateFlowFactory.source).containsKey(strD);
                    break;
                default: {
                    SavedStateHandle savedStateHandle = (SavedStateHandle) stateFlowFactory.source;
                    containsKey = ((LinkedHashMap) savedStateHandle.store.entries).containsKey(strD);
                    break;
                }
            }
        } while (!containsKey);
        this.destinationId = i;
        this.args = strD;
        return i;
    }

    public NavEntryState resetToFirstKey(SerialDescriptor serialDescriptorBase) {
        // The cursor moves to element 0 only when DescriptorUtils.hasSingleElement holds;
        // otherwise the method returns without changes.
        if (!DescriptorUtils.hasSingleElement(serialDescriptorBase)) {
            return this;
        }
        this.args = serialDescriptorBase.getElementName(0);
        this.destinationId = 0;
        return this;
    }

    public Object decodeArgument(SerialDescriptor serialDescriptorBase, KSerializer serializerContext) {
        // A non-nullable descriptor with no value returns null; every other case goes to
        // requireArgument.
        if (!serializerContext.getDescriptor().isNullable()
                && ((StateFlowFactory) this.state).lookup((String) this.args) == null) {
            return null;
        }
        return requireArgument();
    }

    public long getColorValue() {
        Paint paint = (Paint) this.state;
        if (Build.VERSION.SDK_INT >= 29) {
            return PaintApi29.INSTANCE.getColor(paint);
        }
        // Before API 29, the 32-bit ARGB int is masked to avoid sign extension and moved into the
        // upper half of the long, so 0xFF00FF00 becomes 0xFF00FF0000000000.
        return (paint.getColor() & 4294967295L) << 32;
    }

    public int getStrokeCapValue() {
        Paint paint = (Paint) this.state;
        Paint.Cap strokeCap = paint.getStrokeCap();
        // A null cap gives -1; table entries 1, 2 and 3 map to 0, 1 and 2, and anything else maps
        // to 0.
        int i = strokeCap == null ? -1 : PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
        if (i != 1) {
            return i != 2 ? i != 3 ? 0 : 2 : 1;
        }
        return 0;
    }

    public int getStrokeJoinValue() {
        Paint paint = (Paint) this.state;
        Paint.Join strokeJoin = paint.getStrokeJoin();
        // Join entries 1, 2 and 3 map to 0, 2 and 1, and a null join or any other entry maps to 0.
        int i = strokeJoin == null ? -1 : PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        if (i != 1) {
            return i != 2 ? i != 3 ? 0 : 1 : 2;
        }
        return 0;
    }

    public Object requireArgument() {
        Object objZ = ((StateFlowFactory) this.state).lookup((String) this.args);
        if (objZ != null) {
            return objZ;
        }
        ThrowHelpers.fail(Messages.concat("Unexpected null value for non-nullable argument ", (String) this.args));
        return null;
    }

    /**
     * Scales 0..1 to 0..255 with Math.rint, which rounds halves to even, so 0.5 gives 127.5 and
     * then 128.
     */
    public void setOpacity(float f) {
        ((Paint) this.state).setAlpha((int) (float) Math.rint(f * 255.0f));
    }

    public void setBlendMode(int i) {
        // destinationId caches the blend mode, so setting the same mode twice does no paint work.
        if (this.destinationId == i) {
            return;
        }
        this.destinationId = i;
        Paint paint = (Paint) this.state;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.INSTANCE.setBlendMode(paint, i);
        } else {
            paint.setXfermode(new PorterDuffXfermode(GraphicsCompat.toPorterDuffMode(i)));
        }
    }

    public void setColorValue(long j) {
        Paint paint = (Paint) this.state;
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.INSTANCE.setColor(paint, j);
        } else {
            paint.setColor(StateFlowFactory.toArgb(j));
        }
    }

    public void setColorFilterValue(BlendModeColorFilter2 blendModeColorFilter2) {
        // The filter is cached in savedState; null clears the paint's color filter.
        this.savedState = blendModeColorFilter2;
        ((Paint) this.state).setColorFilter(blendModeColorFilter2 != null ? blendModeColorFilter2.color : null);
    }

    public void setFilterBitmap2(int i) {
        ((Paint) this.state).setFilterBitmap(i != 0);
    }

    public void setShaderValue(Shader shader) {
        this.args = shader;
        ((Paint) this.state).setShader(shader);
    }

    /**
     * 2 is SQUARE and 1 is ROUND; 0 and any other value give BUTT.
     */
    public void setStrokeCapValue(int i) {
        ((Paint) this.state).setStrokeCap(i == 2 ? Paint.Cap.SQUARE : i == 1 ? Paint.Cap.ROUND : i == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    /**
     * 0 is MITER, 2 is BEVEL and 1 is ROUND; other values fall back to MITER.
     */
    public void setStrokeJoinValue(int i) {
        ((Paint) this.state).setStrokeJoin(i == 0 ? Paint.Join.MITER : i == 2 ? Paint.Join.BEVEL : i == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidthValue(float f) {
        ((Paint) this.state).setStrokeWidth(f);
    }

    /**
     * Only 1 selects STROKE; every other value selects FILL.
     */
    public void setStyleValue(int i) {
        ((Paint) this.state).setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public NavEntryState(Paint paint) {
        this.state = paint;
        // Starts the blend-mode cache at 3, so calling setBlendMode(3) right after construction
        // leaves the paint's own mode in place.
        this.destinationId = 3;
    }

    public NavEntryState(ServiceHolder serviceHolder, int i, SettableFuture settableFuture, ServiceRequest serviceRequest) {
        this.savedState = serviceHolder;
        this.destinationId = i;
        this.state = settableFuture;
        this.args = serviceRequest;
    }

    public NavEntryState(int i, OverflowMode overflowMode, CoroutineContext executionContext, Flow flow) {
        this.state = flow;
        this.destinationId = i;
        this.args = overflowMode;
        this.savedState = executionContext;
    }
}
