/*
 * Base for RandomAccess primitive lists of doubles stored in values; subclasses supply appending
 * and removal by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends AbstractListBase implements RandomAccess, PrimitiveList {
   public double[] values;

   public abstract void appendValue(double value);

   public abstract void removeValueAt(int index);
}
