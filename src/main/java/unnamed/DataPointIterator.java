/*
 * Walks the entries of the dm3 held in owner.c by position, starting from index -1 and fetching
 * each entry with f. remove clears the current entry's j field and marks its slot in the dm3's j
 * array with c63.z, setting h when the slot changes.
 */
package unnamed;

import java.util.Iterator;

public final class DataPointIterator implements Iterator, vu1 {
    public boolean hasCurrent;
    public final he2 owner;
    public int index;

    @Override
    public final boolean hasNext() {
        int v = this.index + 1;
        // The bound e() is read on every call, so the iteration follows changes to it.
        if (v < ((dm3) this.owner.c).e()) {
            return true;
        }
        return false;
    }

    @Override
    public final void remove() {
        if (this.hasCurrent) {
            dm3 h = (dm3) this.owner.c;
            ((be2) h.f(this.index)).j = null;
            int v = this.index;

            // h is set only when the slot was not already marked.
            if (h.j[v] != c63.z) {
                h.j[v] = c63.z;
                h.h = true;
            }

            // Stepping back means the following next() reads this same position again. Clearing
            // hasCurrent sends a second remove without a next() to v53.i.
            this.index = this.index - 1;
            this.hasCurrent = false;
        } else {
            v53.i("You must call next() before you can remove an element");
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.hasCurrent = true;
            int v = this.index + 1;
            this.index = v;

            be2 v3 = (be2) ((dm3) this.owner.c).f(v);
            return v3;
        }
        // Past the end, kk.p() is called, and null is returned if that call returns.
        kk.p();
        return null;
    }

    public DataPointIterator(he2 encoder) {
        this.owner = encoder;
        this.index = -1;
    }
}
