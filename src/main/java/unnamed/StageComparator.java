package unnamed;

import java.util.Comparator;

/**
 * The comparators the decompiled code builds by kind number. Kind 25 orders the night estimate's
 * stages by their start (SleepSessions.buildSleepSession). Kind 22 (HomeSectionsContent's
 * connected-app list) gives no key in the code and is not served here.
 */
public final class StageComparator implements Comparator<Object> {
   private final int kind;

   public StageComparator(byte kind) {
      this.kind = kind;
   }

   @Override
   public int compare(Object a, Object b) {
      switch (kind) {
         case 25:
            return ((EstimatedStage) a).start.compareTo(((EstimatedStage) b).start);
         default:
            throw new IllegalArgumentException("no comparator of kind " + kind);
      }
   }
}
