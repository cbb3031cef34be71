package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class WatchAlarmsSerializer implements RecordSerializer {
   public static final WatchAlarmsSerializer INSTANCE = new WatchAlarmsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Declares one element, deviceId, at index 0. That index must match the case in deserialize
      // and the position in childSerializers.
      uu2 generated = new uu2("tech.example.openwatch.navigation.WatchAlarms", INSTANCE, 1);
      generated.j("deviceId", false);
      descriptor = generated;
   }

   @Override
   public final void serialize(he2 encoder, Object value) {
      WatchAlarms alarms = (WatchAlarms)value;
      SerialDescriptor descriptor = getDescriptor();
      // Only deviceId is written.
      encoder.q(descriptor, alarms.deviceId);
   }

   @Override
   public final Object deserialize(NavEntryState input) {
      SerialDescriptor descriptor = getDescriptor();
      boolean done = true;
      int n = 0;
      String deviceId = null;

      // Keys are read until index -1. Index 0 stores deviceId and sets bit 1 in n, while every
      // other index, -2 included, throws aa2. If deviceId never arrives, WatchAlarms gets null and
      // n stays 0.
      while(done) {
         int i = input.findNextKeyIndex(descriptor);
         switch (i) {
            case -2:
            default:
               throw new aa2(i);
            case -1:
               done = false;
               break;
            case 0:
               deviceId = (String)input.requireArgument();
               n |= 1;
         }
      }

      return new WatchAlarms(deviceId, n);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{ao3.a};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
