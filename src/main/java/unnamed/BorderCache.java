/*
 * Holds a bitmap, canvas, draw scope and path in mutable, nullable fields, with equality, hashing
 * and a text form that each cover all four fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class BorderCache {

  public ImageBitmap imageBitmap;

  public Canvas canvas;

  public CanvasDrawScope canvasDrawScope;

  public Path borderPath;

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof BorderCache)) {
      return false;
    }
    BorderCache other = (BorderCache) object;
    // Fields are compared in declaration order with Equality.areEqual, and the first mismatch
    // returns false.
    if (Equality.areEqual(this.imageBitmap, other.imageBitmap)
        &&
        Equality.areEqual(this.canvas, other.canvas)) {
      if (Equality.areEqual(this.canvasDrawScope, other.canvasDrawScope)) {
        return Equality.areEqual(this.borderPath, other.borderPath);
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    ImageBitmap bitmap = this.imageBitmap;
    // Combines the field hashes as ((h1*31 + h2)*31 + h3)*31 + h4, where a null field counts as 0;
    // for example, all four fields null gives 0, and only the path set gives the path's own hash.
    int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
    Canvas drawingCanvas = this.canvas;
    int hashCode2 = (hashCode + (drawingCanvas == null ? 0 : drawingCanvas.hashCode())) * 31;
    CanvasDrawScope scope = this.canvasDrawScope;
    int hashCode3 = (hashCode2 + (scope == null ? 0 : scope.hashCode())) * 31;
    Path path = this.borderPath;
    return hashCode3 + (path != null ? path.hashCode() : 0);
  }

  @Override
  public final String toString() {
    ImageBitmap bitmap = this.imageBitmap;
    Canvas drawingCanvas = this.canvas;
    CanvasDrawScope scope = this.canvasDrawScope;
    Path path = this.borderPath;
    return "BorderCache(imageBitmap=" + bitmap + ", canvas=" + drawingCanvas + ", canvasDrawScope=" + scope + ", borderPath=" + path + ")";
  }
}
