/*
 * One function class does four jobs, chosen by tag. Tags 0 and 2 place the target placeable at (x,
 * y), and tag 1 centers it in an x by y box. Any other tag builds the selection outline for the
 * character range x to y of a text layout and appends it to a target path, shifted down by the
 * layout's top.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Matrix;
import android.graphics.Path;
import kotlin.jvm.functions.Function1;

public final class SelectionPathFunction implements Function1 {

  public final byte tag;

  public final int x;

  public final Object target;

  public final int y;

  /**
   * This constructor always sets tag 1, so it always builds the centering variant.
   */
  public SelectionPathFunction(int x, Placeable target, int y) {
    this.tag = 1;
    this.x = x;
    this.target = target;
    this.y = y;
  }

  public SelectionPathFunction(Object target, int x, int y, byte tag) {
    this.tag = tag;
    this.target = target;
    this.x = x;
    this.y = y;
  }

  @Override
  public final Object invoke(Object receiver) {
    Unit unit = Unit.INSTANCE;
    switch (this.tag) {
      case 0:
        PlacementScope.place((PlacementScope) receiver, (Placeable) this.target, this.x, this.y);
        return unit;
      case 1:
        PlacementScope placementScope = (PlacementScope) receiver;
        Placeable placeable = (Placeable) this.target;
        // Centers the placeable inside an x by y area.
        PlacementScope.place(placementScope, placeable, ConversionUtils.roundToInt((this.x - placeable.width) / 2.0f), ConversionUtils.roundToInt((this.y - placeable.height) / 2.0f));
        return unit;
      case 2:
        PlacementScope placementScope2 = (PlacementScope) receiver;
        Placeable moveTo = (Placeable) this.target;
        PlacementScope.place(placementScope2, moveTo, this.x, this.y);
        return unit;
      default:
        GraphicsPath targetPath = (GraphicsPath) this.target;
        TextLayoutInfo selectable = (TextLayoutInfo) receiver;
        TextParagraph paragraph = selectable.paragraph;
        // x and y are the start and end character offsets, and toLocalIndex converts them before
        // the range check.
        int d = selectable.toLocalIndex(this.x);
        int d2 = selectable.toLocalIndex(this.y);
        CharSequence text = paragraph.text;
        // Errors.fail is called when start is negative, when start exceeds end, or when end
        // exceeds the text length; equal start and end pass the check.
        if (d < 0 || d > d2 || d2 > text.length()) {
          int length = text.length();
          Errors.fail(StringBuilders.build("start(", d, ") or end(", d2, ") is out of range [0..").append(length).append("], or start > end!").toString());
        }
        Path path = new Path();
        TextLayout textLayout = paragraph.textLayout;
        textLayout.layout.getSelectionPath(d, d2, path);
        int i = textLayout.topPadding;
        // Shifts the outline down by the layout's top padding, and skips this when the padding is
        // zero or the path is empty.
        if (i != 0 && !path.isEmpty()) {
          path.offset(0.0f, i);
        }
        float f = 0.0f;
        if (f != 0.0f && !path.isEmpty()) {
          path.offset(0.0f, 0.0f);
        }
        GraphicsPath transformed = new GraphicsPath(path);
        float f2 = selectable.top;
        // Packs 0 and the top into the two 32-bit halves of a long, which are then unpacked, so
        // the translation is (0, top).
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f)) << 32;
        long floatToRawIntBits2 = ((long) Float.floatToRawIntBits(f2)) & 4294967295L;
        Matrix matrix = transformed.matrix;
        // Resets the wrapper's matrix when it already has one, and creates a matrix only when none
        // is present.
        if (matrix == null) {
          transformed.matrix = new Matrix();
        } else {
          matrix.reset();
        }
        Matrix matrix2 = transformed.matrix;
        matrix2.setTranslate(Float.intBitsToFloat((int) (floatToRawIntBits >> 32)), Float.intBitsToFloat((int) (floatToRawIntBits2 & 4294967295L)));
        Matrix matrix3 = transformed.matrix;
        path.transform(matrix3);
        // Appends to the captured target path, so each call adds its outline to the same path.
        GraphicsPath.append(targetPath, transformed);
        return unit;
    }
  }
}
