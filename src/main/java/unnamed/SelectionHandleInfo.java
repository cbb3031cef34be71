/*
 * Value holder for one text selection handle. Equality, hashing and the text form are all built
 * from its four fields.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

/**
 * Information about one selection handle: which handle it is, its position,
 * its anchor and whether it is visible.
 */
public final class SelectionHandleInfo {
    public final Handle handle;

    /**
     * Stored as a long. equals compares it through wi2.b, and toString prints it through wi2.g
     * instead of as a raw number.
     */
    public final long position;

    public final SelectionHandleAnchor anchor;

    public final boolean visible;

    public SelectionHandleInfo(Handle handle, long position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionHandleInfo)) return false;
        SelectionHandleInfo that = (SelectionHandleInfo) other;
        // Handle and anchor are enum types, so comparing them by reference is the same as
        // comparing them for equality.
        if (handle != that.handle) return false;
        if (!wi2.b(position, that.position)) return false;
        if (anchor != that.anchor) return false;
        if (visible != that.visible) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // SharedOutlines.hashLong combines the running hash with the position. Anchor and visible
        // are then folded in with multiplier 31, covering the same fields that equals checks.
        int result = SharedOutlines.hashLong(handle.hashCode() * 31, 31, position);
        result = (anchor.hashCode() + result) * 31;
        result = Boolean.hashCode(visible) + result;
        return result;
    }

    @Override
    public final String toString() {
        return "SelectionHandleInfo(handle=" + handle + ", position=" + wi2.g(position) + ", anchor=" + anchor + ", visible=" + visible + ")";
    }
}
