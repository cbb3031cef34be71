/*
 * Canvas whose every drawing, transform, clip and save operation throws
 * UnsupportedOperationException. One shared INSTANCE is kept because the object holds no state.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawingCanvas {
    /**
     * The class has no fields, so one instance can be reused anywhere.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, NavEntryState paint) {
        // Throws before any argument is read, so arguments, including a null paint, make no
        // difference.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(ImageHandle image, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long p1, long p2, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(PathHandle path, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(ImageHandle image, long src, long dst, long sampling, NavEntryState paint) {
        // Image copies, including a src and dst region pair, are rejected like every other
        // operation.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(Rect2 rect, NavEntryState paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float[] matrix) {
        // Matrix changes such as concat, rotate, scale, translate and resetMatrix all throw, so no
        // transform is ever applied.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(PathHandle path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // Clipping by rectangle with any clipOp, or by path, always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // save, restore and saveLayer all throw, so no layer or state stack is ever built.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void resetMatrix() {
        throw new UnsupportedOperationException();
    }
}
