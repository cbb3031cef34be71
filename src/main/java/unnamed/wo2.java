/*
 * Shape backed by an h63 rectangle. Equality and hashing go by the rectangle alone, and t() copies
 * the rectangle's fields a to d into a new k13. The constructor builds a jb path from the
 * rectangle only when al0.B(rect) is false, and otherwise leaves d null.
 */
package unnamed;

public final class wo2 extends zj0 {

    public final h63 c;
    public final jb d;

    public wo2(h63 rect) {
        this.c = rect;
        jb path;
        if (!al0.B(rect)) {
            path = lb.a();
            jb.b(path, rect);
        } else {
            path = null;
        }
        d = path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof wo2)) {
            return false;
        }
        h63 otherRect = ((wo2) o).c;
        return this.c.equals(otherRect);
    }

    @Override
    public final int hashCode() {
        return this.c.hashCode();
    }

    @Override
    public final k13 t() {
        h63 rect = this.c;
        return new k13(rect.a, rect.b, rect.c, rect.d);
    }
}
