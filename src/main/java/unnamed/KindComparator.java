/*
 * One comparator class whose ordering rule is chosen by a kind code: natural order, flags, byte
 * arrays, entry order, span length, nodes by z-index then placement order, and indexed entries.
 * Kinds above 6 fall back to natural order.
 */
package unnamed;

import java.util.Comparator;

public final class KindComparator implements Comparator {
   public final byte kind;

   public KindComparator(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = 0;
      switch (this.kind) {
         case 0:
            return ((Number)CompareFunctions.natural.invoke(first, second)).intValue();
         case 1:
            Flag flag = (Flag)first;
            // The arguments are swapped, so a true flag sorts before a false one.
            return Utils.compareInts(((Flag)second).value ? 1 : 0, (flag.value ? 1 : 0));
         case 2:
            byte[] leftBytes = (byte[])first;
            byte[] rightBytes = (byte[])second;
            // Shorter arrays sort first. Arrays of equal length compare by their first differing
            // byte, as signed values, so -128 sorts before 1; identical arrays give 0.
            if (leftBytes.length == rightBytes.length) {
               int index = 0;

               while (true) {
                  if (index >= leftBytes.length) {
                     break;
                  }

                  byte leftByte = leftBytes[index];
                  byte rightByte = rightBytes[index];
                  if (leftByte != rightByte) {
                     result = leftByte - rightByte;
                     break;
                  }

                  index++;
               }
            } else {
               result = leftBytes.length - rightBytes.length;
            }

            return result;
         case 3:
            OrderedEntry leftEntry = (OrderedEntry)first;
            OrderedEntry rightEntry = (OrderedEntry)second;
            return Utils.compareInts(leftEntry.order, rightEntry.order);
         case 4:
            IntSpan leftSpan = (IntSpan)first;
            IntSpan rightSpan = (IntSpan)second;
            // Orders spans by last minus first: a span 2..5 (length 3) sorts before 0..10 (length
            // 10).
            return leftSpan.last - leftSpan.first - (rightSpan.last - rightSpan.first);
         case 5:
            UiNode leftNode = (UiNode)first;
            UiNode rightNode = (UiNode)second;
            float leftZ = leftNode.layout.measure.zIndex;
            float rightZ = rightNode.layout.measure.zIndex;
            // Equal z-indices fall back to placeOrder; otherwise Float.compare decides, and it
            // orders NaN after every other value.
            return leftZ == rightZ ? Utils.compareInts(leftNode.placeOrder(), rightNode.placeOrder()) : Float.compare(leftZ, rightZ);
         case 6:
            IndexedEntry leftIndexed = (IndexedEntry)first;
            IndexedEntry rightIndexed = (IndexedEntry)second;
            return Utils.compareInts(leftIndexed.index, rightIndexed.index);
         default:
            return ((Number)CompareFunctions.natural.invoke(first, second)).intValue();
      }
   }
}
