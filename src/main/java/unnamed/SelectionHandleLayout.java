/*
 * Two-mode helper chosen by constructor. Type 0 wraps a SelectionInfo and reports whether its
 * start and end have crossed. Type 1 wraps a Request, drives selection updates and tracks whether
 * the result still sits on the anchor offset. Each method casts layoutTarget to the class its mode
 * stores, so calling a method meant for the other mode throws ClassCastException.
 */
package unnamed;

public final class SelectionHandleLayout {
    public boolean isStartHandle;
    public Object anchor;
    public final Object layoutTarget;
    public final byte type;

    public SelectionHandleLayout(boolean isStartHandle, SelectionAnchor anchor, SelectionInfo layoutTarget) {
        this.type = 0;
        this.isStartHandle = isStartHandle;
        this.anchor = anchor;
        this.layoutTarget = layoutTarget;
    }

    public Crossing getCrossing() {
        SelectionInfo selectionInfo = (SelectionInfo) this.layoutTarget;
        int i = selectionInfo.start;
        int i2 = selectionInfo.end;
        // Example: start 7 and end 3 give CROSSED; equal start and end give COLLAPSED.
        if (i < i2) {
            return Crossing.NOT_CROSSED;
        }
        if (i > i2) {
            return Crossing.CROSSED;
        }
        return Crossing.COLLAPSED;
    }

    public void releaseAnchor() {
        // Release happens only while isStartHandle is true; updateSelection clears it once the
        // selection leaves the anchor offset.
        if (this.isStartHandle) {
            ((Request) this.layoutTarget).release((OffsetMapper) this.anchor);
        }
    }

    public long updateSelection(PointerState pointerState, long position, boolean extendSelection, Logger logger) {
        Request request = (Request) this.layoutTarget;
        long selection = request.select(pointerState, position, extendSelection, false, logger, false, null);
        // Once a selection lands off the anchor the flag stays false, since nothing here sets it
        // back to true.
        if (!OffsetMapper.isSameOffset(selection, (OffsetMapper) this.anchor)) {
            this.isStartHandle = false;
        }
        // A collapsed selection is shown as a cursor, any other as a selection.
        request.setHandleType(OffsetMapper.isCollapsed(selection) ? SelectionKind.Cursor : SelectionKind.Selection);
        return selection;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                boolean z = this.isStartHandle;
                Crossing crossing = getCrossing();
                SelectionInfo selectionInfo = (SelectionInfo) this.layoutTarget;
                return "SingleSelectionLayout(isStartHandle=" + z + ", crossed=" + crossing + ", info=\n\t" + selectionInfo + ')';
            default:
                return super.toString();
        }
    }

    public SelectionHandleLayout(Request request) {
        this.type = 1;
        this.layoutTarget = request;
        this.isStartHandle = true;
    }
}
