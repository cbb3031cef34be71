package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.node.DelegatableNode;

/**
 * One callback type whose behaviour is picked by kind, 0 to 28; any other kind takes the default
 * branch.
 */
public final class CallbackDispatcher2 implements ValueCallback {
    public final byte kind;

    /**
     * This constructor always selects kind 5, which only returns Unit.
     */
    public CallbackDispatcher2(int id, DispatchConfig config) {
        this.kind = 5;
    }

    public CallbackDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0:
                ViewStateWriter.write((ViewState)p1, 0);
                return unit;
            case 1: {
                Throwable error = (Throwable)p1;
                Throwable cause = error.getCause();
                // Returns null when the cause is the error itself, so code walking the cause chain
                // stops instead of looping.
                return cause != error ? cause : null;
            }
            case 2:
                return null;
            case 3:
                return unit;
            case 4: {
                List values = (List) p1;
                // Needs at least two Numbers; intValue truncates, so [3, 7.9] gives (3, 7).
                return new IntPair(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
            }
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                return unit;
            case 8:
                return unit;
            case 9: {
                ModifierNodeHolder holder = (ModifierNodeHolder)p1;
                // Detached holders and detached nodes are left untouched.
                if (holder.isAttached()) {
                    DelegatableNode node = holder.node;
                    if (!node.detached) {
                        ValueCallback callback = holder.spec.getCallback();
                        // With a target set, the node is only reset. Without a callback, its event
                        // state and handler are cleared. Otherwise it is cleared, tracked, and
                        // then given the new handler.
                        if (holder.spec.getTarget() != null) {
                            node.reset();
                        } else if (callback == null) {
                            node.lastEvent = null;
                            node.lastPosition = null;
                            node.handler = null;
                            node.reset();
                        } else {
                            node.lastEvent = null;
                            node.lastPosition = null;
                            node.track(holder, 9223372034707292159L, 0L);
                            node.handler = callback;
                        }
                    }
                }
                return unit;
            }
            case 10: {
                ModifierNodeHolder holder = (ModifierNodeHolder)p1;
                if (holder.isAttached()) {
                    NodeCoordinates coordinates = holder.coordinates;
                    // Attaches only once coordinates exist; before that, nothing happens.
                    if (coordinates != null) {
                        holder.node.attachTo(coordinates);
                    }
                }
                return unit;
            }
            case 11:
            case 28:
                return unit;
            case 12: {
                Interval interval = (Interval)p1;
                // Formats a half-open range, e.g. start 2 and end 5 give "[2, 5)".
                return CompatUtils.concat("[", interval.start, ", ", interval.end, ")");
            }
            case 13: {
                ViewModelExtras extras = (ViewModelExtras) p1;
                return new ScopeWrapper(ExtrasUtils.createHandle(extras));
            }
            case 14: {
                ViewModelExtras extras = (ViewModelExtras) p1;
                return new HandleHolder(ExtrasUtils.createHandle(extras));
            }
            case 15: {
                Context context = (Context) p1;
                // Unwraps a single ContextWrapper level and returns null for any other context.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 16: {
                TypedBase node = (TypedBase) p1;
                return node.key.id;
            }
            case 17: {
                OptionsBuilder options = (OptionsBuilder) p1;
                options.isCached = true;
                return unit;
            }
            case 18: {
                TypedBase node = (TypedBase) p1;
                GraphNode parent = node.parent;
                // Returns the parent only when this node is the parent's start node; otherwise it
                // returns null.
                return parent != null && parent.nodes.startId == node.key.id ? parent : null;
            }
            case 19: {
                TypedBase node = (TypedBase) p1;
                GraphNode parent = node.parent;
                return parent != null && parent.nodes.startId == node.key.id ? parent : null;
            }
            case 20: {
                TypedBase node = (TypedBase) p1;
                return node.parent;
            }
            case 21: {
                TypedBase node = (TypedBase) p1;
                Object result = null;
                // Only graph nodes have a start node; for other nodes this returns null.
                if (node instanceof GraphNode) {
                    NodeIndex nodes = ((GraphNode) node).nodes;
                    result = nodes.find(nodes.startId);
                }
                return result;
            }
            case 22: {
                TypedBase root = ((NavEntry) ((ScopeHandle) p1).get()).node;
                NodeGroup group = (NodeGroup) root;
                int defaultValue = TypedBase.DEFAULT_VALUE;
                for (Iterator iterator = NodeSequences.descendants(group).iterator(); iterator.hasNext();) {
                    TypedBase descendant = (TypedBase) iterator.next();
                }
                return null;
            }
            case 23:
                return ((NavEntry)p1).state;
            case 24: {
                OptionsBuilder options = (OptionsBuilder) p1;
                options.isFirstRun = true;
                return unit;
            }
            case 25: {
                ReadingProvider provider = ((ReadingHolder)p1).provider;
                if (provider != null) {
                    provider.release();
                }
                return unit;
            }
            case 26: {
                MeasureWeightResult result = (MeasureWeightResult) p1;
                ExceptionSink sink = result.errorSink;

                try {
                    // Refreshes only while attached; a failure is reported to errorSink before the
                    // method throws.
                    if (result.isAttached()) {
                        result.refresh(true);
                    }

                    return unit;
                } catch (Throwable throwable) {
                    sink.report(throwable);
                    throw null;
                }
            }
            case 27: {
                LayerHandle layer = ((MeasureWeightResult) p1).layer;
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
                return unit;
            }
            default: {
                TaggedFunction function = (TaggedFunction) p1;
                return new FunctionWrapper(function);
            }
        }
    }
}
