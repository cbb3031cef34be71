/*
 * Serializes a WatchAlarms record as a structure with one string element, deviceId, and reads it
 * back. The static descriptor names that single element and is shared by serialize and deserialize
 * through getDescriptor. childSerializers lists the matching string serializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WatchAlarmsSerializer implements RecordSerializer {
   public static final WatchAlarmsSerializer INSTANCE = new WatchAlarmsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The final 1 is the element count. It must match the addElement calls and the index 0 used
      // when encoding and decoding.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tech.example.openwatch.navigation.WatchAlarms", INSTANCE, 1);
      // false marks deviceId as not optional in the descriptor.
      generated.addElement("deviceId", false);
      descriptor = generated;
   }

   @Override
   public final void serialize(Encoder output, Object value) {
      WatchAlarms alarms = (WatchAlarms)value;
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder encoder = output.beginStructure(descriptor);
      // Writes deviceId at index 0, the same index deserialize expects.
      encoder.encodeStringElement(descriptor, 0, alarms.deviceId);
      encoder.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean done = true;
      int n = 0;
      String deviceId = null;

      // Keys are read until index -1. Index 0 stores deviceId and sets bit 1 in n, while every
      // other index, -2 included, throws UnknownFieldException. If deviceId never arrives,
      // WatchAlarms gets null and n stays 0.
      while(done) {
         int i = input.decodeElementIndex(descriptor);
         switch (i) {
            case -2:
            default:
               throw new UnknownFieldException(i);
            case -1:
               done = false;
               break;
            case 0:
               deviceId = input.decodeStringElement(descriptor, 0);
               n |= 1;
         }
      }

      // endStructure runs only when the loop ends on -1. An unknown index throws before reaching
      // it.
      input.endStructure(descriptor);
      // The seen-fields mask is passed along with the value, so the WatchAlarms constructor
      // receives 1 when deviceId was read.
      return new WatchAlarms(deviceId, n);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
