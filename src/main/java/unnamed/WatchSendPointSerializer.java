/*
 * Kotlin serialization serializer for WatchSendPoint with five elements: nullable device id,
 * latitude, longitude and name, and a boolean unreadable flag. The descriptor built in the static
 * block fixes element indices 0 to 4, and serialize, childSerializers and deserialize must all use
 * that same order. Decoding records which indices arrived in a bitmask and hands it to the
 * WatchSendPoint constructor along with the values.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class WatchSendPointSerializer implements ModelSerializer {
    public static final WatchSendPointSerializer INSTANCE;
    /**
     * Shared by every call; its element order defines the indices used on the wire.
     */
    private static final SerialDescriptor descriptor;

    static {
        WatchSendPointSerializer watchSendPointSerializer = new WatchSendPointSerializer();
        INSTANCE = watchSendPointSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.example.openwatch.navigation.WatchSendPoint", watchSendPointSerializer, 5);
        generatedDescriptor.addElement("deviceId", true);
        generatedDescriptor.addElement("latitude", true);
        generatedDescriptor.addElement("longitude", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("unreadable", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder output, Object obj) {
        WatchSendPoint point = (WatchSendPoint) obj;
        // Fails with NullPointerException on a null point before any output is started.
        point.getClass();
        SerialDescriptor serialDescriptorBase = descriptor;
        CompositeEncoder encoder = output.beginStructure(serialDescriptorBase);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each of the five elements is encoded unconditionally; no shouldEncodeElementDefault
        // check skips defaults.
        encoder.encodeNullableSerializableElement(serialDescriptorBase, 0, stringSerializer, point.deviceId);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        encoder.encodeNullableSerializableElement(serialDescriptorBase, 1, doubleSerializer, point.latitude);
        encoder.encodeNullableSerializableElement(serialDescriptorBase, 2, doubleSerializer, point.longitude);
        encoder.encodeNullableSerializableElement(serialDescriptorBase, 3, stringSerializer, point.name);
        boolean z = point.unreadable;
        encoder.encodeBooleanElement(serialDescriptorBase, 4, z);
        encoder.endStructure(serialDescriptorBase);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor: nullable-wrapped string and double serializers for
        // elements 0 to 3, and the plain boolean serializer for 4.
        return new KSerializer[]{ComposableLambda.nullable(stringSerializer), ComposableLambda.nullable(DoubleSerializer.INSTANCE), ComposableLambda.nullable(DoubleSerializer.INSTANCE), ComposableLambda.nullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptorBase = descriptor;
        CompositeDecoder navEntryState = decoder.beginStructure(serialDescriptorBase);
        // Bit i is set when element i is read; e.g. input holding only deviceId and name gives 1 |
        // 8 = 9, and fields never read stay null, or false for unreadable.
        int seenMask = 0;
        boolean unreadable = false;
        String deviceId = null;
        Double latitude = null;
        Double longitude = null;
        String name = null;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's done marker and ends the loop; an index above 4 raises
            // UnknownFieldException.
            int index = navEntryState.decodeElementIndex(serialDescriptorBase);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // Null is passed as the previous value, so each element is decoded fresh even if
                // it repeats, and a later occurrence overwrites the earlier one.
                deviceId = (String) navEntryState.decodeNullableSerializableElement(serialDescriptorBase, 0, StringSerializer.INSTANCE, null);
                seenMask |= 1;
            } else if (index == 1) {
                latitude = (Double) navEntryState.decodeNullableSerializableElement(serialDescriptorBase, 1, DoubleSerializer.INSTANCE, null);
                seenMask |= 2;
            } else if (index == 2) {
                longitude = (Double) navEntryState.decodeNullableSerializableElement(serialDescriptorBase, 2, DoubleSerializer.INSTANCE, null);
                seenMask |= 4;
            } else if (index == 3) {
                name = (String) navEntryState.decodeNullableSerializableElement(serialDescriptorBase, 3, StringSerializer.INSTANCE, null);
                seenMask |= 8;
            } else if (index == 4) {
                unreadable = navEntryState.decodeBooleanElement(serialDescriptorBase, 4);
                seenMask |= 16;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        navEntryState.endStructure(serialDescriptorBase);
        // The constructor receives the mask alongside the values, so an absent field and one
        // decoded as null reach it with different mask bits.
        return new WatchSendPoint(seenMask, deviceId, latitude, longitude, name, unreadable);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
