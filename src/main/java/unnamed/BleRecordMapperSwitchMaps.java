package unnamed;

/**
 * The switch maps of BleRecordMapper's `when`s: each enum constant's branch number (1-based, in
 * the order the branches are written; a constant with no branch stays 0).
 */
public final class BleRecordMapperSwitchMaps {
   /** Specimen source: 1 capillary; 2-5 plasma; 6-8 whole blood; 9 interstitial fluid; 10 control. */
   public static final int[] $SwitchMap$unnamed$GlucoseStatus = new int[GlucoseStatus.values().length];
   /** Relation to meal: 1 before, 2 after, 3 fasting, 4-5 general (casual, bedtime). */
   public static final int[] $SwitchMap$unnamed$MarkerType = new int[MarkerType.values().length];

   static {
      GlucoseStatus[] order = {
            GlucoseStatus.CAPILLARY_WHOLE_BLOOD,
            GlucoseStatus.CAPILLARY_PLASMA, GlucoseStatus.VENOUS_PLASMA, GlucoseStatus.ARTERIAL_PLASMA,
            GlucoseStatus.UNDETERMINED_PLASMA,
            GlucoseStatus.VENOUS_WHOLE_BLOOD, GlucoseStatus.ARTERIAL_WHOLE_BLOOD, GlucoseStatus.UNDETERMINED_WHOLE_BLOOD,
            GlucoseStatus.INTERSTITIAL_FLUID,
            GlucoseStatus.CONTROL_SOLUTION,
      };
      for (int i = 0; i < order.length; i++) {
         $SwitchMap$unnamed$GlucoseStatus[order[i].ordinal()] = i + 1;
      }
      MarkerType[] markers = {
            MarkerType.PREPRANDIAL, MarkerType.POSTPRANDIAL, MarkerType.FASTING, MarkerType.CASUAL, MarkerType.BEDTIME,
      };
      for (int i = 0; i < markers.length; i++) {
         $SwitchMap$unnamed$MarkerType[markers[i].ordinal()] = i + 1;
      }
   }

   private BleRecordMapperSwitchMaps() {
   }
}
