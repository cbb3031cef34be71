/*
 * kotlinx.serialization serializer for WatchData, which has a single string element, deviceId, at
 * index 0. serialize writes that element inside one structure; deserialize reads elements until
 * the decoder reports the end, records whether deviceId was seen, and builds WatchData from the
 * value and that presence mask.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class WatchDataSerializer implements PluginSerializer {
    public static final WatchDataSerializer INSTANCE = new WatchDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.example.openwatch.navigation.WatchData", INSTANCE, 1);
        pluginDescriptor.addElement("deviceId", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WatchData value = (WatchData) obj;
        // Null checks on the value and descriptor before encoding begins.
        value.getClass();
        SerialDescriptor descriptor1 = descriptor;
        descriptor1.getClass();
        CompositeEncoder output = encoder.beginStructure(descriptor1); output.encodeStringElement(descriptor1, 0, value.deviceId); output.endStructure(descriptor1);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer, matching the single element.
        return new KSerializer[]{TextSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder decoder1 = decoder.beginStructure(descriptor);
        SerialDescriptor descriptor1 = descriptor;
        descriptor1.getClass();
        boolean z = true;
        int i = 0;
        String str = null;
        while (z) {
            int elementIndex = decoder1.decodeElementIndex(descriptor1);
            // -1 is the decoder's end-of-structure index and stops the loop.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    // Any index other than 0 belongs to no known element and throws
                    // UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
                }
                str = decoder1.decodeStringElement(descriptor1, 0);
                // Bit 0 of the mask marks deviceId as read; input without it yields
                // WatchData(null, 0).
                i = 1;
            } else {
                z = false;
            }
        }
        decoder1.endStructure(descriptor1);
        return new WatchData(str, i);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
