package unnamed;

import java.util.Comparator;

/**
 * The comparators the decompiled code builds by kind number. Kind 25 orders the night estimate's
 * stages by their start (SleepSessions.buildSleepSession). Kind 22 orders the connected
 * apps page's records (ConnectedAppsList) by package; the code gives no key of its own.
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
         case 22: {
            return ((GrantRecord) a).id.compareTo(((GrantRecord) b).id);
         }
         default:
            throw new IllegalArgumentException("no comparator of kind " + kind);
      }
   }
}
