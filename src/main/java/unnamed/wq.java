/*
 * Border stroke value holding a width and a Brush. equals compares the widths with di0.b and the
 * brushes with equals, and toString formats the width with di0.c.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class wq {

    public final float a;
    public final Brush b;

    public wq(float width, Brush brush) {
        this.a = width;
        this.b = brush;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof wq)) {
            return false;
        }
        wq other = (wq) o;
        float otherWidth = other.a;
        return di0.b(this.a, otherWidth) && b.equals(other.b);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times Float.hashCode(width) plus the brush's hash.
        int hash = Float.hashCode(a) * 31;
        return b.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + di0.c(a) + ", brush=" + b + ")";
    }
}
