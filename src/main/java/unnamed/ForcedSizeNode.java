/*
 * Layout-aware node that sets an invalidated flag whenever density changes. While it is attached
 * and flagged, it resolves a placement rect by clipping a looked-up rect against another node's
 * position in its own coordinates. The suspending entry point hands the node, the coordinates and
 * the lookup source to a scoped block. It passes the coroutine-suspended marker through unchanged
 * and otherwise returns Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ForcedSizeNode
        extends BaseView
        implements ForcedSizeMarker, LayoutAware {

    public boolean invalidated;
    public CacheEntry cache;

    @Override
    public final void onDensityChanged(DensityScope density) {
        // The flag is only set, never cleared, within this class, so after the first density
        // change lookupPlacement depends only on attachment and the lookup result.
        this.invalidated = true;
    }

    @Override
    public final boolean isObserving() {
        return false;
    }

    /**
     * Null unless this node is attached and flagged, the node of [nodeCoordinates] is attached
     * and [lookupSource] yields a rect.
     */
    public static final Rect2 lookupPlacement(
            ForcedSizeNode forcedSizeNode,
            NodeCoordinates nodeCoordinates,
            LookupSource lookupSource) {
        if (forcedSizeNode.attached && forcedSizeNode.invalidated) {
            NodeCoordinates coordinates = CollectionUtils.coordinatesOf(forcedSizeNode);
            NodeCoordinates nodeCoordinates2 = null;
            // The other node must itself be attached; otherwise nodeCoordinates2 stays null and
            // the method falls through to return null.
            if (nodeCoordinates.getNode().attached) {
                nodeCoordinates2 = nodeCoordinates;
            }
            if (nodeCoordinates2 != null) {
                Rect2 rect = (Rect2) lookupSource.get();
                if (rect != null) {
                    // The other coordinates are positioned relative to this node's coordinates and
                    // turned into a rect, and the looked-up rect is clipped against that rect.
                    Rect2 rect2 = coordinates.localPositionOf(nodeCoordinates2, false).toRect();
                    return rect.clip(rect2);
                }
            }
        }
        return null;
    }

    @Override
    public final Object lookupPlacementSuspend(
            NodeCoordinates coordinates,
            LookupSource lookupSource,
            PlacementContinuation continuation) {
        // The listener receives the same node, coordinates and source, and is then passed into the
        // scoped block with them.
        AlarmDeleteHandler alarmListener = new AlarmDeleteHandler(this, coordinates, lookupSource, (byte) 2);
        Object finishedStatus = ConversionUtils.runScoped(new HeartRateFetchLambda(this, coordinates, lookupSource, alarmListener, null, (byte) 0), continuation);
        // The coroutine-suspended marker must be returned as is so the caller resumes later; any
        // other result means the block has finished, which is reported as Unit.
        if (finishedStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return finishedStatus;
        }
        return Unit.INSTANCE;
    }
}
